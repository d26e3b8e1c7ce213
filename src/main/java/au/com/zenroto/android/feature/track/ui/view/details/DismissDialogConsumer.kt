/*
 * An RxJava consumer that dismisses its AlertDialog on every Unit event it receives, such as a
 * click.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.functions.Consumer

internal class DismissDialogConsumer(
    private val dialog: AlertDialog
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        dialog.dismiss()
    }
}
