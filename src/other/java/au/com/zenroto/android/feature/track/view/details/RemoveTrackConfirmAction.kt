/*
 * Runs when the user confirms removing a tracked consignment. With a known id, it logs the confirm
 * action and asks the track manager to delete that id with the current time. It then passes c an
 * error consumer plus a block that sends the fragment an ON_REMOVE_ITEM action carrying the id
 * under PARCEL_LIST_CONSIGNMENT_INDEX.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.DialogInterface
import android.content.Intent
import au.com.zenroto.android.R

private class RemoveTrackConfirmAction(private val fragment: ConsignmentFragment): (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.consignment?.id?.let { id ->
            fragment.trackAction(R.string.analytics_alert,R.string.analytics_delete, R.string.analytics_button, R.string.analytics_confirm)
            val trackers = fragment.trackManager.deleteConsignment(id, System.currentTimeMillis())
            fragment.autoDisposable(trackers.k(fragment.defaultOptions())).c(
                DeleteConfirmErrorConsumer(fragment)
            ) {
                fragment.eventActionHandler(Intent().apply{
                    putExtra(ConsignmentFragment.ACTION, ConsignmentFragment.ON_REMOVE_ITEM)
                    putExtra(ConsignmentFragment.PARCEL_LIST_CONSIGNMENT_INDEX, id)
                })
            }
        }
    }
}
