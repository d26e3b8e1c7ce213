/*
 * Abstract base for a collapsible section. Construction inflates a template with title, subtitle,
 * arrow and expandable content, then lets subclasses add content through onRootReady and supply
 * the title through getExpandableTitle. Clicking the title row animates the arrow and toggles the
 * content, and an optional listener runs when the content becomes fully expanded.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding.ViewExpandableBinding

abstract class ExpandableView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ViewExpandableBinding

    private var expandListener: (() -> Unit)? = null
    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    init {
        // initialize is open and runs from the base init, so overrides execute before a subclass's
        // own property initializers and must not rely on them.
        initialize(context, attrs, defStyleAttr)
    }

    open fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val templateBinding = ViewExpandableBinding.inflate(LayoutInflater.from(context), this, false)
        addView(templateBinding.root)
        // Assigned before onRootReady so subclasses can reach binding.expandableContent there.
        binding = templateBinding

        onRootReady(binding.root)
        val a = context.obtainStyledAttributes(attrs, R.styleable.contentAttrs, defStyleAttr, 0)

        // Both paddings default to 0 when unset; the vertical padding is always forced to 0.
        val titlePaddingLeft = a.getDimensionPixelSize(R.styleable.contentAttrs_titlePaddingLeft, DEFAULT_VALUE)
        val titlePaddingRight = a.getDimensionPixelSize(R.styleable.contentAttrs_titlePaddingRight, DEFAULT_VALUE)
        a.recycle()

        binding.expandableContent.setOnExpansionUpdateListener { _, state ->
            if (state == net.cachapa.expandablelayout.ExpandableLayout.State.EXPANDED) {
                expandListener?.invoke()
            }
        }
        binding.titleLayout.setOnClickListener(this)

        binding.titleTextView.setText(getExpandableTitle())

        val subtitleRes = getExpandableSubtitle()
        setOrHideSubtitle(subtitleRes)

        binding.titleLayout.setPadding(titlePaddingLeft, DEFAULT_VALUE, titlePaddingRight, DEFAULT_VALUE)
    }

    @StringRes
    fun getExpandableSubtitle(): Int? {
        return null
    }

    open fun onRootReady(view: LinearLayout) {
    }

    @StringRes
    abstract fun getExpandableTitle(): Int

    fun animateArrow() {
        // The angle depends on the state before the toggle: collapsed turns 0 to 180, expanded
        // turns 180 to 0, pivoting on the image centre. It must be called before setExpanded.
        val rotate = RotateAnimation(
            if (binding.expandableContent.isExpanded) 180f else 0f,
            if (binding.expandableContent.isExpanded) 0f else 180f,
            (binding.imageView.width / 2).toFloat(),
            (binding.imageView.height / 2).toFloat()
        )
        rotate.duration = 200
        rotate.fillAfter = true
        rotate.isFillEnabled = true
        binding.imageView.startAnimation(rotate)
    }

    override fun onClick(v: View) {
        // Animated before the toggle because animateArrow reads isExpanded.
        animateArrow()

        if (binding.expandableContent.isExpanded) {
            binding.expandableContent.setExpanded(false, true)
        } else {
            binding.expandableContent.setExpanded(true, true)
        }
    }

    fun setOnExpandListener(expandListener: (() -> Unit)?) {
        this.expandListener = expandListener
    }

    fun setOrHideSubtitle(@StringRes subtitleRes: Int?) {
        with(binding.subtitleTextView) {
            // hasSubtitle is true only for a non-null id, which sets the text; null leaves the
            // text and hides the view.
            val hasSubtitle = subtitleRes?.let {
                setText(it)
                true
            } ?: false

            visibility = if (hasSubtitle) View.VISIBLE else View.GONE
        }
    }
}
