/*
 * Records an analytics action for the cancel button of the delete alert; it does nothing else and
 * ignores the dialog.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.DialogInterface
import au.com.zenroto.android.R

private class RemoveTrackCancelAction(private val fragment: ConsignmentFragment): (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.trackAction(
            R.string.analytics_alert,
            R.string.analytics_delete,
            R.string.analytics_button,
            R.string.analytics_cancel
        )
    }
}
