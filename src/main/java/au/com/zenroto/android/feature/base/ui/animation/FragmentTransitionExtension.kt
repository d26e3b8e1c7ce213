package au.com.zenroto.android.feature.base.ui.animation

import android.content.Context
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * This function inflates a move transition from the android framework resources.
 * @param context The current context
 * @return The inflated transition
 */
fun inflateMoveTransition(context: Context): Transition {
    // The framework move transition, inflated by the library's own inflater (its XML parsing
    // and InflateException wrapping stand there).
    return TransitionInflater.from(context).inflateTransition(android.R.transition.move)!!
}

/**
 * This utility function fades in a view
 * @param viewGroup Any view to be faded in
 */
fun fadeIn(viewGroup: ViewGroup) {
    // Alpha is reset first so the 250 ms fade always starts fully transparent, even on a view
    // already shown.
    viewGroup.alpha = 0.0f
    viewGroup.animate().alpha(1.0f).setDuration(250).start()
}
