/*
 * Hands the stored key listener to an EditText only while it has focus and clears it when focus
 * leaves, so the field takes no typing otherwise. A view that is not an EditText is left alone.
 */
package app.clicks

import android.text.method.KeyListener
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment

/**
 * Focus listener of a field that is edited in place: it takes keys only while it has focus.
 * [kind] 1 is the nickname field of the details header, which also updates the nickname views.
 */
class FragmentFocusChangeListener(
    private val fragment: Fragment,
    private val keyListener: KeyListener?,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        (view as? EditText)?.keyListener = if (hasFocus) keyListener else null
        if (kind == 1) {
            // Kind 1 requires a ConsignmentHeaderFragment; any other fragment throws
            // ClassCastException here, on both gaining and losing focus.
            val header = fragment as ConsignmentHeaderFragment
            header.updateNicknameViews(header.consignment)
        }
    }
}
