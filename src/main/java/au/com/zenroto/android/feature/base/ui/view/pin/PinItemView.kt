/*
 * Shows a single PIN character in an inflated text view, revealing it with a scale-up and hiding
 * it with a scale-down; the text view's enabled flag marks whether the slot holds a character.
 */
package au.com.zenroto.android.feature.base.ui.view.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.zenroto.android.feature.base.ui.view.pin.databinding.ViewItemPinBinding

class PinItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewItemPinBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_item_pin, this, false)
        addView(view)
        binding = ViewItemPinBinding.bind(view)
        // Starts disabled, so getPinChar reports an empty slot until non-blank input arrives.
        binding.tvInput.isEnabled = false
    }

    fun setPinText(input: String) {
        val animDuration = 50L
        if (input.isNotBlank()) {
            // only animate when the character is currently fully hidden
            val shouldAnimateScale = binding.tvInput.scaleX == 0f
            binding.tvInput.apply {
                // A character that is already visible, as when the last slot is overwritten, takes
                // its new text with no animation.
                val duration = if (shouldAnimateScale) animDuration else 0L
                text = input
                isEnabled = true
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
                    .start()
            }
        } else {
            binding.tvInput.apply {
                isEnabled = false
                animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(animDuration)
                    .start()
            }
        }
    }

    fun getPinChar() : String = when {
        // Clearing keeps the old text in the view, so the enabled check is what makes a cleared
        // slot read as empty.
        binding.tvInput.isEnabled -> binding.tvInput.text.toString()
        else -> ""
    }
}
