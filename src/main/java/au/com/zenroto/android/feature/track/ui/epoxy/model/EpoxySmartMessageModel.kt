/*
 * Renders the first entry of a smart message list as an Epoxy card, and hides the card when the
 * list is null or empty. bind builds the message view and routes icon clicks to the listener. It
 * also keeps the message view's Lottie animation view, but only when that view is visible. play
 * and unbind then act on that kept view. dismiss sets a flag that unbind reads to choose the frame
 * the animation is left on, so it only matters if it is called before the model is unbound.
 * measureHeight inflates a separate, detached copy of the layout to compute a height without
 * touching any bound view.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewCardSmartMessageBinding
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks

@EpoxyModelClass
abstract class EpoxySmartMessageModel :
    EpoxyModelWithHolder<EpoxySmartMessageModel.EpoxySmartMessageModelHolder>() {

    @EpoxyAttribute
    var smartMessages: List<SmartMessage?>? = null

    @EpoxyAttribute
    var listener: SmartMessageItemView.SmartMessageViewListener? = null

    /**
     * Set in bind to the visible animation view, or to null, so play and unbind do nothing when no
     * animation is shown.
     */
    private var lottieAnimation: LottieAnimationView? = null

    /**
     * Read and cleared only in unbind.
     */
    private var isDismissed: Boolean = false

    override fun getDefaultLayout() = R.layout.view_card_smart_message

    fun dismiss() {
        isDismissed = true
    }

    /**
     * Returns 0 when there are no messages. Otherwise the width is capped at the message view's
     * maxWidth and the height is unconstrained, so the result is the height the first message
     * needs at that width.
     */
    open fun measureHeight(context: Context): Int {
        return (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let {
            val binding = ViewCardSmartMessageBinding.bind(it.inflate(R.layout.view_card_smart_message, null, false))
            var measuredHeight = 0
            if (!smartMessages.isNullOrEmpty()) {
                // Only the first message is measured, matching what bind shows.
                binding.messageView.build(smartMessages?.get(0), listener)
                val widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(binding.messageView.maxWidth, View.MeasureSpec.AT_MOST)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                binding.root.measure(widthMeasureSpec, heightMeasureSpec)
                measuredHeight = binding.root.measuredHeight
            }
            measuredHeight
        }
    }

    fun play(skipToEnd: Boolean) {
        if (skipToEnd) {
            // Jumps straight to the final frame without playing.
            lottieAnimation?.progress = 1f
        } else {
            lottieAnimation?.playAnimation()
        }
    }

    override fun bind(holder: EpoxySmartMessageModelHolder) {
        holder.binding.run {
            // With no messages the whole card is hidden rather than showing an empty view.
            if (smartMessages.isNullOrEmpty()) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                messageView.build(smartMessages?.get(0), listener)
                // Clicks report the first message's type and id to onLinkClicked with the flag
                // true.
                icon.clicks().subscribe {
                    listener?.onLinkClicked(
                        smartMessages?.get(0)?.messageType,
                        smartMessages?.get(0)?.messageId,
                        true
                    )
                }

                with(messageView.binding) {
                    lottieAnimation = if (animation.visibility == View.VISIBLE) {
                        animation
                    } else {
                        null
                    }
                }
            }
        }
    }

    override fun unbind(holder: EpoxySmartMessageModelHolder) {
        super.unbind(holder)
        // Any running animation is cancelled first, so the progress set below is the frame left
        // showing.
        lottieAnimation?.run {
            cancelAnimation()
        }
        // A dismissed card is reset to the first frame; otherwise it is left on the final frame.
        if (isDismissed) {
            lottieAnimation?.progress = 0f
        } else {
            lottieAnimation?.progress = 1f
        }
        // Cleared so that a later unbind without a new dismiss leaves the animation on the final
        // frame.
        isDismissed = false
    }

    class EpoxySmartMessageModelHolder : EpoxyHolder() {
        /**
         * Assigned in bindView, which must run before bind reads it.
         */
        lateinit var binding: ViewCardSmartMessageBinding
        override fun bindView(view: View) {
            binding = ViewCardSmartMessageBinding.bind(view)
        }
    }
}
