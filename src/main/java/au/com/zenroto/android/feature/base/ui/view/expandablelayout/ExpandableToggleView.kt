/*
 * A LinearLayout whose title row opens and closes a drawer. The drawer layout, title text and an
 * extra resource id come from XML attributes read once during init. An optional listener runs
 * whenever the drawer reports the fully expanded state.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding.ViewExpandableCheckboxBinding
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView

class ExpandableToggleView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewExpandableCheckboxBinding.inflate(LayoutInflater.from(context), this)

    private var expandListener: (() -> Unit)? = null
    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    internal var extraResId = -1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.layoutAttrs, defStyleAttr, 0)
        // Reads and recycles the TypedArray, so it must not be touched after this call.
        PopulateDrawerFromAttributes(a)

        binding.expandableContent.setOnExpansionUpdateListener { _, state ->
            if (state == net.cachapa.expandablelayout.ExpandableLayout.State.EXPANDED) {
                // Runs only on the EXPANDED state, not while expanding or collapsing.
                expandListener?.invoke()
            }
        }
        binding.title.setOnClickListener {
            if (binding.expandableContent.isExpanded) {
                binding.expandableContent.setExpanded(false, true)
            } else {
                binding.expandableContent.setExpanded(true, true)
            }
        }
    }

    private fun PopulateDrawerFromAttributes(a: TypedArray) {
        val expandableId: Int = a.getResourceId(R.styleable.layoutAttrs_drawerId, 0)
        // The drawerId layout is inflated and attached straight into expandableContent.
        LayoutInflater.from(context).inflate(expandableId, binding.expandableContent, true)

        binding.title.setTitle(a.getString(R.styleable.layoutAttrs_checkboxTitle))

        // Stays -1 when the extraId attribute is not set.
        extraResId = a.getResourceId(R.styleable.layoutAttrs_extraId, -1)
        a.recycle()
    }

    fun setOnExpandListener(expandListener: (() -> Unit)?) {
        this.expandListener = expandListener
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
