/*
 * When a hide animation ends, sets the tooltip to GONE and then tells the manager's listener, if
 * any, that it was hidden.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimateHideListener(private val manager: APToolTipViewManager,
                          private val view: APToolTipView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.hide()

        manager.toolTipListener?.onToolTipHidden()
    }
}
