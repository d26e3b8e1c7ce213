/*
 * Dispatches on a kind code to act on a consignment fragment, and serves both as an RxJava Action
 * and as an activity-result callback. As a result callback it only shows a success alert for one
 * result code. When run as an Action, kinds 0 to 2 refresh or track the fragment. Any other kind
 * reads a "destination" entry from the view model's saved state and either posts an event or calls
 * a view-model method. The fragment is the only state the two paths share, and only run() reads
 * kind.
 */
package app.track.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragmentViewModel

import io.reactivex.rxjava3.functions.Action

/**
 * kind selects the branch in run(); onActivityResult ignores it.
 */
class ConsignmentCallback(
    val fragment: ConsignmentFragment,
    val kind: Int
) : Action,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only a result code of exactly 1000 shows the alert; every other code is dropped without
        // feedback.
        if (result != null && result.resultCode == 1000) {
            fragment.showAlert(LeprechaunView.AlertType.Success, fragment.getString(R.string.notifications_saved))
        }
    }

    override fun run() {
        when (kind) {
            // Calling onComplete on the refresh subject ends that stream for its subscribers.
            0 -> fragment.refreshSubject.onComplete()
            1 -> fragment.performEventBasedRefresh()
            2 -> fragment.trackState()
            else -> {
                val model = fragment.fragmentViewModel
                val consignment = fragment.consignment
                // When the key is absent, destination is null, matches no case below and falls
                // through to the preferences check.
                val destination = model.savedState.get<String>("destination")
                val events = model.events
                // Route to the screen requested by the navigation destination, if any
                when (destination) {
                    "velverix_deeplink" -> {
                        if (model.credentialStore.isLoggedIn()) {
                            if (consignment != null) {
                                events.value = ConsignmentFragmentViewModel.Events.ViewVelveRix(consignment)
                            }
                            // A logged-in user with a null consignment gets no event, but this
                            // still returns, so the preferences dialog is skipped.
                            return
                        }
                        // When not logged in, the login event is posted whether or not a
                        // consignment exists.
                        events.value = ConsignmentFragmentViewModel.Events.LoginAndViewVelveRix
                        return
                    }
                    "nominate" -> {
                        // This case and the velverix and attempted-delivery cases pass the
                        // consignment even when it is null, then return without reaching the
                        // preferences dialog.
                        model.nominate(consignment)
                        return
                    }
                    "velverix" -> {
                        model.viewVelveRixImage(consignment)
                        return
                    }
                    "attempteddelivery" -> {
                        model.viewAttemptedDeliveryPhoto(consignment)
                        return
                    }
                }
                // Reached only when destination is missing or unrecognised; the dialog needs the
                // flag, a non-null consignment and a non-null id.
                if (model.shouldShowPreferencesDialog && consignment != null) {
                    val id = consignment.id
                    if (id != null) {
                        events.value = ConsignmentFragmentViewModel.Events.ShowConsignmentPreferencesDialog(id)
                    }
                }
            }
        }
    }
}
