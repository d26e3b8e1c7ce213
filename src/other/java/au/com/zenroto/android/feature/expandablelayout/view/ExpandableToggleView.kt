/*
 * Builds a checkbox-style toggle above a collapsible frame whose content layout is named by an XML
 * attribute. Tapping the toggle flips the frame. expandListener runs each time the frame reaches
 * the fully expanded state, and never on collapse.
 */
package au.com.zenroto.android.feature.expandablelayout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.expandablelayout.view.databinding.ViewExpandableCheckboxBinding

/**
 * A generic checkbox view that expands to display more content.
 */
class ExpandableToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * It is invoked with no arguments from the expansion listener below; while it is null, nothing
     * runs.
     */
    var expandListener: (() -> Unit)? = null

    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    val binding: ViewExpandableCheckboxBinding

    @StringRes
    private var titleRes: Int = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_checkbox, this).apply {
            binding = ViewExpandableCheckboxBinding.bind(this)
        }

        // DEFAULT_VALUE serves both as the default style resource and as the fallback content
        // layout id.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableToggleView, defStyleAttr, DEFAULT_VALUE)
        val expandableViewFrame = binding.expandableTrackLayout.also {
            // With attachToRoot true, the content becomes a direct child of the frame.
            LayoutInflater.from(context).inflate(typedArray.getResourceId(0, DEFAULT_VALUE), it, true)
        }
        val checkboxView = binding.toggle.apply {
            setTitle(typedArray.getString(1))
        }
        // This stays -1 when the attribute is absent.
        titleRes = typedArray.getResourceId(2, -1)
        typedArray.recycle()

        // Notify the listener once the content is fully expanded
        expandableViewFrame.setOnExpansionUpdateListener { _, state ->
            if (state == net.cachapa.expandablelayout.ExpandableLayout.State.EXPANDED) {
                expandListener?.invoke()
            }
        }
        checkboxView.setOnClickListener {
            expandableViewFrame.toggle()
        }
    }

    /**
     * This replaces any earlier listener, the same as assigning expandListener.
     */
    fun setOnExpandListener(listener: (() -> Unit)) {
        expandListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
