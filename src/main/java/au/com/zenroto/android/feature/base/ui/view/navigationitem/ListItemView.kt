package au.com.zenroto.android.feature.base.ui.view.navigationitem

import android.content.Context
import android.util.AttributeSet

/**
 * A [NavigationItemView] styled to be used as a list item.
 */
open class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationItemView(context, attrs, defStyleAttr) {

    // Applies the list item text appearances, then any title and subtitle colours from the attributes
    override fun initialize(attrs: AttributeSet?, defStyleAttr: Int) {
        // super must run first because it inflates the layout and assigns binding; the text
        // appearances below then replace the base styling.
        super.initialize(attrs, defStyleAttr)

        binding.textTitle.setTextAppearance(R.style.AP_TextAppearance_Subheading2)
        binding.textSubtitle.setTextAppearance(R.style.AP_TextAppearance_Body)

        // The colour attributes are read again so that an explicit titleColour or subtitleColour
        // wins over any colour carried by the text appearances above.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.navigationItemAttrs, defStyleAttr, 0)

        val titleColor = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_titleColour, 0)
        // A resource id of 0 means the attribute was not set, so the colour from the text
        // appearance stays.
        if (titleColor != 0) binding.textTitle.setTextColor(context.getColor(titleColor))

        val subTitleColor = styledAttributes.getResourceId(R.styleable.navigationItemAttrs_subtitleColour, 0)
        if (subTitleColor != 0) binding.textSubtitle.setTextColor(context.getColor(subTitleColor))

        styledAttributes.recycle()
    }
}
