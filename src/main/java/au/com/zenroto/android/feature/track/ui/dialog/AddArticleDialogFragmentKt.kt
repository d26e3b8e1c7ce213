/*
 * Dismisses only when added and before state is saved, where dismiss would throw.
 */
package au.com.zenroto.android.feature.track.ui.dialog

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissIfShown() {
    if (isAdded && !isStateSaved) {
        dismiss()
    }
}
