/*
 * Renders the first smart message of a list as one Epoxy card and keeps that card's Lottie
 * animation under the model's control. bind either fills the card and wires its dismiss button to
 * the listener, or hides the card when there is no message. bind also saves the item's animation
 * view, and play, dismiss and unbind all act on that saved reference. dismiss only sets a flag,
 * which the next unbind reads to choose the rewind point and then clears. measureHeight builds its
 * own throwaway copy of the layout, so it works without any holder.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.databinding.ViewCardSmartMessageBinding
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.view.clicks

abstract class EpoxySmartMessageModel : EpoxyModelWithHolder<EpoxySmartMessageModel.EpoxySmartMessageModelHolder>() {
    /**
     * Only the element at index 0 is ever shown. Null or empty hides the card in bind and makes
     * measureHeight return 0.
     */
    var smartMessages: List<SmartMessage>? = null
    var listener: SmartMessageItemView.SmartMessageViewListener? = null
    /**
     * Set by dismiss, read once by unbind, then reset to false.
     */
    private var isDismissed: Boolean = false
    /**
     * bind sets this to null when the item's animation view is not visible, which turns play and
     * unbind into no-ops.
     */
    private var lottieAnimation: LottieAnimationView? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_card_smart_message
    }

    // Inflates the card off-screen and measures it to get its height
    open fun measureHeight(context: Context): Int {

        // Stays 0 when there is no message, because the measuring block is skipped.
        var height = 0

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {

            inflate(R.layout.view_card_smart_message, null, false).run {

                val binding = ViewCardSmartMessageBinding.bind(this)

                smartMessages?.takeIf { it.isNotEmpty() }?.apply {

                    binding.smartMessageItem.build(
                        smartMessage = get(0),
                        smartMessageViewListener = listener
                    )

                    // Width is capped at the item's maxWidth and height is unconstrained, so
                    // measuredHeight is the content's natural height at that width.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(binding.smartMessageItem.maxWidth, View.MeasureSpec.AT_MOST)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                    binding.root.measure(widthSpec, heightSpec)
                    height = binding.root.measuredHeight
                }
            }
        }

        return height
    }

    override fun bind(holder: EpoxySmartMessageModelHolder) {
        val binding = holder.binding

        smartMessages?.takeIf { it.isNotEmpty() }?.apply {
            binding.root.visibility = View.VISIBLE
            binding.smartMessageItem.build(
                smartMessage = get(0),
                smartMessageViewListener = listener
            )
            // Each click sends the first message's messageType and messageId to the listener with
            // flagDismiss true. The card is not hidden here.
            binding.dismissBtn.clicks().subscribe {
                listener?.onLinkClicked(
                    linkType = smartMessages?.get(0)?.messageType,
                    url = smartMessages?.get(0)?.messageId,
                    flagDismiss = true
                )
            }

            lottieAnimation = binding.smartMessageItem.binding.lottieAnimationView.takeIf { it.visibility == View.VISIBLE }
            // The early return makes the GONE branch below run only when there is no message.
            return
        }

        binding.root.visibility = View.GONE
    }

    override fun unbind(holder: EpoxySmartMessageModelHolder) {
        super.unbind(holder)
        lottieAnimation?.let {
            it.cancelAnimation()
        }

        // A dismissed card rewinds the animation to its start. Any other card is parked on its
        // last frame.
        if (isDismissed) {
            lottieAnimation?.progress = 0f
        } else {
            lottieAnimation?.progress = 1f
        }

        isDismissed = false
    }

    /**
     * Acts only after bind has captured a visible animation. skipToEnd jumps to the final frame
     * instead of playing.
     */
    fun play(skipToEnd: Boolean) {
        if (skipToEnd) {
            lottieAnimation?.progress = 1f
        } else {
            lottieAnimation?.playAnimation()
        }
    }

    fun dismiss() {
        isDismissed = true
    }

    class EpoxySmartMessageModelHolder : EpoxyHolder() {
        lateinit var binding: ViewCardSmartMessageBinding
        override fun bindView(view: View) {
            binding = ViewCardSmartMessageBinding.bind(view)
        }
    }
}
