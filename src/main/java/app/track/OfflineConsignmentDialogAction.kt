/*
 * Runs the button handler of the offline consignment dialog, with the type choosing which button
 * was pressed. Each branch records an analytics action on the track list screen. The delete
 * branches also pass the consignment id to the fragment's delete listener, and the learn-more
 * branches open a web page.
 */
package app.track

import android.content.DialogInterface
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.view.list.OfflineConsignmentActionDialogFragment

class OfflineConsignmentDialogAction(
    private val fragment: OfflineConsignmentActionDialogFragment,
    private val type: Int
) : Function1<DialogInterface, Unit> {

    override fun invoke(di: DialogInterface) {
        // Types 1, 3 and 5, and any value not listed, only record the dismiss action. Types 0 and
        // 6 differ only in the label passed to openWebBrowser.
        when(type){
            0 -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.action_identifier_dialog_not_trackable_learn_more)
                fragment.openWebBrowser("Add article invalid learn more")
            }
            1 -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.track_error_dialog_button_dismiss_text)
            }
            2 -> {
                // When no delete listener is set, the deletion is skipped but the analytics action
                // is still recorded.
                fragment.deleteListener?.onDelete(OfflineConsignment(fragment.offlineConsignmentId))
                fragment.trackAction(R.string.track_list_screen_name, R.string.action_identifier_dialog_not_trackable_no)
            }
            3 -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.track_error_dialog_button_dismiss_text)
            }
            4 -> {
                fragment.deleteListener?.onDelete(OfflineConsignment(fragment.offlineConsignmentId))
                // Unlike type 2, this records the event named by analyticsResId and sends the
                // consignment id as data, keyed by the text of the invalid tracking id message.
                fragment.analyticsManager.trackNamedActionWithData(fragment.getString(fragment.analyticsResId), mutableMapOf(fragment.getString(R.string.invalid_tracking_id_dialog_message) to fragment.offlineConsignmentId) as Map<String, Any>, R.string.track_list_screen_name, R.string.action_identifier_dialog_not_trackable_no)
            }
            5 -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.track_error_dialog_button_dismiss_text)
            }
            6 -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.action_identifier_dialog_not_trackable_learn_more)
                fragment.openWebBrowser("Add article nottrackable learn more")
            }
            else -> {
                fragment.trackAction(R.string.track_list_screen_name, R.string.track_error_dialog_button_dismiss_text)
            }
        }
        }
}
