/*
 * As soon as the show animation starts, tells the manager's listener, if any, that a tooltip is
 * shown. The type reported is always TOOLTIP_FILTER_TAB.
 */
package au.com.zenroto.android.feature.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import au.com.zenroto.android.feature.tooltip.APToolTipViewManager.ToolTipTypes

class ShowAnimatorListener(private val manager: APToolTipViewManager) : AnimatorListenerAdapter() {
    private val type = ToolTipTypes.TOOLTIP_FILTER_TAB

    override fun onAnimationStart(animation: Animator) {
        if (manager.listener != null) {
            manager.listener!!.onToolTipShown(type)
        }
    }
}
