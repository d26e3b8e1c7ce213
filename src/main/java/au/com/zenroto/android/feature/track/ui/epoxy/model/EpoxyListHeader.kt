/*
 * Draws the track list header and, when the outage message is supported, an outage banner. bind
 * raises the elevated app bar's translationZ to 1 for a supported message and 0 otherwise. With a
 * supported message it fills the banner text, tells the listener the message is shown and routes
 * banner taps to the listener's action. An absent or unsupported message hides the banner.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyListHeader: EpoxyModel<View>() {

    @EpoxyAttribute
    var outageMessage: OutageMessage? = null

    @EpoxyAttribute
    var listener: OutageMessageListener? = null

    override fun bind(view: View) {
        view.findViewById<View>(R.id.appbar_layout_elevated)?.apply {
            translationZ = if (outageMessage?.isSupported() == true) 1f else 0f
        }
        view.findViewById<View>(R.id.user_status_outage_layout)?.also { outageView ->
            if (outageMessage?.isSupported() == true) {
                outageView.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.user_status_outage_message)?.apply {
                    text = outageMessage?.message
                }
                // This runs on every bind, so the listener is told about the same message each
                // time the row is rebound.
                outageMessage?.let { message -> listener?.showOutageMessage(message) }
                outageView.setOnClickListener {
                    outageMessage?.let { message -> listener?.doOutageMessageAction(message) }
                }
            } else
                outageView.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int = R.layout.view_track_item_header

    interface OutageMessageListener {
        fun showOutageMessage(msg: OutageMessage)
        fun doOutageMessageAction(msg: OutageMessage)
    }
}
