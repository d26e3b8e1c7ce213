/*
 * Handles a proposition button click: it tracks the click, notifies the view's listener, then
 * dismisses the dialog.
 */
package app.ui.proposition

import android.util.Pair
import android.view.View

import au.com.zenroto.android.feature.base.ui.view.PropositionView

class PropositionClickListener(
    val view: PropositionView,
    val position: Int,
    val pair: Pair<*, *>,
    val index: Int,
    val data: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A non-zero kind treats pair as a label and number pair, while kind 0 uses the primary
        // pair of a ButtonRes.
        if (kind != 0) {
            val pair = pair as android.util.Pair<String, Int>
            // Tracking and the listener call happen only when a listener is set; the dialog is
            // dismissed either way.
            view.onUserActionListener?.let { listener ->
                view.trackEvent(position, pair.second)
                listener.onButtonClicked(pair, index, data)
            }
            view.dialog.dismiss()
        } else {
            view.onUserActionListener?.let { listener ->
                view.trackEvent(position, (pair as PropositionView.ButtonRes).primary.second)
                listener.onButtonClicked((pair as PropositionView.ButtonRes).primary, index, data)
            }
            view.dialog.dismiss()
        }
    }
}
