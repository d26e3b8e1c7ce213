/*
 * A clickable tile holding the radio button from radio_tile_view. The tile's own background
 * switches between the normal and selected drawables whenever that button's checked state changes.
 * setTitleLineSpacing can be called later to loosen the button's text and add space below it.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.databinding.RadioTileViewBinding

import kotlin.jvm.JvmOverloads

class APRadioTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: RadioTileViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.radio_tile_view, this)
        binding = RadioTileViewBinding.bind(this)
        isClickable = true
        // Starts with the normal background. From here on, only the checked-change listener below
        // changes it.
        setBackgroundResource(R.drawable.radiotile_background_normal)

        binding.radioTileButton.setOnCheckedChangeListener { _, isChecked ->
            background = ContextCompat.getDrawable(
                context,
                if (isChecked) R.drawable.radiotile_background_selected else R.drawable.radiotile_background_normal
            )
        }
    }

    fun setTitleLineSpacing() {
        // Adds the extra spacing on top of the normal line height (multiplier 1). The cast
        // requires the button's layout params to be MarginLayoutParams.
        binding.radioTileButton.setLineSpacing(resources.getDimension(R.dimen.AP_0_7_5_unit), 1f)
        (binding.radioTileButton.layoutParams as MarginLayoutParams).bottomMargin =
            resources.getDimensionPixelSize(R.dimen.AP_2_unit)
    }
}
