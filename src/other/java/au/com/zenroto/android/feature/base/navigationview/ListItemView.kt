/*
 * Navigation row variant that runs the base setup, switches the title and subtitle to its own text
 * appearances, and then recolours them from the same styled attributes.
 */
package au.com.zenroto.android.feature.base.navigationview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R

open class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationItemView(context, attrs, defStyleAttr) {

    override fun initView(attrs: AttributeSet?, defStyleAttr: Int) {

        super.initView(attrs, defStyleAttr)

        // These calls come after super.initView, so they can replace the colours the base applied;
        // the styled colours are therefore read and applied again below.
        binding.txtTitle.setTextAppearance(R.style.AP_TextAppearance_Subheading2)
        binding.txtSubtitle.setTextAppearance(R.style.AP_TextAppearance_Body)

        context.obtainStyledAttributes(attrs, R.styleable.NavigationItemView, defStyleAttr, 0)
            .apply {

                // The value is used as a colour resource; 0 means the attribute is unset, and the
                // colour from the text appearance above is kept.
                val titleAppearance: Int = getResourceId(R.styleable.NavigationItemView_titleAppearance, 0)

                if (titleAppearance != 0) {
                    binding.txtTitle.setTextColor(ContextCompat.getColor(context, titleAppearance))
                }

                val subTitleAppearance: Int = getResourceId(R.styleable.NavigationItemView_subtitleAppearance, 0)

                if (subTitleAppearance != 0) {
                    binding.txtSubtitle.setTextColor(ContextCompat.getColor(context, subTitleAppearance))
                }

                recycle()
            }
    }
}
