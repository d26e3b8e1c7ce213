/*
 * A tooltip bubble view built entirely in code from styled attributes. The constructor reads the
 * tint, text colour, message, direction and close-icon flag. It then builds an inner clickable
 * layout holding the text and an optional close icon, with a tinted background chosen by
 * applyBackground. If that background fails, the view is hidden and no inner layout is attached;
 * otherwise it starts INVISIBLE. Visibility goes through show, hide and makeInvisible, and
 * setDirection, setMode, setText and setOnClickListener act on the inner layout or its children,
 * so they need construction to have succeeded.
 */
package au.com.zenroto.android.feature.tooltip

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import au.com.zenroto.android.R

import timber.log.Timber

class APToolTipView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The inner bubble layout, assigned only when applyBackground succeeds in init; members that
     * touch it fail with an uninitialized-property error otherwise.
     */
    lateinit private var container: RelativeLayout

    /**
     * Generated up front so the text view can be placed LEFT_OF the close icon by id, even before
     * the icon exists.
     */
    private val closeButtonId: Int
    lateinit private var textView: TextView
    private var closeIcon: ImageView? = null

    /**
     * Read by applyBackground: 0 to 5 pick a shaped drawable and any other value picks the plain
     * one.
     */
    private var direction = 0
    private var tintColor: Int = 0

    var inflateSuccessful = false

    init {
        var textViewId = View.generateViewId()
        closeButtonId = View.generateViewId()
        var showCloseIcon = false
        var message: String? = null
        var textColor: Int = Color.BLACK

        // Attributes are read by index into the AP_couchmark styleable, and the typed array must
        // be recycled, hence the finally block.
        val array = context.theme.obtainStyledAttributes(attrs, au.com.zenroto.android.R.styleable.AP_couchmark, 0, 0)
        try {
            showCloseIcon = array.getBoolean(2, false)
            direction = array.getInteger(1, 0)
            message =  array.getString(3)
            tintColor = array.getColor(0, Color.BLACK)
            textColor = array.getColor(4, Color.BLACK)
        } finally {
            array.recycle()
        }

        val contentPadding = resources.getDimensionPixelSize(R.dimen.AP_1_unit)
        val couchmarkWidth = resources.getDimensionPixelSize(R.dimen.couchmark_width)

        val layout = RelativeLayout(context)
        // The background is applied first so that a missing drawable skips building the content
        // altogether.
        if(applyBackground(layout)) {

            layout.isClickable = true
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.AP_1_5_unit)
            val verticalMargin = resources.getDimensionPixelSize(R.dimen.AP_1_unit)

            var lp: RelativeLayout.LayoutParams
            textView = TextView(context)
            textView.setTextColor(textColor)
            textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp = textView.layoutParams as RelativeLayout.LayoutParams
            // The text is anchored left and kept left of the close button id, so its width stops
            // short of the icon.
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.LEFT_OF, closeButtonId)
            lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            textView.layoutParams = lp
            textView.text = message
            textView.setId(textViewId)
            layout.addView(textView)

            if (showCloseIcon) {
                val imageSize = resources.getDimensionPixelSize(R.dimen.AP_1_unit)
                closeIcon = ImageView(context)
                val drawable = ContextCompat.getDrawable(closeIcon!!.context, R.drawable.ic_tooltip_close)
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, textColor)
                    closeIcon!!.setImageDrawable(drawable)
                }
                closeIcon!!.layoutParams = LayoutParams(imageSize, imageSize)
                lp = closeIcon!!.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                // The icon size doubles as its top, right and bottom margin; for example, a 16px
                // unit gives a 16px icon inset 16px from the top and right.
                lp.setMargins(0, imageSize, imageSize, imageSize)
                closeIcon!!.layoutParams = lp
                closeIcon!!.id = closeButtonId
                layout.addView(closeIcon)
            }

            // The bubble has the fixed couchmark_width, a wrapped height and contentPadding on
            // both sides.
            layout.layoutParams = LayoutParams(couchmarkWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp = layout.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(contentPadding, 0, contentPadding, 0)
            layout.layoutParams = lp

            container = layout
            addView(container)
            // super is used because this class's setVisibility override does nothing; the tooltip
            // stays invisible until show is called.
            super.setVisibility(View.INVISIBLE)
        } else {
            hide()
        }
    }


    fun hide() {
        super.setVisibility(View.GONE)
    }

    fun makeInvisible() { super.setVisibility(View.INVISIBLE) }

    /**
     * Maps direction to a drawable, tints it with tintColor and sets it as the background; for
     * example, 2 gives the top-right bubble and 7 falls through to the plain one. Any exception,
     * including a null drawable turned into NotFoundException, is logged and the current
     * inflateSuccessful value is returned.
     */
    fun applyBackground(container: RelativeLayout): Boolean {
        try {
            val resId = when (direction) {
                0 -> R.drawable.ic_tooltip_top_bg
                1 -> R.drawable.ic_tooltip_top_left_bg
                2 -> R.drawable.ic_tooltip_top_right_bg
                3 -> R.drawable.ic_tooltip_bottom_left_bg
                4 -> R.drawable.ic_tooltip_bottom_right_bg
                5 -> R.drawable.ic_tooltip_bottom_bg
                else -> R.drawable.ic_tooltip_normal_bg
            }
            val drawable = ContextCompat.getDrawable(context, resId) ?: throw Resources.NotFoundException()
            DrawableCompat.setTint(drawable, tintColor)
            container.background = drawable
            inflateSuccessful = true
        } catch (e: Exception) {
            Timber.e("Error getting 9patch png")
        }
        return inflateSuccessful
    }

    fun show() {
        super.setVisibility(View.VISIBLE)
    }

    /**
     * Ignored; visibility is changed only through show, hide and makeInvisible.
     */
    @Deprecated("")
    override fun setVisibility(visibility: Int) {
    }

    /**
     * Changes the bubble shape after construction by reapplying the background to the inner
     * layout.
     */
    internal fun setDirection(direction: Int) {
        this.direction = direction
        applyBackground(container)
    }

    /**
     * Adds positioning rules inside this view: 7 aligns the bubble left and 8 centres it. 9 aligns
     * it right and re-pins the close icon right with the text left of it, while 10 does only that
     * icon and text pinning. Other values change nothing.
     */
    internal fun setMode(mode: Int) {
        when (mode) {
            7 -> {
                val lp = container.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                container.layoutParams = lp
            }
            8 -> {
                val lp = container.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                container.layoutParams = lp
            }
            9 -> {
                val lp = container.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                container.layoutParams = lp

                var lp2: RelativeLayout.LayoutParams
                if(closeIcon != null) {
                    lp2 = closeIcon!!.layoutParams as RelativeLayout.LayoutParams
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    closeIcon!!.layoutParams = lp2
                }

                lp2 = textView.layoutParams as RelativeLayout.LayoutParams
                lp2.addRule(RelativeLayout.LEFT_OF, closeButtonId)
                textView.layoutParams = lp2
            }
            10 -> {
                var lp: RelativeLayout.LayoutParams

                if(closeIcon != null) {
                    lp = closeIcon!!.layoutParams as RelativeLayout.LayoutParams
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    closeIcon!!.layoutParams = lp
                }

                lp = textView.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.LEFT_OF, closeButtonId)
                textView.layoutParams = lp
            }
        }
    }

    /**
     * The listener goes on the clickable inner bubble rather than on this outer view, so taps
     * outside the bubble don't fire it.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        container.setOnClickListener(onClickListener)
    }

    /**
     * Takes a string resource id and replaces the message read from the attributes.
     */
    internal fun setText(textId: Int) {
        textView.setText(textId)
    }



}
