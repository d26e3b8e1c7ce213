/*
 * Satisfies BaseAnalyticsTracker for the More screen by exposing the injected error tracker; it
 * adds no tracking methods of its own.
 */
package au.com.zenroto.android.feature.more.screen

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.compose.mvi.BaseAnalyticsTracker
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor, supplying both trackers.
 */
@InjectConstructor
class MoreAnalyticsManager(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    private val analyticsManager: IAnalyticsManager
) : BaseAnalyticsTracker {

}
