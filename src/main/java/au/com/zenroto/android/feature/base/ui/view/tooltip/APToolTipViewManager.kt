package au.com.zenroto.android.feature.base.ui.view.tooltip

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.view.animation.AnticipateOvershootInterpolator
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import app.clicks.DispatchClickListener
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance is shared, so the listener and preferences are app-wide.
 */
@Singleton
class APToolTipViewManager @Inject
constructor(context: Context?) {
    val preferences: SharedPreferences?
    @Inject
    lateinit var animationUtil: AnimationUtil
    // Only one listener is kept; setting it replaces the previous one.
    var toolTipListener: OnToolTipActionListener? = null
    var apToolTipCallBack: APToolTipCallBack? = null

    enum class ToolTipTypes(@StringRes id: Int) {
        TOOLTIP_FILTER_TAB(R.string.analytics_coachmark_filter);

        @StringRes
        val stringRes: Int = id
        /**
         * This flag lives on the enum constant, so it is shared by everything using this type.
         */
        var isShowing = false
    }

    interface OnToolTipActionListener {
        fun onToolTipShown()
        fun onToolTipHidden()
    }

    interface APToolTipCallBack {
        fun onTooltipDismiss(toolTipType: ToolTipTypes)
    }

    init {
        // Without a context, preferences stay null.
        preferences = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
        }
    }

    /**
     * Shows the tooltip with a grow and fade-in, unless it is already showing or the user has
     * dismissed this type before (the dismissal is stored under the type's name). A tap on the
     * tooltip reports the dismissal and hides it for good.
     */
    fun showToolTip(toolTip: APToolTipView, type: ToolTipTypes) {
        if (!toolTip.inflateSuccessful || type.isShowing || preferences?.getBoolean(type.name, false) == true) {
            return
        }
        type.isShowing = true
        toolTip.setOnClickListener {
            apToolTipCallBack?.onTooltipDismiss(type)
            hideToolTip(toolTip, type)
        }
        toolTip.show()
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            toolTip,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        )
        animator.duration = 400L
        animator.interpolator = AnticipateOvershootInterpolator()
        animator.addListener(AnimateShowListener(this))
        animator.start()
    }

    /**
     * Hides a shown tooltip and stores that it was dismissed.
     */
    fun hideToolTip(toolTip: APToolTipView, type: ToolTipTypes) {
        DispatchClickListener(this, toolTip).onClick(toolTip)
    }
}
