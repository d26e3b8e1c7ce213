/*
 * A horizontal row with an indicator icon and a rule text that shows whether input satisfies a
 * validator. applyRule sets the text and validator and runs an initial check. Each validate call
 * re-runs the validator and animates the icon only when the result flips: a tick pops in on
 * becoming valid, and the icon shrinks and changes to a dot on becoming invalid.
 */
package au.com.zenroto.android.feature.base.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.databinding.ViewInlineValidationBinding

@SuppressLint("ResourceType")
class APInlineValidationView : LinearLayout {
    /**
     * Starts false and changes only inside validate.
     */
    var valid = false
        private set
    private lateinit var binding: ViewInlineValidationBinding
    /**
     * With no validator, every check is invalid.
     */
    var validator: ((String) -> Boolean)? = null

    constructor(context: Context) : super(context, null, 0) {
        initInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initInflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initInflate()
    }

    @SuppressLint("CheckResult")
    private fun initInflate() {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the root attaches the layout's children directly to this view.
        inflater.inflate(R.layout.view_inline_validation, this)
        val indicatorValidation = ViewBindings.findChildViewById<ImageView>(this, R.id.indicatorValidation)
        // The rule text is looked up only if the indicator was found, so a null points to the
        // first missing view.
        val textRule = indicatorValidation?.let { ViewBindings.findChildViewById<TextView>(this, R.id.textRule) }
        if (indicatorValidation == null || textRule == null) {
            val missingId = if (indicatorValidation == null) R.id.indicatorValidation else R.id.textRule
            // Construction fails, naming whichever required child id is missing.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ViewInlineValidationBinding(
            this, indicatorValidation, textRule)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

    }

    fun validate(text: String) {
        val indicator = binding.indicatorValidation
        val lastStatus = valid
        // Storing the previous result lets repeated identical results skip the animation entirely.
        valid = validator?.invoke(text) ?: false
        if (valid) {
            if (valid != lastStatus) {
                indicator.setImageDrawable(ContextCompat.getDrawable(indicator.context,
                    R.drawable.ic_tick_green_bg))
                // Starting from zero scale lets the tick grow in over 250 ms and overshoot
                // slightly.
                indicator.scaleX = 0f
                indicator.scaleY = 0f
                // setListener(null) removes the listener left by the invalid branch. Otherwise its
                // end callback could swap the tick back to a dot.
                indicator.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(250)
                    .setInterpolator(OvershootInterpolator())
                    .setListener(null).start()
            }
        } else if (valid != lastStatus) {
            indicator.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(100)
                .setInterpolator(null)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Scale is restored once the shrink ends, so the dot appears at full size.
                        indicator.scaleX = 1f
                        indicator.scaleY = 1f
                        indicator.setImageDrawable(ContextCompat.getDrawable(indicator.context,
                            R.drawable.ic_dot))
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).start()
        }
    }

    companion object {
        fun applyRule(view: APInlineValidationView, @StringRes ruleStringRes: Int, validator: (String) -> Boolean) {
            view.binding.textRule.text = view.context.getText(ruleStringRes)
            view.validator = validator
            // Validating an empty string resets the state. If the validator accepts "", the tick
            // animates at once.
            view.validate("")
        }
    }
}
