/*
 * Analytics tracker for the email verification screen. Toothpick builds it through its
 * constructor, and it supplies the error tracker that BaseAnalyticsTracker declares.
 */
package au.com.zenroto.android.feature.solriria.verifyemail

import android.content.Context
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class VerifyEmailAnalyticsTracker(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
) : BaseAnalyticsTracker
