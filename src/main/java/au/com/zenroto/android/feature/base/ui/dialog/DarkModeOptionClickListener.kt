/*
 * Dismisses the dialog first, then passes the chosen option's index to the callback.
 */
package au.com.zenroto.android.feature.base.ui.dialog

import android.content.DialogInterface

class DarkModeOptionClickListener(private val callback: (Int) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        di?.dismiss()
        callback(which)
    }
}
