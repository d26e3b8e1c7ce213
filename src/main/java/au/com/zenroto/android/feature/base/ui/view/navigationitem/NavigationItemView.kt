package au.com.zenroto.android.feature.base.ui.view.navigationitem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import au.com.zenroto.android.feature.base.helper.ui.getResourceFromAttribute
import au.com.zenroto.android.feature.base.ui.view.navigationitem.databinding.ViewNavigationItemBinding

import coil.load

/**
 * A [ConstraintLayout] that can be used as a navigation item, showing an icon, a title,
 * a subtitle and an action view.
 *
 * Action types: 1 chevron, 2 and 4 external link icons, 3 switch, 5 checkbox.
 */
open class NavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The view binding of the inflated navigation item layout.
     */
    @VisibleForTesting
    lateinit var binding: ViewNavigationItemBinding

    @VisibleForTesting
    internal var actionType = 0

    /**
     * Overrides of initialize run from this block, before a subclass's own property initializers,
     * so they should only assign lateinit or uninitialised fields.
     */
    init {
        initialize(attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource", "Recycle")
    open fun initialize(attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating must come before bind, which looks up the child views just attached to this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_item, this)
        binding = ViewNavigationItemBinding.bind(this)

        isFocusable = true
        // The theme's selectable item background gives press feedback to go with isFocusable.
        setBackgroundResource(context.theme.getResourceFromAttribute(android.R.attr.selectableItemBackground))

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.navigationItemAttrs, defStyleAttr, 0)
        val iconId = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_iconSrc, 0)
        var iconTint = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_iconTint, 0)
        val seniorDiscountFlag =
            styledAttributes.getBoolean(R.styleable.navigationItemAttrs_seniorDiscountFlag, false)
        // The icon is tinted with maincolor by default. With seniorDiscountFlag set and no
        // iconTint, the tint stays 0, so setIcon applies no filter and the drawable keeps its own
        // colours.
        if (iconTint == 0 && !seniorDiscountFlag) iconTint = R.color.maincolor
        setIcon(iconId, iconTint)
        setTitle(
            styledAttributes.getString(R.styleable.navigationItemAttrs_title),
            styledAttributes.getResourceId(R.styleable.navigationItemAttrs_titleColour, 0)
        )
        setSubTitle(
            styledAttributes.getString(R.styleable.navigationItemAttrs_subtitle),
            styledAttributes.getResourceId(R.styleable.navigationItemAttrs_subtitleColour, 0)
        )
        // The type is kept because isActionChecked, toggleAction and setActionChecked use it to
        // choose the checkbox (5) or the switch.
        actionType = styledAttributes.getInteger(R.styleable.navigationItemAttrs_actionType, 0)
        val actionSrc = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_actionSrc, 0)
        val actionColor = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_actionColor, 0)
        val actionDescription = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_actionDescription, 0)
        setAction(actionType, actionSrc, actionDescription, actionColor)

        // Recycled only after every attribute has been read, since the array cannot be used
        // afterwards.
        styledAttributes.recycle()
    }

    /**
     * Sets the icon [source] of the navigation item view, or hides the icon when it is 0.
     * [source] is a drawable resource id.
     * [color] is a color resource id used to tint the icon.
     */
    open fun setIcon(@DrawableRes source: Int, @ColorRes color: Int = 0) {
        // Hiding leaves the previous drawable and colour filter in place. A color of 0 likewise
        // keeps any earlier filter.
        if (source == 0) {
            binding.imageIcon.visibility = View.GONE
            return
        }
        binding.imageIcon.visibility = View.VISIBLE
        binding.imageIcon.setImageResource(source)
        if (color != 0) binding.imageIcon.setColorFilter(context.getColor(color), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Shows the icon and loads it from [uri].
     */
    open fun setIcon(uri: String) {
        binding.imageIcon.visibility = View.VISIBLE
        // Coil loads the image asynchronously, and any colour filter set by the other setIcon
        // still applies.
        binding.imageIcon.load(uri)
    }

    /**
     * Retrieves the subtitle text.
     */
    fun getSubTitle(): CharSequence = binding.textSubtitle.text

    /**
     * Sets the subtitle text without changing its colour.
     */
    fun setNavigationSubtitle(text: String) {
        setSubTitle(text)
    }

    /**
     * Sets the subtitle text and makes it visible, or hides it when the text is empty.
     * [text] - The subtitle text to be displayed.
     * [color] is a color resource id.
     */
    fun setSubTitle(text: String?, @ColorRes color: Int = 0) {
        // null and "" are treated alike. The view is hidden but its old text is kept, so
        // getSubTitle still returns the previous subtitle.
        if (TextUtils.isEmpty(text)) {
            binding.textSubtitle.visibility = View.GONE
            return
        }
        binding.textSubtitle.visibility = View.VISIBLE
        binding.textSubtitle.text = text
        if (color != 0) binding.textSubtitle.setTextColor(context.getColor(color))
    }

    /**
     * Sets the title text and makes it visible, or hides it when the text is empty.
     * [text] - The title text to be displayed.
     * [color] is a color resource id.
     */
    fun setTitle(text: String?, @ColorRes color: Int = 0) {
        if (TextUtils.isEmpty(text)) {
            binding.textTitle.visibility = View.GONE
            return
        }
        binding.textTitle.visibility = View.VISIBLE
        binding.textTitle.text = text
        if (color != 0) binding.textTitle.setTextColor(binding.textTitle.context.getColor(color))
    }

    /**
     * Setup the navigation item action
     * [actionSrc] is a drawable resource id, used when the action type has no default icon.
     * [actionDescription] is a string resource id.
     * [actionColor] is a color resource id that will be tinted to the action image.
     */
    @SuppressLint("ResourceType")
    fun setAction(
        actionType: Int,
        @DrawableRes actionSrc: Int = 0,
        @StringRes actionDescription: Int = 0,
        @ColorRes actionColor: Int = 0
    ) {
        // Every action child is hidden first, so only the view chosen below is visible when the
        // type changes.
        binding.viewGroupAction.children.forEach {
            it.visibility = View.GONE
        }

        when (actionType) {
            // switch
            3 -> binding.switchAction.also { switch ->
                switch.visibility = View.VISIBLE
                // Each call resets the switch to unchecked.
                switch.isChecked = false
            }

            // checkbox
            5 -> binding.checkboxAction.also { checkBox ->
                checkBox.visibility = View.VISIBLE
                checkBox.isSelected = false
            }

            else -> {
                // This gives a pair of a default drawable and a default description. For example,
                // type 1 gives the chevron with no description, and unknown types give 0 to 0 and
                // fall back to actionSrc.
                val defaultAction = when (actionType) {
                    1 -> R.drawable.ic_chevron_right_24dp to 0
                    2 -> R.drawable.ic_outbound_24dp to R.string.opens_in_new_desc
                    4 -> R.drawable.ic_launch_24dp to R.string.open_in_new_desc
                    else -> 0 to 0
                }

                binding.imageAction.also { imageView ->
                    val actualSrc = if (defaultAction.first != 0) defaultAction.first else actionSrc
                    // If neither the type nor actionSrc gives a drawable, this returns from
                    // setAction, leaving the description and tint untouched.
                    if (actualSrc == 0) {
                        imageView.visibility = View.GONE
                        return
                    }
                    imageView.visibility = View.VISIBLE

                    imageView.setImageResource(actualSrc)
                    // An explicit actionDescription overrides the type's default. When both are 0,
                    // the content description is set to an empty string.
                    val actualDesc = (if (actionDescription != 0) actionDescription else defaultAction.second).takeIf {
                        it != 0
                    }?.let {
                        imageView.context.getString(it)
                    }.orEmpty()
                    imageView.contentDescription = actualDesc

                    // Without actionColor, the theme's colorControlNormal is used. A result of 0
                    // skips the tint.
                    val actionColorId = actionColor.takeIf { it != 0 } ?: imageView.context.theme.getResourceFromAttribute(
                        R.attr.colorControlNormal
                    )
                    if (actionColorId != 0) {
                        imageView.setColorFilter(
                            imageView.context.getColor(actionColorId),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            }
        }
    }

    /**
     * Return whether the action view is checked: the checkbox for action type 5,
     * otherwise the switch.
     *
     * @return the checked state of the action view.
     */
    fun isActionChecked(): Boolean {
        // Any type other than 5 reads the switch, even when the switch is hidden, as with type 1.
        return if (actionType == 5) binding.checkboxAction.isChecked else binding.switchAction.isChecked
    }

    /**
     * Change the checked state of the action view to the inverse of its current state:
     * the checkbox for action type 5, otherwise the switch.
     */
    fun toggleAction() {
        if (actionType == 5) {
            binding.checkboxAction.isChecked = !binding.checkboxAction.isChecked
        } else {
            binding.switchAction.isChecked = !binding.switchAction.isChecked
        }
    }

    /**
     * Change the checked state of the action view: the checkbox for action type 5,
     * otherwise the switch.
     */
    fun setActionChecked(checked: Boolean) {
        if (actionType == 5) binding.checkboxAction.isChecked = checked else binding.switchAction.isChecked = checked
    }
}
