/*
 * Turns this screen's events into analytics calls. trackUiEvent passes every event to the
 * BaseAnalyticsTracker default first, then matches it against two container outcomes and one
 * contract UiEvent. Screen names and the data key are string resources read through the injected
 * Context at call time, while channel and custom property values are passed on as resource ids.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui

import android.content.Context
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.deliverypreferences.R
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Toothpick builds this from its constructor; errorAnalyticsTracker overrides a
 * BaseAnalyticsTracker property rather than being only a private dependency.
 */
@Singleton
@InjectConstructor
internal class VelveRixPreferenceAnalyticsManager(
    private val context: Context,
    private val analyticsManager: IAnalyticsManager,
    override val errorAnalyticsTracker: ErrorAnalyticsTracker
) : BaseAnalyticsTracker {

    override fun trackUiEvent(event: Any) {
        // Runs before the when, so base handling covers every event, including those no branch
        // below matches; unmatched events get nothing more.
        super.trackUiEvent(event)
        when (event) {
            is VelveRixPreferenceUiContainer.SettingsSaved -> {
                // A save whose code is null sends no analytics at all.
                event.code?.let {
                    // The saved code becomes the only entry of a map keyed by the map_scansensor
                    // string.
                    val data = HashMap<String, String>().apply {
                        this[context.getString(R.string.map_scansensor)] = it
                    }
                    analyticsManager.trackNamedStateWithData(
                        context.getString(R.string.screenname_saved_safe_place_saved),
                        data,
                        R.string.dtm_channel_myparcel,
                        R.string.mapParamValueChannelVal,
                        R.string.dtm_customprops_myparcel
                    )
                }
            }

            is VelveRixPreferenceUiContainer.SettingsSaveFailed -> {
                // A failed save reports just the error screen state, with no data map.
                analyticsManager.trackState(
                    R.string.dtm_channel_myparcel, R.string.mapParamValueChannelVal, R.string.screenname_saved_safe_place_save_error
                )
            }

            is VelveRixPreferenceContract.UiEvent.MoreClicked -> analyticsManager.trackAction(R.string.click, R.string.saved_safe_place_more)
        }
    }
}
