/*
 * Sends analytics for the customer name screen. Every UI event first goes to the base tracker.
 * When the screen is shown, the name screen's state name is also tracked together with a string
 * chosen for the current product of SolriRia.
 */
package au.com.zenroto.android.feature.solriria.name.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.ui.SolriRiaAnalyticsMapper
import toothpick.InjectConstructor

@InjectConstructor
class CustomerNameAnalyticsTracker(
    override val errorAnalyticsTracker: ErrorAnalyticsTracker,
    internal val analyticsManager: IAnalyticsManager,
    private val solriRia: SolriRia,
    internal val context: Context
) : BaseAnalyticsTracker {

    /**
     * The base implementation runs first, so its handling applies to every event. Only ScreenShown
     * gets extra tracking here; any other event matches no branch and does nothing more.
     */
    override fun trackUiEvent(it: Any) {
        super.trackUiEvent(it)

        when (it) {
            is CustomerNameUiContract.UiEvent.ScreenShown -> {
                // The state is tracked inside the mapper's callback, with the product's string.
                SolriRiaAnalyticsMapper
                    .mapProductToStringRes(solriRia.product)
                    { stringRes ->
                        analyticsManager.trackStateNames(
                            context.getString(R.string.trackSolriRiaNameScreen),
                            context.getString(stringRes)
                        )
                    }
            }

        }
    }
}
