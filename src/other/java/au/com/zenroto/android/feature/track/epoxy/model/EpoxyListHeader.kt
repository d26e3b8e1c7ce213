/*
 * Renders the track list header and, when the bound outage message reports itself as supported,
 * reveals a tappable message banner. Each such bind tells the listener the message is shown and
 * routes taps to the listener's action. In every other case the banner is hidden.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.view.View
import android.widget.TextView
import au.com.zenroto.android.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyListHeader : EpoxyModel<View>() {
    @EpoxyAttribute
    var outageMessage: OutageMessage? = null

    @EpoxyAttribute
    var listener: OutageMessageListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.tracklist_header
    }

    override fun bind(view: View) {
        // Raise the header above the other list items while a supported message is shown.
        val rootLayout = view.findViewById<View>(R.id.rootView)
        // A null or unsupported message sets the elevation back to 0.
        rootLayout?.translationZ = if (outageMessage?.isSupported() == true) 1f else 0f

        val messageContainer = view.findViewById<View>(R.id.messageContainer)
        if (messageContainer != null && outageMessage?.isSupported() == true) {
            messageContainer.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.message)?.apply {
                text = outageMessage?.message
            }
            outageMessage?.let {
                // This runs on every bind, so the listener can be told about the same message more
                // than once.
                listener?.showOutageMessage(it)
            }
            messageContainer.setOnClickListener {
                // The click reads the model's outageMessage when tapped, not a value captured
                // during bind.
                outageMessage?.let {
                    listener?.doOutageMessageAction(it)
                }
            }
        } else {
            messageContainer?.visibility = View.GONE
        }
    }

    interface OutageMessageListener {
        fun showOutageMessage(msg: OutageMessage)
        fun doOutageMessageAction(msg: OutageMessage)
    }
}
