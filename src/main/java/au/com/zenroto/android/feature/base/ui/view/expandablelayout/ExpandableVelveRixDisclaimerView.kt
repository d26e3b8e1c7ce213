/*
 * An ExpandableView with a fixed title, a grey title colour and a disclaimer layout as its
 * content. Every title click also reports an analytics action whose prefix follows the expanded
 * state read after the toggle.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding.ViewVelveRixDisclaimerBinding

class ExpandableVelveRixDisclaimerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ExpandableView(context, attrs, defStyleAttr) {

    lateinit var drawerBinding: ViewVelveRixDisclaimerBinding

    override fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // super.initialize inflates binding first, so titleTextView exists here.
        super.initialize(context, attrs, defStyleAttr)
        binding.titleTextView.setTextColor(this.context.getColor(R.color.colorGrey6))
    }

    override fun onRootReady(view: LinearLayout) {
        // Called from the base initialize during construction. The layout is inflated unattached
        // and then added, and drawerBinding is set before the constructor returns.
        val contentBinding = ViewVelveRixDisclaimerBinding.inflate(
            LayoutInflater.from(context), binding.expandableContent, false
        )
        binding.expandableContent.addView(contentBinding.root)
        drawerBinding = contentBinding
    }

    override fun onClick(v: View) {
        // The base click runs first, so isExpanded is read after its toggle call and picks the
        // open or closed prefix.
        super.onClick(v)
        analyticsTrackCallback?.trackAction(
            R.string.track_category_navigation,
            getTitleAnalyticsTrack(),
            if (binding.expandableContent.isExpanded) R.string.track_action_open_prefix else R.string.track_action_closed_prefix
        )
    }

    /**
     * Used in [ExpandableView.initialize] to show the text
     */
    @StringRes
    override fun getExpandableTitle(): Int = R.string.safe_drop_title

    /**
     * Label sent with the analytics action in [onClick]
     */
    @StringRes
    private fun getTitleAnalyticsTrack(): Int = R.string.safe_drop_title
}
