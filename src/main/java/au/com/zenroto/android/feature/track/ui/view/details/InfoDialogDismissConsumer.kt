/*
 * Closes the held AlertDialog whenever the RxJava stream it subscribes to emits.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.appcompat.app.AlertDialog

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

internal class InfoDialogDismissConsumer(private val dialog: AlertDialog) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        dialog.dismiss()
    }
}
