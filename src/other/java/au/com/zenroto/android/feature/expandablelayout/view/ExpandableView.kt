/*
 * Base for a collapsible section: it inflates a shared header layout into itself and gives
 * subclasses a hook to add content to that layout. It then fills in the title and optional
 * subtitle and applies left and right padding from XML attributes. A click on the expand button
 * first rotates the chevron based on the current state and then toggles the ExpandableLayout. The
 * layout's expansion listener calls onExpandListener when it reports EXPANDED. All setup runs from
 * the constructor, so onRootLayoutReady and expandableTitle are used before the subclass's own
 * initialisers run.
 */
package au.com.zenroto.android.feature.expandablelayout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.expandablelayout.view.databinding.ViewExpandableBinding
import net.cachapa.expandablelayout.ExpandableLayout

abstract class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {


    lateinit var binding: ViewExpandableBinding

    /**
     * Called each time the layout reports the EXPANDED state, and never on collapse.
     */
    var onExpandListener: (() -> Unit)? = null

    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    @get:StringRes
    abstract val expandableTitle: Int

    /**
     * Not open and always null, so init hides the subtitle; call setOrHideSubtitle later to show
     * one.
     */
    @get:StringRes
    val expandableSubtitle: Int? = null
    init {
        init(context, attrs, defStyleAttr)
    }

    open fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        // Inflated without attaching and then added, so the binding belongs to that child view
        // rather than to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_expandable, this, false)
        addView(view)
        binding = ViewExpandableBinding.bind(view)
        val root = binding.root

        onRootLayoutReady(root as LinearLayout)

        val defaultValue = 0
        // Left and right padding default to 0 when the attributes are absent, and the array is
        // recycled right after reading.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ExpandableView, defStyleAttr, 0)
        val personalAdTextLeftMargin =
            typedArray.getDimensionPixelSize(R.styleable.ExpandableView_leftPadding, defaultValue)
        val personalAdTextRightMargin =
            typedArray.getDimensionPixelSize(R.styleable.ExpandableView_rightPadding, defaultValue)
        typedArray.recycle()
        binding.expandableTrackLayout.setOnExpansionUpdateListener { expansionFraction, state ->
            if (state == ExpandableLayout.State.EXPANDED) {
                onExpandListener?.invoke()
            }
        }
        binding.trackExpandBtn.setOnClickListener(this)
        //NOTE: set values to views
        binding.txtTitle.setText(expandableTitle)
        setOrHideSubtitle(expandableSubtitle)
        // Only horizontal padding comes from attributes; top and bottom are forced to 0.
        binding.trackExpandBtn.setPadding(
            personalAdTextLeftMargin,
            0,
            personalAdTextRightMargin,
            0)
    }

    open fun onRootLayoutReady(layout: LinearLayout) {
        //NOTE: will be override for inflate view
    }

    fun rotateChevron() {
        // Pivots at the chevron's centre using integer halves, so a 25px width gives 12f.
        val pivotX = (binding.chevron.width / 2).toFloat()
        val pivotY = (binding.chevron.height / 2).toFloat()
        val fromAlpha: Float
        val toAlpha: Float

        // Reads the state before onClick toggles it: when collapsed the chevron turns from 0 to
        // 180 degrees, and when expanded it turns back to 0.
        if (!binding.expandableTrackLayout.isExpanded) {
            fromAlpha = 0f
            toAlpha = 180f
        } else {
            fromAlpha = 180f
            toAlpha = 0f
        }

        val animation = RotateAnimation(fromAlpha, toAlpha, pivotX, pivotY).apply {
            duration = 200
            // Keeps the final angle after the 200 ms animation ends, since the view itself is not
            // rotated.
            fillAfter = true
            fillEnabled = true
        }
        binding.chevron.startAnimation(animation)
    }

    override fun onClick(v: View) {
        rotateChevron()
        with(binding.expandableTrackLayout) {
            if (isExpanded) {
                setExpanded(false, true)
            } else {
                setExpanded(true, true)
            }
        }
    }

    /**
     * A null id hides the subtitle view, while a non-null id sets the text and shows it.
     */
    fun setOrHideSubtitle(@StringRes subtitle: Int?) = with(binding.txtSubtitle) {
        val hasSubtitle = subtitle?.let {
            setText(it)
            true
        } ?: false
        this.isVisible = hasSubtitle

    }

    companion object {
        const val defaultValue = 0
    }
}
