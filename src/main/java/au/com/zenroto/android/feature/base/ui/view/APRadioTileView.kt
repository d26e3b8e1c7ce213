/*
 * A selectable tile built around a radio button. It inflates radio_tile_view into itself and binds
 * to it, makes the whole tile clickable with a selector background, and forwards radio state
 * changes as clicks on the tile.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.zenroto.android.feature.base.ui.view.databinding.RadioTileViewBinding

class APRadioTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: RadioTileViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.radio_tile_view, this)
        // bind throws "Missing required view with ID: ..." when a child view is absent
        binding = RadioTileViewBinding.bind(this)
        this.isClickable = true
        this.setBackgroundResource(R.drawable.selector_ap_radiotile_bkgrd)
        // Checking or unchecking both call performClick, so the tile's click listener handles taps
        // on the tile and on the radio button alike.
        binding.btnRadio.setOnCheckedChangeListener { _, _ ->
            performClick()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    fun setTitleLineSpacing() {
        // Adds spacing_01 of extra space between lines; the 1.0 multiplier keeps the normal line
        // height.
        binding.btnRadio.setLineSpacing(resources.getDimension(R.dimen.spacing_01), 1.0f)
        val layoutParams = binding.btnRadio.layoutParams as MarginLayoutParams
        // The margin is written into the current params object without being set back on the view.
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_1_3)
    }

}
