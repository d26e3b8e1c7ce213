/*
 * Runs a dialog button action chosen by kind: kind 0 removes the saved biller whose id is code
 * from a PayBillFragment, and any other kind starts a feedback mail with the string resource code
 * as its text.
 */
package app.clicks

import au.com.zenroto.android.feature.more.ui.view.AppFeedbackDialog
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment

/** Dialog button callback; [kind] selects the action and [code] is its int argument. */
class DialogClickListener(
    val code: Int,
    val kind: Int,
    val target: Any,
) : Function1<Any?, Unit> {
    override fun invoke(_dialog: Any?) {
        when (kind) {
            0 -> (target as PayBillFragment).removeSavedBiller(code)
            else -> with(target as AppFeedbackDialog) {
                navigationHelper.composeMyPostFeedbackMail(
                    null, context.getString(code)
                )

                // The dialog passed to invoke is ignored; the dialog closed here is the target's
                // own alertDialog.
                alertDialog.dismiss()
            }
        }
    }
}
