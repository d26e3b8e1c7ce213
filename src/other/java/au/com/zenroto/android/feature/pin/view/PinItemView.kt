/*
 * Shows one PIN digit in a frame and treats the text view's enabled state as the record of whether
 * the slot is filled. setPinChar fills or clears the slot with a scale animation. getPinChar reads
 * the digit back only while the slot is enabled and returns an empty string otherwise.
 */
package au.com.zenroto.android.feature.pin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.pin.view.databinding.ViewItemPinBinding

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
        // Starts disabled, so a new slot reads as empty even though its layout may hold text.
        binding.pinText.isEnabled = false
    }

    fun setPinChar(char: String) {
        val textView = binding.pinText

        if (char.isNotBlank()) {
            // A digit pops in over 50 ms only when the view is collapsed (scaleX 0). A slot that
            // already shows a digit swaps to the new one with a 0 ms duration.
            val duration = if (textView.scaleX != 0f) 0L else 50L
            textView.text = char
            textView.isEnabled = true
            textView.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        } else {
            // Disabling the text view is what empties the slot. The old text stays in the view but
            // getPinChar ignores it.
            textView.isEnabled = false
            textView.animate().scaleX(0f).scaleY(0f).setDuration(50L).start()
        }
    }

    fun getPinChar() = if (binding.pinText.isEnabled) {
        binding.pinText.text.toString()
    } else {
        ""
    }
}
