/*
 * Shows a friendly error page: the layout is inflated as a child of this LinearLayout, and
 * showError fills its image, title and sub text from resource IDs and then makes the view visible.
 */
package au.com.zenroto.android.feature.atl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.atl.databinding.FriendlyErrorPageBinding

class AuthorityToLeaveErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: FriendlyErrorPageBinding

    init {
        // Inflated with attachToRoot false, so the view must be added by hand on the next line;
        // the binding then wraps that child, not this layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.friendly_error_page, this, false)
        addView(view)
        //Initiate  viewbinding
        binding =
            FriendlyErrorPageBinding.bind(view)
    }

    fun showError(image: Int, headerText: Int, subText: Int) {

        // Set error image, text, sub text
        binding.unavailableImage.setImageResource(image)
        binding.unavailableTitleText.setText(headerText)
        binding.unavailableText.setText(subText)

        // Only ever sets the view visible; nothing in this class hides it again.
        visibility = VISIBLE
    }
}
