/*
 * Builds one expandable row: a header with a name, and below it one HTML-rendered text line per
 * service. Construction inflates the layout into this LinearLayout and injects AnimationUtil.
 * setData must then be called to fill the row and wire the expand button. Clicks toggle the row by
 * reading the content's current visibility, and animateExpansion rotates the arrow and shows or
 * hides the content.
 */
package au.com.zenroto.android.feature.locations.ui.view

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil
import au.com.zenroto.android.feature.locations.ui.R
import au.com.zenroto.android.feature.locations.ui.databinding.PolServiceItemBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import toothpick.Toothpick

class PolServiceItemView(context: Context) : LinearLayout(context) {

    @Inject
    lateinit var animationUtil: AnimationUtil

    /**
     * The layout is inflated without attaching and then added by hand, so the binding wraps the
     * inflated root, which becomes this view's child.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.pol_service_item, this, false).let {
        addView(it)
        PolServiceItemBinding.bind(it)
    }

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    interface PolServiceItemViewListener {
        fun onExpandRequested(view: PolServiceItemView)
    }

    fun setData(
        listener: PolServiceItemViewListener,
        name: String,
        services: List<String>,
        firstEntry: Boolean
    ) {
        // Only the first row hides its separator, so no line is drawn above the top entry.
        binding.polServiceItemSeparator.isVisible = !firstEntry
        binding.polServiceItemName.text = name

        // New text views are appended to whatever the container already holds, so a second setData
        // call adds the services again.
        for (service in services) {
            val serviceTextView = TextView(context, null, 0, R.style.POL_PRIMARY_ATTRIBUTE)
            service.let {
                // Strips leading and trailing spaces and control characters
                val text = it.trim { char -> char <= ' ' }
                serviceTextView.text = Html.fromHtml(text)
            }
            serviceTextView.setPadding(0, 2.dpToPx(context), 0, 6.dpToPx(context))
            binding.polServiceItemContent.addView(serviceTextView)
        }

        binding.expandBtn.clicks().subscribe {
            // Expanded state is read from the content's visibility rather than stored, so the
            // listener hears only about hidden-to-shown changes.
            val expanded = binding.polServiceItemContent.isVisible
            if (!expanded) {
                listener.onExpandRequested(this)
            }

            animateExpansion(!expanded)
        }
    }

    fun animateExpansion(expand: Boolean) {
        // Expanding spins the arrow from 0 to 180 degrees about its centre, and collapsing spins
        // it back. The collapse spin happens only if the content is visible, so collapsing an
        // already hidden row leaves the arrow still.
        if (expand || !expand && binding.polServiceItemContent.isVisible) {
            val rotateAnimation = RotateAnimation(
                if (expand) 0f else 180f, if (expand) 180f else 0f,
                binding.polServiceItemExpand.run { width / 2 }.toFloat(),
                binding.polServiceItemExpand.run { height / 2 }.toFloat()
            )
            rotateAnimation.duration = 200
            // fillAfter keeps the arrow at its final angle once the 200 ms animation ends, instead
            // of snapping back.
            rotateAnimation.fillAfter = true
            rotateAnimation.isFillEnabled = true
            binding.polServiceItemExpand.startAnimation(rotateAnimation)
        }

        if (expand) {
            animationUtil.expand(binding.polServiceItemContent)
        } else {
            animationUtil.collapse(binding.polServiceItemContent)
        }
    }
}
