/*
 * Copies the postcode of the long-pressed branch location to the clipboard and, if the copy
 * succeeds, shows a short Snackbar to confirm it. The listener is bound to one adapter position.
 * It reads the location for that position from the fragment's list adapter when the press happens.
 */
package app.postcode.listener

import android.view.View
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.postcode.R
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.ui.BranchLocationAdapter
import com.google.android.material.snackbar.Snackbar

class BranchLocationLongClickListener(private val adapter: BranchLocationAdapter, private val position: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        val fragment = adapter.fragment
        val location: BranchLocation = fragment.listAdapter.locations[position]

        if (CopyUtil.copyTextToClipboard(fragment.activity, location.postcode)) {

            Snackbar.make(view,
                    fragment.resources.getString(R.string.copy_toast_message),
                    Snackbar.LENGTH_SHORT).show()

        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
