package au.com.zenroto.android.feature.base.ui.dialog

import android.content.DialogInterface
import app.parcel.pager.LambdaFunction1

class DarkModeOptionClickListener(private val callback: LambdaFunction1<Int>) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        // The dialog is dismissed before the callback runs, and the callback gets the clicked
        // index.
        di?.dismiss()
        callback(which)
    }
}
