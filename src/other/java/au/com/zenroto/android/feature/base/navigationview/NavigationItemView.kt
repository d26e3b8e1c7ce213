/*
 * Custom ConstraintLayout row that inflates a layout holding an icon, a title, a subtitle and an
 * action area, and configures each of them from styled attributes during construction. initView
 * runs from init, so subclasses override it and call super first to get binding. The action area
 * shows a toggle, a checkbox or an image, chosen by an integer type. actionType records that type,
 * so isActionChecked, toggleAction and setActionChecked use the checkbox for 5 and the toggle for
 * any other type. The resource setters hide a part when given a 0 resource or empty text.
 */
package au.com.zenroto.android.feature.base.navigationview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.graphics.PorterDuff
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.ui.getResourceFromAttribute
import au.com.zenroto.android.feature.base.navigationview.databinding.ViewNavigationItemBinding
import coil.load

/**
 *
 * [NavigationItemView] is a row with an optional icon, title, subtitle and action,
 * configured through its styled attributes.
 *
 * @see PromoItemView
 * @see ListItemView
 */
open class NavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: ViewNavigationItemBinding

    /**
     * Only initView assigns this; setAction does not, so the checked helpers follow the type that
     * came from the attributes.
     */
    internal var actionType: Int = 0

    val subTitle: CharSequence
        get() = binding.txtSubtitle.text

    /**
     * Calls initView during construction, so subclass overrides run here too.
     */
    init {
        initView(attrs, defStyleAttr)
    }

    open fun initView(attrs: AttributeSet?, defStyleAttr: Int) {

        // Bind to the layout.

        binding = ViewNavigationItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_navigation_item, this))

        // Makes the row focusable and gives it the theme's selectable background, which shows
        // press feedback.
        isFocusable = true
        setBackgroundResource(getResourceFromAttribute(context.theme, android.R.attr.selectableItemBackground))

        context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView, defStyleAttr, 0)
            .apply {

                // This is 0 when unset, and setIcon then hides the icon.
                val iconSrc = getResourceId(R.styleable.NavigationItemView_iconSrc, 0)

                // Default the icon tint to red when no tint is set and it isn't a checkbox
                val isCheckbox = getBoolean(R.styleable.NavigationItemView_isCheckbox, false)
                var iconTint = getResourceId(R.styleable.NavigationItemView_iconTint, 0)
                // With no tint set and isCheckbox false, iconTint becomes the red colour; with
                // isCheckbox true it stays 0, and setIcon applies no filter.
                if (iconTint == 0 && !isCheckbox) {
                    iconTint = R.color.AP_Color_Red
                }

                setIcon(iconSrc, iconTint)
                setTitle(
                    getString(R.styleable.NavigationItemView_title),
                    getResourceId(R.styleable.NavigationItemView_titleAppearance, 0)
                )
                setSubTitle(
                    getString(R.styleable.NavigationItemView_subtitle),
                    getResourceId(R.styleable.NavigationItemView_subtitleAppearance, 0)
                )

                // Stored before setAction is called, so the checked helpers know which control is
                // active.
                actionType = getInteger(R.styleable.NavigationItemView_actionType, 0)

                val actionSrc: Int = getResourceId(R.styleable.NavigationItemView_actionSrc, 0)
                val actionSrcTint = getResourceId(R.styleable.NavigationItemView_actionSrcTint, 0)
                val actionDescription = getResourceId(R.styleable.NavigationItemView_actionDescription, 0)
                setAction(actionType, actionSrc, actionDescription, actionSrcTint)

                // Returns the TypedArray, so it must come after the last attribute read.
                recycle()
            }
    }

    /**
     * Type 5 reads the checkbox; any other type, including the image actions, reads the toggle.
     */
    val isActionChecked: Boolean
        get() {
            // 5 is the checkbox action type
            return if (actionType == 5) binding.viewCheckbox.isChecked else binding.viewToggle.isChecked
        }

    fun toggleAction() {
        if (actionType == 5) {
            binding.viewCheckbox.isChecked = !binding.viewCheckbox.isChecked
        } else {
            binding.viewToggle.isChecked = !binding.viewToggle.isChecked
        }
    }

    /**
     * Hides every child of the action group first, so only the control for this type stays
     * visible. Types 3 and 5 show the toggle or the checkbox, and every other type shows the
     * image.
     */
    fun setAction(
        type: Int,
        newSource: Int = 0,
        actionDescription: Int = 0,
        @ColorRes color: Int = 0
    ) {
        val h = binding.viewGroupAction

        for (childView in h.children) {
            childView.visibility = View.GONE
        }

        when (type) {
            // Toggle
            3 -> {
                binding.viewToggle.apply {
                    visibility = View.VISIBLE
                    isChecked = false
                }
            }
            // Checkbox
            5 -> {
                binding.viewCheckbox.apply {
                    visibility = View.VISIBLE
                    // This sets isSelected, not isChecked, so the checkbox keeps whatever checked
                    // state it already had.
                    isSelected = false
                }
            }
            else -> {

                val c = binding.imgAction

                // Default values: 1 arrow, 2 browser, 4 info
                var (id, cd) = when (type) {
                    1 -> Pair(R.drawable.ic_chevron_right, 0)
                    2 -> Pair(
                        R.drawable.ic_new_window,
                        R.string.accessibility_open_browser
                    )
                    4 -> Pair(R.drawable.ic_info, R.string.accessibility_button)
                    else -> Pair(0, 0)
                }

                // Type 2 with newSource 0 gets the new-window icon and the browser description.
                // Type 7 with newSource 0 finds no icon, hides the image and returns before any
                // description or tint is applied.
                if (id == 0) {
                    // No predefined action, use the custom source.
                    id = newSource
                    if (id == 0) {
                        c.visibility = View.GONE
                        return
                    }
                }

                // A custom description takes precedence.
                if (actionDescription != 0) {
                    cd = actionDescription
                }

                c.apply {

                    visibility = View.VISIBLE
                    setImageResource(id)
                    // When cd is 0, an empty description is set, which replaces any earlier one.
                    contentDescription = if (cd != 0) {
                        context.getString(cd)
                    } else ""

                    // When no colour is passed, the accent colour comes from the theme attribute;
                    // if that also gives 0, the image gets no tint.
                    @Suppress("NAME_SHADOWING")
                    val color = if (color == 0) {
                        getResourceFromAttribute(c.context.theme, R.attr.colorNavigationItemAccessory)
                    } else {
                        color
                    }

                    if (color != 0) {
                        setColorFilter(
                            ContextCompat.getColor(context, color),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            }
        }
    }

    /**
     * Like toggleAction, this sets the checkbox only for type 5 and the toggle otherwise.
     */
    fun setActionChecked(checked: Boolean) {
        if (actionType == 5) {
            binding.viewCheckbox.isChecked = checked
        } else {
            binding.viewToggle.isChecked = checked
        }
    }

    /**
     * A source of 0 hides the icon; a color of 0 leaves the icon's existing colour filter in
     * place.
     */
    open fun setIcon(@DrawableRes source: Int, @ColorRes color: Int = 0) {
        if (source == 0) {
            binding.imgIcon.visibility = View.GONE
        } else {
            binding.imgIcon.apply {
                visibility = View.VISIBLE
                setImageResource(source)
                if (color != 0) {
                    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    /**
     * Passes no colour, so the subtitle keeps its current text colour.
     */
    fun setNavigationSubtitle(text: String) {
        setSubTitle(text)
    }

    /**
     * Null or empty text hides the subtitle but keeps its old text; a color of 0 keeps the current
     * text colour.
     */
    fun setSubTitle(text: String?, @ColorRes color: Int = 0) {

        if (TextUtils.isEmpty(text)) {
            binding.txtSubtitle.visibility = View.GONE
        } else {
            binding.txtSubtitle.apply {
                visibility = View.VISIBLE
                setText(text)

                if (color != 0) {
                    setTextColor(ContextCompat.getColor(context, color))
                }
            }
        }
    }

    /**
     * Follows the same rules as setSubTitle: empty text hides the title, and a color of 0 keeps
     * its current colour.
     */
    fun setTitle(text: String?, @ColorRes color: Int = 0) {

        binding.txtTitle.apply {

            if (TextUtils.isEmpty(text)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setText(text)

                if (color != 0) {
                    setTextColor(ContextCompat.getColor(context, color))
                }
            }
        }
    }

    /**
     * Shows the icon and loads the uri into it with Coil; unlike the resource overload, it never
     * hides the icon and sets no tint.
     */
    open fun setIcon(uri: String) {
        binding.imgIcon.apply {
            visibility = View.VISIBLE
            load(uri)
        }
    }

}
