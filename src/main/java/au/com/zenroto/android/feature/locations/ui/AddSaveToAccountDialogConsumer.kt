/*
 * Asks for confirmation before saving a collection point to the account: each accepted event
 * builds and shows a new dialog whose confirm button calls the activity's save with the point this
 * consumer holds.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountDialogConsumer(
    private val activity: FindLocationDetailsActivity,
    private val collectionPoint: CollectionPoint
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        CustomDialogBuilder(activity).run {
            setTitle(R.string.location_save_to_account_title)
            setMessage(R.string.location_save_to_account_message)
            setPositiveButton(
                R.string.location_save_to_account_confirm,
                R.color.AP_Color_Button_Primary
            ) { activity.saveToAccount(collectionPoint) }
            // The cancel button gets no listener, so declining never reaches saveToAccount.
            setNegativeButton(R.string.location_save_to_account_cancel, null)
            show()
        }
    }
}
