/*
 * Forwards a dialog button click to the optional callback; both kind branches call it the same way
 * and never pass which button.
 */
package dialog

import android.content.DialogInterface

class DialogClickListener(val kind: Int, val callback: ((di: DialogInterface) -> Unit)? ): DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface?, which: Int) {
        when (this.kind) {
            0 -> callback?.let { it(di!!) }

            else -> callback?.let { it(di!!) }

       }
    }
}
