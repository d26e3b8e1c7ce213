/*
 * Extends ExpandableView with a disclaimer body inflated into its collapsible section, a
 * label-coloured title and analytics on each click. drawerBinding is set only in
 * onRootLayoutReady, so reading it before that runs throws.
 */
package au.com.zenroto.android.feature.expandablelayout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.expandablelayout.view.databinding.ViewVelveRixDisclaimerBinding

class ExpandableVelveRixDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr) {

    lateinit var drawerBinding: ViewVelveRixDisclaimerBinding

    /**
     * For setting up TitleText color
     */
    override fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The colour is set after the base setup, so it replaces any colour that setup gave the
        // title.
        super.init(context, attrs, defStyleAttr)
        binding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.AP_Color_textColorLabel))
    }

    override fun onRootLayoutReady(rootLayout: LinearLayout) {
        val inflater = LayoutInflater.from(context)
        // Inflate the view
        val bottomSheetView =
            inflater.inflate(R.layout.view_safe_drop_disclaimer, binding.expandableContainer, false)
        binding.expandableContainer.addView(bottomSheetView)

        drawerBinding = ViewVelveRixDisclaimerBinding.bind(bottomSheetView)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // With no callback set, nothing is tracked.
        val callback: AnalyticsTrackCallback? = analyticsTrackCallback
        // The expand or collapse label uses the state read after super.onClick has run, and the
        // title resource is the same one expandableTitle returns.
        callback?.trackAction(
            R.string.analytics_button, getTitleAnalyticsTrack(),
            if (binding.expandableContainer.isExpanded) R.string.analytics_expand else R.string.analytics_collapse
        )
    }

    @StringRes
    private fun getTitleAnalyticsTrack(): Int {
            return R.string.atl_disclaimer_header
    }

    @get:StringRes
    override val expandableTitle: Int
        get() = R.string.atl_disclaimer_header
}
