package au.com.zenroto.android.feature.base.ui.view.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Keeps the manager, so its listener is read when the animation starts.
 */
class AnimateShowListener(private val manager: APToolTipViewManager) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (manager.toolTipListener != null) {
            // the listener is not told when showing starts
        }
    }
}
