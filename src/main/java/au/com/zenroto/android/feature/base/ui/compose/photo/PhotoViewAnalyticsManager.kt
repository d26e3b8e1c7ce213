package au.com.zenroto.android.feature.base.ui.compose.photo

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

/**
 * The photo view's own analytics: the common error and snackbar events of [BaseAnalyticsTracker].
 * Screens that show a photo with their own tracking pass their tracker to PhotoViewContainer
 * instead.
 */
@InjectConstructor
class PhotoViewAnalyticsManager(
    val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker
