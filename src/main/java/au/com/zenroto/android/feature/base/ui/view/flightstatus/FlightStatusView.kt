/*
 * A rounded status badge: setting type tints the view's background with that type's colour and
 * puts its label in the inflated text view. The enum pairs each status with a colour resource and
 * a string resource, and its toString gives a fixed English name that is separate from the
 * localized label. The binding is inflated once at construction, and later changes go only through
 * the type setter.
 */
package au.com.zenroto.android.feature.base.ui.view.flightstatus

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.view.flightstatus.databinding.FlightStatusViewBinding

class FlightStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var binding: FlightStatusViewBinding

    var type: FlightStatusType? = null
        set(value) {
            field = value
            // Restyles on every assignment, even when the same value is set again.
            setupView(value)
        }

    init {
        binding = FlightStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(type: FlightStatusType?) {
        // A null type leaves the previous background and text in place.
        type?.apply {
            background = context.getDrawable(R.drawable.round_corner_background)
            // SRC_IN keeps the drawable's rounded shape but fills it with the status colour.
            background.setColorFilter(
                ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN
            )
            binding.statusTextView.text = context.getString(labelRes)
        }
    }

    enum class FlightStatusType(@ColorRes val colorRes: Int, @StringRes val labelRes: Int) {
        ONTIME(
            colorRes = R.color.AP_Color_Green, labelRes = R.string.on_time
        ) {
            override fun toString(): String = "On Time"
        },
        DELAYED(
            colorRes = R.color.AP_Color_Orange, labelRes = R.string.delayed
        ) {
            override fun toString(): String = "Delayed"
        },
        REVISED(
            colorRes = R.color.AP_Color_Green, labelRes = R.string.revised
        ) {
            override fun toString(): String = "Revised"
        },
        POBOXPLUS(
            colorRes = R.color.AP_Color_badgeFlightStatusBackground, labelRes = R.string.pobox_plus
        ) {
            override fun toString(): String = "PO Box Plus"
        }
    }
}
