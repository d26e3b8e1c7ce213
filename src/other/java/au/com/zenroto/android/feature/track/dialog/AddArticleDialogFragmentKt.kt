/*
 * Adds a dialog dismiss that is skipped after its state is saved.
 */
@file:JvmName("AddArticleDialogFragmentKt")

package au.com.zenroto.android.feature.track.dialog

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissIfAdded() {
    if (isAdded && !isStateSaved)
        dismiss()
}
