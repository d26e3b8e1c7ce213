/*
 * Collects a numeric PIN through a hidden edit text and shows each digit in its own PinItemView
 * slot, with the slot count set by an attribute. An input filter swallows every edit and passes it
 * to setPin, which strips non-digits, fills the first empty slot, scrolls it into view and
 * notifies pinChangeListener once the last slot is filled. Pastes take the same path, and the
 * delete key clears the last filled slot.
 */
package au.com.zenroto.android.feature.base.ui.view.pin

import android.content.ClipboardManager
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.zenroto.android.feature.base.ui.view.pin.databinding.ViewPinBinding
import javax.inject.Inject
import toothpick.Toothpick

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val pinItems = mutableListOf<PinItemView>()
    val binding: ViewPinBinding

    @Inject
    lateinit var clipboardManager: ClipboardManager

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pin, this)

        binding = ViewPinBinding.bind(this)

        // Injection must come before any paste, since clipboardManager is lateinit and is read
        // only in the paste listener.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.pinViewAttrs, zero, zero
        ).apply {
            // Reads the slot count from the first attribute of pinViewAttrs, defaulting to 0, and
            // rebuilds the slots from scratch.
            val length = getInt(zero, zero)
            binding.llpinContainer.removeAllViews()
            pinItems.clear()
            for (index in 1..length) {
                pinItems.add(PinItemView(context).also { pinView ->
                    binding.llpinContainer.addView(pinView)
                })
            }
        }
        binding.editText.apply {
            filters = arrayOf<InputFilter>(object : InputFilter {
                override fun filter(
                    charSequence: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    // Returning an empty string keeps the edit text itself empty, so the slots are
                    // the only record of the digits.
                    setPin(charSequence);
                    return "";
                }
            })
            setOnPasteListener {
                clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(context)?.let {
                    setPin(it)
                }
            }
            setOnKeyListener { v, keyCode, event ->
                when {
                    keyCode == KeyEvent.KEYCODE_DEL -> {
                        if (event.action == KeyEvent.ACTION_DOWN) {
                            pinItems.lastOrNull { pinItemView -> pinItemView.getPinChar().isNotEmpty() }
                                ?.setPinText("")
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so default handling still runs.
                false
            }
            setOnTouchListener { _, _ ->
                requestFocus()
                false
            }
        }
    }

    fun setPin(text: CharSequence?) {
        text?.let {
            val pinSubtext = sanitizePin(it)
            val pinLength = pinSubtext.length
            val pinItems = pinItems

            pinItems.run {
                // More than one digit at once, as from a paste, replaces the whole PIN rather than
                // appending to it.
                if (pinLength > 1) {
                    binding.editText.setText(null)
                    forEach { pinItemView -> pinItemView.setPinText("") }
                }
            }

            for (index in pinSubtext.indices) {
                val number = pinSubtext[index]
                if (number.isDigit()) {
                    val pinItemView =
                        pinItems.firstOrNull { pinItemView -> pinItemView.getPinChar().isEmpty() }
                            ?: pinItems.last()
                    pinItemView.setPinText("$number")

                    // scroll pin view
                    val scrollAmount =
                        pinItemView.x.toInt() - binding.hsvPinContainer.width + (pinItemView.width * 1.5).toInt()
                    binding.hsvPinContainer.smoothScrollTo(scrollAmount, zero)

                    // callback
                    if (pinItems.last().getPinChar().isNotEmpty()) {
                        pinChangeListener?.onPinChanged(getPin())
                    }
                }

            }

        }
    }

    fun getPin() : String = StringBuilder().apply { pinItems.forEach { append(it.getPinChar()) } }.toString()

    companion object {
        const val zero = 0

        // Keeps only digits and discards the whole result if it is longer than six, so "12-34"
        // becomes "1234" and "1234567" becomes empty.
        fun sanitizePin(text: CharSequence): CharSequence = StringBuilder().apply {
            text.forEach {
                if (Character.isDigit(it)) {
                    append(it)
                }
            }
        }.let {
            it.takeIf { it.length <= 6 } ?: ""
        }
    }

    var pinChangeListener: PinChangeListener? = null

    interface PinChangeListener {
        fun onPinChanged(signature: String)
    }
}
