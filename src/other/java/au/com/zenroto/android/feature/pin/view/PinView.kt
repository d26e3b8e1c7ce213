/*
 * Collects a numeric PIN through one hidden EditText and shows each digit in a row of PinItemView
 * slots. The number of slots comes from styleable attribute index 0. An input filter swallows
 * every edit, sends it to setPin and leaves the EditText empty, so the slots alone hold the PIN.
 * The delete key clears the last filled slot, and a tap moves the cursor to either end of the
 * field. pinChangeListener receives the full PIN when the last slot is filled, and an empty string
 * when a delete leaves no digits.
 */
package au.com.zenroto.android.feature.pin.view

import android.content.ClipboardManager
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.pin.view.databinding.ViewPinBinding

import javax.inject.Inject

import toothpick.Toothpick

class PinView @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding : ViewPinBinding

    /**
     * Slots in display order. pin joins their digits, and empty slots add nothing, so pin can be
     * shorter than the slot count.
     */
    private val pinItems: MutableList<PinItemView> = mutableListOf()

    @Inject
    lateinit var clipboardManager: ClipboardManager

    val pin: String
        get() {
            val pinBuilder = java.lang.StringBuilder()
            pinItems.forEach { item -> pinBuilder.append(item.getPinChar()) }
            return pinBuilder.toString()
        }

    var pinChangeListener: PinChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pin, this)
        binding = ViewPinBinding.bind(this)

        // Opens the app scopes to inject clipboardManager, which the paste listener reads.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.PinView, 0, 0)
            .apply {
                // Defaults to 0 slots when the attribute is absent.
                val expectedLength = getInt(0, defaultValue)

                val pinGroup = binding.pinGroup
                val pinEdittext = binding.pinEdittext

                pinGroup.removeAllViews()
                pinItems.clear()

                for (i in 1..expectedLength) {
                    val pinItemView = PinItemView(context)
                    pinGroup.addView(pinItemView)
                    pinItems.add(pinItemView)
                }

                // Every edit is replaced with an empty string, so typed characters never stay in
                // the field. For example, typing 7 fills the first empty slot with 7 and the field
                // stays blank.
                pinEdittext.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                    setPin(source)
                    ""
                })

                pinEdittext.setOnPasteListener {
                    pinEdittext.setText(null)
                    // If the first clip item has one to six digits after filtering, every slot is
                    // emptied. Longer clips and clips with no digits leave the slots unchanged.
                    val pasteText = clipboardManager.primaryClip?.getItemAt(0)?.text?.digitsOnly()
                    if (!pasteText.isNullOrBlank()) {
                        pinItems.forEach { it.setPinChar("") }
                    }
                }

                pinEdittext.setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyCode != KeyEvent.KEYCODE_DEL) {
                        return@setOnKeyListener false
                    }

                    // Only ACTION_DOWN does the deletion. The matching key-up is consumed, so one
                    // press clears exactly one slot.
                    if (keyEvent.action != KeyEvent.ACTION_DOWN) {
                        return@setOnKeyListener true
                    }

                    pinItems
                        .lastOrNull { it.getPinChar().isNotEmpty() }
                        ?.also { it.setPinChar("") }

                    // Fires after any delete that leaves no digits, including a press when the PIN
                    // is already empty.
                    if (pin.isEmpty()) {
                        pinChangeListener?.onPinChanged("")
                    }
                    false
                }

                pinEdittext.setOnTouchListener { _, event ->
                    var consume = false
                    // A touch-down in the right half of the root puts the cursor at the end of the
                    // text, and one in the left half puts it at the start. For example, x 300 on a
                    // root 400 wide gives 0.75, so the cursor goes to the end.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        consume = true

                        val touchPosition = event.x / binding.root.width

                        pinEdittext.setSelection(if (touchPosition >= 0.5f) {
                            pinEdittext.text?.length ?: 0
                        } else {
                            0
                        })

                        pinEdittext.performClick()
                    }

                    consume
                }
            }
    }

    /**
     * Filters the input to digits first, so more than six digits become empty and change nothing.
     * Two to six digits, as from a paste, clear the field and every slot, then fill the slots from
     * left to right. A single digit goes into the first empty slot, or overwrites the last slot
     * when all are full.
     */
    fun setPin(sequence: CharSequence?) {
        sequence
            ?.let { it.digitsOnly() }
            ?.also {
                if(it.length > 1) {
                    binding.pinEdittext.setText(null)
                    pinItems.forEach { pinItem -> pinItem.setPinChar("") }
                }
            }
            ?.forEach {
                if (it.isDigit()) {
                    val pinItem = pinItems.firstOrNull { item -> item.getPinChar().isEmpty() }
                        ?: pinItems.last()
                    pinItem.setPinChar(it.toString())

                    // Scrolls so the viewport's right edge sits half a slot past the filled slot's
                    // right edge. For example, slot x 300, width 40 and viewport 200 give a scroll
                    // of 160, which shows 160 to 360.
                    binding.scrollView.smoothScrollTo(
                        pinItem.x.toInt() - binding.scrollView.width + (pinItem.width * 1.5).toInt(),
                        0
                    )

                    // Reports the PIN after every digit placed while the last slot is filled, so
                    // overwriting the last digit reports again.
                    if (pinItems.last().getPinChar().isNotEmpty()) {
                        pinChangeListener?.onPinChanged(pin)
                    }
                }
            }
    }

    companion object {
        private const val defaultValue = 0

        // Keeps only the digits; yields an empty sequence when more than six remain.
        private fun CharSequence.digitsOnly() : CharSequence {
            val seqResult = StringBuilder()
            forEach { if (it.isDigit()) {
                seqResult.append(it)
            } }

            return if (seqResult.length > 6) {
                ""
            } else {
                seqResult
            }
        }
    }

    interface PinChangeListener {
        fun onPinChanged(pin: String)
    }
}
