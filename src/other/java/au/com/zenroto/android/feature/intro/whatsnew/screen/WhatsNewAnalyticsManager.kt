/*
 * Gives the What's New screen its analytics tag and the error tracker that BaseAnalyticsTracker
 * requires; the context and analytics manager are supplied through constructor injection.
 */
package au.com.zenroto.android.feature.intro.whatsnew.screen

import android.content.Context

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker

import toothpick.InjectConstructor

@InjectConstructor
class WhatsNewAnalyticsManager(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
) : BaseAnalyticsTracker {

    /**
     * Built once, on first read, from the string resource with "_v2" appended, so the tag differs
     * from the plain resource text.
     */
    val analyticsScreenTag: String by lazy {
        context.getString(R.string.analytics_whats_new) + "_v2"
    }
}
