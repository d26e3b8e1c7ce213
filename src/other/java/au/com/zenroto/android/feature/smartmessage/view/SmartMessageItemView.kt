/*
 * Card view that inflates the smart message layout into itself and fills it from a SmartMessage.
 * After construction the caller invokes build, which picks animated, static or no media and shows
 * the title, body and up to two action buttons according to which fields are present. It then
 * derives both divider visibilities from the views it has just set, so those steps must stay last.
 * Width is capped at a dimension resource while measuring, and button taps are forwarded to the
 * optional listener.
 */
package au.com.zenroto.android.feature.smartmessage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.ui.getLottieFile
import au.com.zenroto.android.feature.smartmessage.databinding.ViewItemSmartMessageBinding
import au.com.zenroto.android.feature.smartmessagemodel.model.getAppImageUrl
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import coil.imageLoader
import coil.request.ImageRequest
import com.jakewharton.rxbinding4.view.clicks

class SmartMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewItemSmartMessageBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_smart_message, this)
        // Binding is bound to this view itself because inflate attached the layout as its
        // children.
        binding = ViewItemSmartMessageBinding.bind(this)
    }

    override fun getMaxWidth() =
        context.resources.getDimensionPixelSize(R.dimen.smart_message_max_width)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // A max width below 1 means no cap; otherwise the cap applies only when the parent offers
        // more. For example, with a cap of 400px and an offered 1080px, a 400px spec is measured;
        // with an offered 300px the original spec is used.
        return if (getMaxWidth() < 1 || getMaxWidth() >= size) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            // The parent's mode is kept, so an EXACTLY spec becomes exactly the capped width.
            val maxWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMaxWidth(), widthMode)
            super.onMeasure(maxWidthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * A null message skips the media block and hides the title, body and both buttons; the
     * dividers are then derived from those hidden views.
     */
    fun build(smartMessage: SmartMessage?, listener: SmartMessageViewListener?) {
        smartMessage?.let {
            val animationURL = smartMessage.animationUrl.orEmpty()
            val appImageURL = smartMessage.getAppImageUrl().orEmpty()
            when {
                // An animation URL takes priority: the app image is loaded as the animation's
                // background, and the static image view stays hidden.
                animationURL.isNotBlank() -> {
                    binding.smartMessageImage.isGone = true
                    binding.smartMessageLottieViews.isVisible = true
                    val imageLoader = context.imageLoader
                    val imageRequest = ImageRequest.Builder(binding.smartMessageLottieBackground.context)
                        .data(appImageURL)
                        .target(binding.smartMessageLottieBackground)
                        .build()
                    imageLoader.enqueue(imageRequest)
                    // When no Lottie file is resolved for the URL, the animation view keeps
                    // whatever it already had.
                    val lottieFile = getLottieFile(animationURL)
                    lottieFile?.run{
                        binding.smartMessageLottie.setAnimation(lottieFile)
                    }
                }
                // This request carries the failure listener, which hides the image again if
                // loading fails.
                appImageURL.isNotBlank() -> {
                    binding.smartMessageImage.isVisible = true
                    binding.smartMessageLottieViews.isVisible = true
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(binding.smartMessageImage.context)
                        .data(appImageURL)
                        .target(binding.smartMessageImage)
                        .listener(SmartMessageImageListener(binding))
                        .build()
                    imageLoader.enqueue(request)
                    binding.smartMessageLottieViews.isGone = true
                }
                else -> {
                    binding.smartMessageImage.isGone = true
                    binding.smartMessageLottieViews.isGone = true
                }
            }
        }
        // Emptiness, not blankness, is tested, so a whitespace-only title is still shown.
        if (smartMessage?.title.isNullOrEmpty().not()) {
            binding.smartMessageTitle.text = smartMessage!!.title
            binding.smartMessageTitle.isVisible = true
        } else {
            binding.smartMessageTitle.isGone = true
        }
        if (smartMessage?.body.isNullOrEmpty().not()) {
            binding.smartMessageBody.text = smartMessage!!.body
            binding.smartMessageBody.isVisible = true
        } else {
            binding.smartMessageBody.isGone = true
        }
        // A button is shown only if its URL is not blank and its title is not empty; a
        // primaryActionUrl of "" with a title of "Open" hides the button.
        val primaryActionTitle = if (smartMessage?.primaryActionUrl.isNullOrBlank()){
            null
        } else {
            smartMessage?.primaryActionTitle
        }
        if (primaryActionTitle.isNullOrEmpty().not()) {
            binding.smartMessagePrimaryBtn.text = primaryActionTitle
            binding.smartMessagePrimaryBtn.isVisible = true
        } else {
            binding.smartMessagePrimaryBtn.isGone = true
        }
        // The true flag marks a primary tap; the secondary handler passes false.
        binding.smartMessagePrimaryBtn.clicks().subscribe {
            smartMessage?.let {
                listener?.onActionClicked(it, true)
            }
        }
        val secondaryActionTitle = if (smartMessage?.secondaryActionUrl.isNullOrBlank()){
            null
        } else {
            smartMessage?.secondaryActionTitle
        }
        if (secondaryActionTitle.isNullOrEmpty().not()) {
            binding.smartMessageSecondaryBtn.text = secondaryActionTitle
            binding.smartMessageSecondaryBtn.isVisible = true
        } else {
            binding.smartMessageSecondaryBtn.isGone = true
        }
        binding.smartMessageSecondaryBtn.clicks().subscribe {
            smartMessage?.let {
                listener?.onActionClicked(it, false)
            }
        }
        val isDividerTextNeeded = binding.smartMessageTitle.isVisible || binding.smartMessageBody.isVisible
        // The text divider is hidden when there is no title or body, or when only the secondary
        // button shows.
        val dividerTextVisibility = if (!isDividerTextNeeded
            || (binding.smartMessagePrimaryBtn.isVisible.not()
                    && binding.smartMessageSecondaryBtn.isVisible)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.dividerText.visibility = dividerTextVisibility

        val isDividerButtonNeeded = binding.smartMessagePrimaryBtn.isVisible && binding.smartMessageSecondaryBtn.isVisible
        // Visible whenever at least one button is visible.
        val dividerButtonVisibility = if (isDividerButtonNeeded
            || binding.smartMessagePrimaryBtn.isVisible
                    || binding.smartMessageSecondaryBtn.isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.dividerButton.visibility = dividerButtonVisibility

    }

    /**
     * Callback implemented by the host; build only ever calls onActionClicked, passing the message
     * and whether the primary button was tapped.
     */
    interface SmartMessageViewListener {
        fun onActionClicked(smartMessage: SmartMessage, toDismiss: Boolean)
        fun onLinkClicked(keyValueTitle: String, keyValueText: String, toDismiss: Boolean)
        fun onIndexSelected(index: Int)
    }
}
