/*
 * Builds a tooltip bubble in code from styled XML attributes. It reads the arrow flag, direction,
 * text, tint and text colour, then puts a text view and an optional chevron icon inside an inner
 * RelativeLayout. That layout's background is a tinted arrow shape chosen by the direction. If the
 * background cannot be loaded, the view is hidden and no children are built. After construction,
 * setDirection swaps the background, setMode adds placement rules, and click listeners go to the
 * inner container.
 */
package au.com.zenroto.android.feature.base.ui.view.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import timber.log.Timber

class APToolTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Generated before any child exists, so the text view's LEFT_OF rule can name it even when no
     * icon is added.
     */
    private val iconId: Int

    private lateinit var container: RelativeLayout

    private lateinit var textView: TextView

    /**
     * Stays null when tipShowArrow is false, which is why setMode checks it before touching the
     * icon's params.
     */
    private var iconView: ImageView? = null

    /**
     * Kept so that setDirection can tint a newly chosen background with the same colour.
     */
    private val tintColor: Int

    /**
     * Read from tipDirection (default 0) and must be set before applyBackground runs, because it
     * selects the drawable.
     */
    private var direction = 0

    /**
     * Starts false and is set true in applyBackground once a tinted background is applied;
     * applyBackground also returns it.
     */
    var inflateSuccessful = false

    init {
        // This id is given to the text view.
        val backgroundId = generateViewId()
        iconId = generateViewId()
        // The TypedArray is recycled in the finally block, so it is released even if reading an
        // attribute throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.toolTipViewAttrs,0,0)

        val showArrow: Boolean
        val textColor: Int
        var text: String? = ""

        try {
            showArrow = a.getBoolean(R.styleable.toolTipViewAttrs_tipShowArrow, false)
            direction = a.getInteger(R.styleable.toolTipViewAttrs_tipDirection, 0)
            text = a.getString(R.styleable.toolTipViewAttrs_tipText)
            tintColor = a.getColor(R.styleable.toolTipViewAttrs_tipTint, Color.BLACK)
            textColor = a.getColor(R.styleable.toolTipViewAttrs_tipTextColor, Color.BLACK)
        } finally {
            a.recycle()
        }

        // The container gets a fixed width, and its horizontal margins use the arrow width
        // dimension.
        val containerWidth = resources.getDimensionPixelSize(R.dimen.toolTipContainerWidth)
        val dipFourPixels = resources.getDimensionPixelSize(R.dimen.toolTipArrowWidth)

        val layout = RelativeLayout(context)
        // The background must load before children are built; when it fails, the else branch hides
        // the view and nothing is added.
        if (applyBackground(layout)) {
            // Makes the container take taps, which setOnClickListener forwards to it.
            layout.isClickable = true

            val sidePadding = resources.getDimensionPixelSize(R.dimen.toolTipSidePadding)
            val topBottomPadding = resources.getDimensionPixelSize(R.dimen.toolTipArrowWidth)

            textView = TextView(context)
            textView.setTextColor(textColor)
            textView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val textParams = textView.layoutParams as RelativeLayout.LayoutParams
            // The text starts at the parent's left edge and extends up to the icon's left edge;
            // its vertical margins reuse the arrow width dimension.
            textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
            textParams.addRule(RelativeLayout.LEFT_OF, iconId)
            textParams.setMargins(
                sidePadding,
                topBottomPadding,
                sidePadding,
                topBottomPadding
            )
            textView.layoutParams = textParams
            textView.text = text
            textView.id = backgroundId

            layout.addView(textView)

            // The icon is created only when tipShowArrow is true.
            if (showArrow) {
                val iconDimens = resources.getDimensionPixelSize(R.dimen.toolTipArrowWidth)
                iconView = ImageView(context)
                // The chevron is tinted with the text colour so that it matches the text.
                iconView!!.context.getDrawable(R.drawable.ic_vector_icon_chevron_right)?.let {
                    it.setTint(textColor)
                    iconView!!.setImageDrawable(it)
                }
                iconView!!.layoutParams =
                    LayoutParams(iconDimens, iconDimens)
                val iconParams = iconView!!.layoutParams as LayoutParams
                // Pins the icon top-right, with margins equal to its own size on the top, right
                // and bottom.
                iconParams.addRule(ALIGN_PARENT_TOP, -1)
                iconParams.addRule(ALIGN_PARENT_RIGHT, -1)
                iconParams.setMargins(
                    0,
                    iconDimens,
                    iconDimens,
                    iconDimens
                )
                iconView!!.layoutParams = iconParams
                iconView!!.id = iconId
                layout.addView(iconView)
            }

            layout.layoutParams = LayoutParams(
                containerWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val containerParams = layout.layoutParams as LayoutParams
            containerParams.setMargins(
                dipFourPixels,
                0,
                dipFourPixels,
                0
            )
            layout.layoutParams = containerParams
            container = layout
            this.addView(container)
            // Starts INVISIBLE, so the view keeps its layout space but is not seen until show().
            makeInvisible()

        } else {
            // GONE, so a tooltip without a background takes no space.
            hide()
        }
    }

    @Deprecated("Visibility is controlled by show(), hide() and makeInvisible()")
    override fun setVisibility(visibility: Int) {
        // Visibility is only changed through show(), hide() and makeInvisible()
    }

    fun hide() {
        // Calls super to bypass the overridden setVisibility, which does nothing.
        super.setVisibility(View.GONE)
    }

    fun makeInvisible() {
        super.setVisibility(View.INVISIBLE)
    }

    /**
     * Returns inflateSuccessful, and any exception is logged and swallowed. For example, direction
     * 3 gives down_right, while 6, 9 or any unlisted value falls to up_right.
     */
    private fun applyBackground(v: RelativeLayout): Boolean {
        var background: Drawable? = null

        try {
            // Each direction value selects a background with the arrow in a different position
            background = this.context.getDrawable(
                when(direction){
                    0 -> R.drawable.ic_vector_shape_small_arrow_up_down_left
                    1 -> R.drawable.ic_vector_shape_small_arrow_up_down_right
                    2 -> R.drawable.ic_vector_shape_small_arrow_up_down_left_right
                    3 -> R.drawable.ic_vector_shape_small_arrow_down_right
                    4 -> R.drawable.ic_vector_shape_small_arrow_up_left
                    5 -> R.drawable.ic_vector_shape_small_arrow_right
                    else -> R.drawable.ic_vector_shape_small_arrow_up_right
                }
            )

            // Turns a null drawable into an exception so that it takes the same catch path as
            // other failures.
            if (background == null) {
                throw Resources.NotFoundException()
            }

            background!!.setTint(tintColor)
            v.background = background
            inflateSuccessful = true
        } catch (e: Exception) {
            Timber.e("Error getting 9patch png")
        }

        return inflateSuccessful
    }


    /**
     * Set the visibility of the tool tip to visible.
     */
    fun show() {
        super.setVisibility(View.VISIBLE)
    }

    /**
     * Set the direction of the arrow
     * @param direction The direction to set.
     */
    internal fun setDirection(direction: Int) {
        this.direction = direction
        // Applies the background to the inner container rather than this view, replacing and
        // re-tinting it; container must already exist.
        applyBackground(this.container)
    }

    /**
     * Set the mode of the toolTip
     * @param mode The mode to set to.
     */
    internal fun setMode(mode: Int) {
        // 7: align left, 8: centre, 9: align right with the icon on the right, 10: icon on the right only
        when (mode) {
            // The single-argument addRule sets the rule to true. Rules are only added, so rules
            // from an earlier call stay in the params.
            7 -> {
                val containerParams = container.layoutParams as RelativeLayout.LayoutParams
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                container.layoutParams = containerParams
            }
            8 -> {
                val containerParams = container.layoutParams as RelativeLayout.LayoutParams
                containerParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                container.layoutParams = containerParams
            }
            9 -> {
                val containerParams = container.layoutParams as RelativeLayout.LayoutParams
                containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                container.layoutParams = containerParams
                // The icon exists only when the arrow attribute was set.
                if (iconView != null) {
                    val imageViewLayoutParams =
                        iconView!!.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                    iconView!!.layoutParams = imageViewLayoutParams
                }
                val tvLayoutParams = textView.layoutParams as RelativeLayout.LayoutParams
                tvLayoutParams.addRule(RelativeLayout.LEFT_OF, iconId)
                textView.layoutParams = tvLayoutParams
            }
            // Mode 10 changes only the icon and text, leaving the container's placement as it was.
            10 -> {
                if (iconView != null) {
                    val imageViewLayoutParams =
                        iconView!!.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
                    iconView!!.layoutParams = imageViewLayoutParams
                }
                val tvLayoutParams = textView.layoutParams as RelativeLayout.LayoutParams
                tvLayoutParams.addRule(RelativeLayout.LEFT_OF, iconId)
                textView.layoutParams = tvLayoutParams
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Taps on the outer view's area outside the inner container do not reach this listener.
        container.setOnClickListener(l)
    }

    /**
     * Takes a string resource id, not literal text.
     */
    internal fun setText(textId: Int) {
        textView.setText(textId)
    }
}
