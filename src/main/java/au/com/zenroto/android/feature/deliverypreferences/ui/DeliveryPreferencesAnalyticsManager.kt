/*
 * Sends every UI event to the base tracker's default handling and also records an analytics action
 * when an OnModifyClicked event arrives. Toothpick builds it through its constructor as a
 * singleton, so one instance is shared within its scope.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.OnModifyClicked
import javax.inject.Singleton
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
open class DeliveryPreferencesAnalyticsManager(
    context: Context,
    private val analyticsManager: IAnalyticsManager,
    errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    /**
     * Exposes the injected tracker through the property that BaseAnalyticsTracker requires.
     */
    override val errorAnalyticsTracker: ErrorAnalyticsTracker = errorAnalyticsTracker

    override fun trackUiEvent(it: Any) {
        super.trackUiEvent(it)

        // Any other event type gets only the base tracking from the super call.
        when (it) {
            is OnModifyClicked -> {
                analyticsManager.trackAction(
                    R.string.sc_delivery_preferences_detail,
                    R.string.ad_delivery_preferences
                )
            }

            else -> {}
        }
    }
}
