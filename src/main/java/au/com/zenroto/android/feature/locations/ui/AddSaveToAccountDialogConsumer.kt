package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import io.reactivex.rxjava3.functions.Consumer

internal class AddSaveToAccountDialogConsumer(
    private val activity: FindLocationDetailsActivity,
    private val collectionPoint: CollectionPoint
) : Consumer<Unit> {

    /**
     * Asks for confirmation first: saveToAccount runs only from the positive button's listener,
     * and the negative button is given no listener.
     */
    override fun accept(t: Unit) {
        CustomDialogBuilder(activity).run {
            setTitle(2132018444)
            setMessage(2132018443)
            setPositiveButton(
                2132018442,
                2131099657
            ) { activity.saveToAccount(collectionPoint) }
            setNegativeButton(2132018441, null)
            show()
        }
    }
}
