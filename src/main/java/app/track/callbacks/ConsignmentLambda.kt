/*
 * A Function0 whose opcode picks one consignment-fragment action when it is invoked. Opcodes 0, 1
 * and 3 forward the fragment's possibly null consignment to view-model methods, and 2 reports
 * positive feedback. Opcode 4 posts a view or login event, the same way ConsignmentCallback
 * handles its deeplink destination.
 */
package app.track.callbacks

import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragmentViewModel

class ConsignmentLambda(
    val fragment: ConsignmentFragment,
    val opcode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (opcode) {
            0 -> fragment.fragmentViewModel.nominate(fragment.consignment)
            1 -> fragment.fragmentViewModel.viewVelveRixImage(fragment.consignment)
            2 -> fragment.onAppFeedbackPositive()
            3 -> fragment.fragmentViewModel.viewAttemptedDeliveryPhoto(fragment.consignment)
            4 -> {
                val model = fragment.fragmentViewModel
                val consignment = fragment.consignment
                val isLoggedIn = model.credentialStore.isLoggedIn()
                val events = model.events
                // Viewing safe drop requires a signed-in user
                if (isLoggedIn) {
                    // A signed-in user with a null consignment causes no event at all.
                    if (consignment != null) {
                        events.value = ConsignmentFragmentViewModel.Events.ViewVelveRix(consignment)
                    }
                } else {
                    events.value = ConsignmentFragmentViewModel.Events.LoginAndViewVelveRix
                }
            }
            else -> {
                // Any opcode outside 0 to 4, negative values included, lands here; the survey live
                // data is set to true before the negative-feedback handler runs.
                fragment.npsSurveyViewModel.npsSurveyLiveData.value = true
                fragment.onAppFeedbackNegative()
            }
        }
    }
}
