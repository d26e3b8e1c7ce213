/*
 * Consumes a long press only when kind is 1 and a tracking number is found, returning true; every
 * other case returns false, so the view keeps its default handling. The number is the
 * consignment's id or, without one, the pressed TextView's text. It serves as both the clip's
 * label and its text.
 */
package longclick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment

/**
 * Long-press handler; [kind] selects what [target] is. Kind 1 is the details header, where a long
 * press on the title copies the consignment's tracking number.
 */
class LongClickHandler(private val target: Any, private val kind: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return when (kind) {
            1 -> {
                val fragment = target as ConsignmentHeaderFragment
                val trackingNumber = fragment.consignment?.id ?: (view as? TextView)?.text?.toString()
                    ?: return false
                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(trackingNumber, trackingNumber))
                true
            }
            else -> false
        }
    }
}
