/*
 * Shows the paybill info layout inside a dialog built with CustomDialogBuilder and emits Unit on
 * `events` when its close view is tapped. If there is no context, the default DialogFragment
 * dialog is returned instead.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment

import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.subjects.PublishSubject

class BillInfoDialogFragment : DialogFragment() {

    /**
     * Being a PublishSubject, it delivers only close events that happen after a subscriber
     * attaches.
     */
    val events = PublishSubject.create<Unit>()

    @SuppressLint("AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_paybill_info, null)

        context?.let { context ->
            val dialog = CustomDialogBuilder(context)
                .apply { setCustomView(view) }
                .show()

            // The layout must contain a `close` view, or this throws.
            view.findViewById<View>(R.id.close)!!.clicks()
                .subscribe {
                    // The dialog is dismissed before subscribers are notified.
                    dialog.dismiss()
                    events.onNext(Unit)
                }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
