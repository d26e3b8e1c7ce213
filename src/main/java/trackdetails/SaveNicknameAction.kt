/*
 * The held consignment takes the nickname only when its id still equals consignmentId, so a header
 * now showing another consignment keeps its own. The displayed text and the tracking update in
 * every case.
 */
package trackdetails

import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import io.reactivex.rxjava3.functions.Action

/**
 * Runs once the server has taken the new [nickname] of [consignmentId]: the header keeps it and
 * shows it, and the change is tracked under [stringId].
 */
class SaveNicknameAction(
    private val fragment: ConsignmentHeaderFragment,
    private val stringId: Int,
    private val nickname: String,
    private val consignmentId: String
) : Action {

    override fun run() {
        fragment.consignment?.takeIf { it.id == consignmentId }?.nickname = nickname
        fragment.updateNicknameText(nickname)
        fragment.trackAction(stringId)
    }
}
