/*
 * Deferred task that, only while the host fragment is still added and has not saved its state,
 * shows a confirmation message, hands the consignment to the host callback and dismisses the add
 * dialog.
 */
package addarticle

import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragmentHost
import au.com.zenroto.android.feature.track.ui.dialog.dismissIfShown

class AddConsignmentRunnable constructor(
    private val host: AddArticleDialogFragmentHost,
    private val consignment: Consignment,
    private val autoSave: Boolean
) : Runnable {
    override fun run() {
        if (!host.isStateSaved && host.isAdded) {
            host.callback.showMessage(host.getString(R.string.add_consignment_message))
            // The fourth argument is the negated ARG_IS_DEEPLINK flag, so a deeplink launch passes
            // false, and a missing arguments bundle yields true.
            host.callback.onConsignmentAdded(
                consignment,
                null,
                null,
                host.arguments?.getBoolean(
                    "ARG_IS_DEEPLINK",
                    false)?.not() ?: true,
                autoSave
            )
            host.addDialog.dismissIfShown()
        }
    }
}
