package au.com.zenroto.android.feature.tooltip

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance is shared, so the listener and preferences are app-wide.
 */
@Singleton
class APToolTipViewManager @Inject
constructor(context: Context?) {
    private val preferences: SharedPreferences?
    @Inject
    lateinit var animationUtil: AnimationUtil
    // Only one listener is kept; setting it replaces the previous one.
    var listener: OnToolTipActionListener? = null

    enum class ToolTipTypes(@StringRes id: Int) {
        TOOLTIP_FILTER_TAB(R.string.analytics_coachmark_filter);

        @StringRes
        val stringRes: Int = id
        /**
         * This flag lives on the enum constant, so it is shared by everything using this type.
         */
        var isShown = false
    }

    interface OnToolTipActionListener {
        fun onToolTipShown(type: ToolTipTypes?)
        fun onToolTipHidden(type: ToolTipTypes?)
    }

    init {
        // Without a context, preferences stay null.
        preferences = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
        }
    }
}
