/*
 * When the hide animation ends, calls release on the tooltip view. It then tells the manager's
 * listener, if one is set, which tooltip type was hidden.
 */
package au.com.zenroto.android.feature.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import au.com.zenroto.android.feature.tooltip.APToolTipViewManager.ToolTipTypes

class HideAnimatorListener(private val manager: APToolTipViewManager, private val view: APToolTipView, private val type: ToolTipTypes) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.release()

        if (manager.listener != null) {
            manager.listener!!.onToolTipHidden(type)
        }
    }
}
