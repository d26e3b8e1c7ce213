/*
 * Forwards dialog cancellation to an optional callback; a null callback makes cancel a no-op.
 */
package dialog

import android.content.DialogInterface

class DialogCancelListener(val callback: ((di: DialogInterface) -> Unit)? ): DialogInterface.OnCancelListener
{
    override fun onCancel(di: DialogInterface?) {
        callback?.let { it(di!!) }
    }
}
