/*
 * Inflates view_inline_validation into itself and checks that the icon and label children exist,
 * throwing if either is missing. When both are present, the view makes itself a full-width
 * horizontal row with its children centred vertically.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class APInlineValidationView @JvmOverloads constructor(
     context: Context, attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_inline_validation, this)

        // Yields the first missing id, checking the icon before the label, or null after the row
        // has been set up.
        val missingId = run {
            if (ViewBindings.findChildViewById<ImageView>(this, R.id.imv_icon) == null) {
                R.id.imv_icon
            } else if (ViewBindings.findChildViewById<TextView>(this, R.id.txv_validation_label) == null) {
                R.id.txv_validation_label
            } else {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                return@run null
            }
        }
        if (missingId != null) {
            // getResourceName gives the full package:type/name form of the missing id.
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(missingId)))
        }
    }

    val valid: Boolean
        get() = false

}
