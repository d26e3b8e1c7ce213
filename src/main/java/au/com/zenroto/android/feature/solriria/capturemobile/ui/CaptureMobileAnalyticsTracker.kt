/*
 * Tracks analytics for capture-mobile UI events. Each event goes to the base tracker first, and a
 * screen-shown event then maps the current product through the shared analytics mapper.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.ui.SolriRiaAnalyticsMapper
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor and supplies all four dependencies.
 */
@InjectConstructor
class CaptureMobileAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    internal val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    internal val context: Context
) : BaseAnalyticsTracker {

    override fun trackUiEvent(it: Any) {
        // The base tracker sees every event before the screen-specific branch, including events
        // this when ignores.
        super.trackUiEvent(it)
        // Events other than ScreenShown get no extra tracking here.
        when (it) {
            is CaptureMobileUiContract.UiEvent.ScreenShown -> {
                SolriRiaAnalyticsMapper.mapProductToStringRes(solriRia.product) {

                }
            }
        }
    }
}
