/*
 * Shows and dismisses coach-mark tooltips keyed by ToolTipTypes. showToolTip first checks the
 * default shared preferences for a true flag stored under the type's name. If no flag is found, it
 * makes the view visible, fades and scales it in, and marks the type as showing. Taps go through a
 * DispatchClickListener built with this manager and the view. hideToolTip runs that same click
 * handling directly and then notifies apToolTipCallBack.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import app.clicks.DispatchClickListener
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class APToolTipViewManager @Inject
constructor(context: Context?) {
    // Null when the constructor gets a null context; every read then acts as if no tooltip had
    // been dismissed.
    val preferences: SharedPreferences?
    @Inject
    lateinit var animationUtil: AnimationUtil
    var toolTipListener: OnToolTipActionListener? = null

    var apToolTipCallBack: APToolTipCallBack? = null

    enum class ToolTipTypes(@StringRes id: Int) {
        TOOLTIP_FILTER_TAB(R.string.analytics_coachmark_filter);

        @StringRes
        val stringRes: Int = id
        /**
         * Set true by showToolTip and never reset here. Each enum constant is a single instance,
         * so every caller shares this flag.
         */
        var isShowing = false
    }

    interface OnToolTipActionListener {
        fun onToolTipHidden()
    }

    interface APToolTipCallBack {
        fun onTooltipDismiss(toolTipType: ToolTipTypes)
    }

    init {
        preferences = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
        }
    }

    /**
     * Grows the tooltip into view unless it was dismissed before (stored under the type's name);
     * a tap on it dismisses it.
     */
    fun showToolTip(view: APToolTipView, type: ToolTipTypes) {
        // A stored true keeps the view hidden and skips the animation; a missing key reads as
        // false.
        if (preferences?.getBoolean(type.name, false) == true) {
            view.hide()
            return
        }
        // Returning here stops a repeat call from restarting the animation on a view that is
        // already visible.
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.show()
        view.setOnClickListener(DispatchClickListener(this, view))
        // All three properties run from 0 to 1 over 400 ms. The interpolator first dips below the
        // start and then overshoots past 1 before settling.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        )
        animator.duration = 400L
        animator.interpolator = AnticipateOvershootInterpolator()
        animator.addListener(AnimateShowListener(this))
        animator.start()
        type.isShowing = true
    }

    /**
     * Hides the tooltip if it is shown and stores that it was dismissed.
     */
    fun hideToolTip(view: APToolTipView, type: ToolTipTypes) {
        if (view.isShown) {
            // Calls the click handler directly so hiding follows the same path as a tap. The
            // callback fires only when the view is actually on screen.
            DispatchClickListener(this, view).onClick(view)
            apToolTipCallBack?.onTooltipDismiss(type)
        }
    }
}
