/*
 * Handles a failed consignment-settings state by showing the error message as a warning alert.
 * When the error is a submit error, it also tracks a preferences page using that error's own
 * analytics resource.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.view.LeprechaunView

class ConsignmentSettingsErrorAction(private val fragment: ConsignmentFragment) : (StateLiveData.State.Error) -> Unit {
    override fun invoke(state: StateLiveData.State.Error) {
        // Errors with a null message are ignored completely, and no analytics are sent for them
        // either.
        state.error.message?.let { message ->
            (state.error as? ConsignmentPreferencesViewModel.ConsignmentPreferencesSubmitError)?.apply {
                fragment.analyticsManager.trackPage(
                    fragment.getString(R.string.analytics_preferences_post_add),
                    analyticsResId
                )
            }
            fragment.showAlert(LeprechaunView.AlertType.Warning, message)
        }
    }
}
