/*
 * A collapsible row that shows a group name above a list of services, each given as HTML and
 * rendered as a styled text line. setData fills the list and wires the expand button.
 * animateExpansion rotates the chevron and expands or collapses the list through the injected
 * AnimationUtil. Whether the row is open is read from the list's visibility, not stored. Before
 * opening, the row notifies its listener, passing itself.
 */
package au.com.zenroto.android.feature.locations.view

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.locations.databinding.PolServiceItemBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import toothpick.Toothpick

class PolServiceItemView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    val binding: PolServiceItemBinding

    @Inject
    lateinit var animationUtil: AnimationUtil


    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the returned view is the layout root itself, which is then
        // added by hand and bound below.
        val view = inflater.inflate(R.layout.pol_service_item, this, false)
        addView(view)

        binding = PolServiceItemBinding.bind(view)
        // Fills animationUtil from the opened scopes; it must run before any animateExpansion
        // call, or the lateinit field throws.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    fun setData(
        listener: PolServiceItemViewListener,
        name: String,
        services: List<String>,
        firstEntry: Boolean,
    ) {
        // Only the first entry of a sequence omits the separating divider.
        binding.divider.visibility = if (firstEntry) View.GONE else View.VISIBLE
        binding.groupName.text = name
        services.forEach {
            binding.serviceList.addView(
                TextView(
                    context,
                    null,
                    0,
                    R.style.AP_Text_Body
                ).apply {
                    // Services are HTML; surrounding control characters and spaces are stripped first
                    text = Html.fromHtml(it.trim { ch -> ch <= ' ' })
                    // 2dp above and 6dp below each service line.
                    setPadding(0, dpToPx(2, context), 0, dpToPx(6, context))
                }
            )
        }


        binding.expandBtn.clicks()
            .subscribe {
                val isExpanded = binding.serviceList.visibility == View.VISIBLE
                if (!isExpanded) {
                    // The listener hears only about opening, and before the animation starts.
                    listener.onExpandRequested(this@PolServiceItemView)
                }
                animateExpansion(!isExpanded)
            }
    }

    fun animateExpansion(isExpanded: Boolean) {
        // Opening always spins the chevron; closing spins it only if the list is showing, so
        // closing an already-closed row leaves the chevron alone.
        if (isExpanded || !isExpanded && binding.serviceList.visibility == View.VISIBLE) {
            // Expanding turns 0 to 180 degrees, collapsing turns 180 to 0, pivoting on the
            // chevron's centre.
            val rotation = RotateAnimation(
                if (isExpanded) 0F else 180F,
                if (isExpanded) 180F else 0F,
                (binding.chevron.width / 2).toFloat(),
                (binding.chevron.height / 2).toFloat()
            )
            rotation.duration = 200
            // Keeps the final angle after the 200 ms animation ends instead of snapping back.
            rotation.fillAfter = true
            rotation.isFillEnabled = true
            binding.chevron.startAnimation(rotation)
        }
        if (isExpanded) {
            animationUtil.expand(binding.serviceList)
        } else {
            animationUtil.collapse(binding.serviceList)
        }
    }

    interface PolServiceItemViewListener {
        fun onExpandRequested(view: PolServiceItemView)
    }
}
