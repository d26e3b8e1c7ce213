/*
 * A ConstraintLayout that shows one smart message as a card, with its width capped by a dimension
 * resource. build() fills the image or Lottie animation, the title, the body and up to two action
 * buttons from a SmartMessage, and shows each part only when it has data. The divider and the text
 * view are derived from the visibilities already set, so they are set last. Button clicks go to
 * the SmartMessageViewListener with a primary or secondary flag.
 */
package au.com.zenroto.android.feature.smartmessage.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.base.helper.ui.getLottieFile
import au.com.zenroto.android.feature.smartmessage.R
import au.com.zenroto.android.feature.smartmessage.databinding.ViewItemSmartMessageBinding
import au.com.zenroto.android.feature.smartmessage.model.getAppImageUrl
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import coil.load
import com.jakewharton.rxbinding4.view.clicks
import kotlin.jvm.JvmOverloads

class SmartMessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The children are inflated straight into this view, which acts as their parent.
     */
    val binding: ViewItemSmartMessageBinding =
            ViewItemSmartMessageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaces ConstraintLayout's max width with a dimension resource, read again on each call.
     */
    override fun getMaxWidth(): Int = context.resources.getDimensionPixelSize(R.dimen.maximum_content_max_width)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = maxWidth

        // This only narrows the width. With a 600px max and a 1080px spec width, the view measures
        // at 600 in the same mode. A max of 0, or one at least as wide as the spec, leaves the
        // spec unchanged.
        if (maxWidth in 1 until widthSize) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, widthMode), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Bind the [SmartMessage] and the [SmartMessageViewListener] that implements the actions
     *
     * @param smartMessage The [SmartMessage] to show
     * @param smartMessageViewListener The [SmartMessageViewListener] for the callback
     */
    fun build(
        smartMessage: SmartMessage?,
        smartMessageViewListener: SmartMessageViewListener?
    ) = with(binding) {
        // Load images
        if (smartMessage != null) {
            // Missing values become empty strings, so the when below can test them with
            // isNotBlank.
            val animationUrl = smartMessage.animationUrl.orEmpty()
            val appImageUrl = smartMessage.getAppImageUrl().orEmpty()

            // The animation takes priority. When both URLs are set, the animation branch runs,
            // shows the group at once and loads the app image without a listener.
            when {
                // Lottie animation
                animationUrl.isNotBlank() -> {
                    binding.image.isVisible = false
                    binding.group.isVisible = true

                    appImage.load(appImageUrl)

                    // If no Lottie file is returned, the animation is left unchanged.
                    animationUrl.getLottieFile()?.let {
                        animation.setAnimation(it)
                    }
                }

                // Image
                appImageUrl.isNotBlank() -> {
                    binding.image.isVisible = true
                    // Hidden before the load starts. SmartMessageImageListener then sets the final
                    // group visibility, within load() when the image is already in memory.
                    binding.group.isVisible = false

                    // Only load image (without lottie) to check if image will be load
                    image.load(appImageUrl) {
                        listener(SmartMessageImageListener(binding))
                    }
                }

                else -> {
                    binding.image.isVisible = false
                    binding.group.isVisible = false
                }
            }
        }

        // From here on, a null message hides the title, the body and both actions, while the image
        // block above is skipped and keeps its earlier visibilities.
        val titleText = smartMessage?.title
        if (titleText.isNullOrEmpty()) {
            title.isVisible = false
        } else {
            title.isVisible = true
            title.text = titleText
        }

        val bodyText = smartMessage?.body
        if (bodyText.isNullOrEmpty()) {
            messageBody.isVisible = false
        } else {
            messageBody.isVisible = true
            messageBody.text = bodyText
        }

        // let without ?. runs even when the message is null, so every access inside still uses ?.
        smartMessage.let { smartMessage ->

            val primaryActionLabel = smartMessage?.primaryActionTitle
            val primaryActionUrl = smartMessage?.primaryActionUrl
            // A label is shown only with a non-blank URL. The label "Track" with the URL " "
            // yields null and hides the button, and an empty label is hidden by isNullOrEmpty
            // below.
            val primaryActionReturn = if (primaryActionLabel != null &&
                primaryActionUrl != null && primaryActionUrl.isNotBlank()
            ) {
                primaryActionLabel
            } else {
                null
            }

            if (primaryActionReturn.isNullOrEmpty()) {
                actionPrimary.isVisible = false
            } else {
                actionPrimary.isVisible = true
                actionPrimary.text = primaryActionReturn
            }

            // A click reports the bound message with isPrimary true, and is ignored when the
            // message is null.
            actionPrimary.clicks().subscribe {
                smartMessage?.let {
                    smartMessageViewListener?.onActionClicked(it, true)
                }
            }

            val secondaryActionLabel = smartMessage?.secondaryActionTitle
            val secondaryActionUrl = smartMessage?.secondaryActionUrl
            val secondaryActionReturn = if (secondaryActionLabel != null &&
                secondaryActionUrl != null && secondaryActionUrl.isNotBlank()
            ) {
                secondaryActionLabel
            } else {
                null
            }

            if (secondaryActionReturn.isNullOrEmpty()) {
                actionSecondary.isVisible = false
            } else {
                actionSecondary.isVisible = true
                actionSecondary.text = secondaryActionReturn
            }

            // Works like the primary button, but reports isPrimary false.
            actionSecondary.clicks().subscribe {
                smartMessage?.let {
                    smartMessageViewListener?.onActionClicked(it, false)
                }
            }
        }

        // Hidden without text, or when only the secondary action is shown
        actionDivider.isVisible = (title.isVisible || messageBody.isVisible) &&
            !(!actionPrimary.isVisible && actionSecondary.isVisible)
        // Reads the button visibilities set above, so this line must stay after both action
        // blocks.
        text.isVisible = actionPrimary.isVisible || actionSecondary.isVisible
    }

    /**
     * Of these callbacks, build() calls only onActionClicked.
     */
    interface SmartMessageViewListener {
        fun onActionClicked(smartMessage: SmartMessage, isPrimary: Boolean)
        fun onLinkClicked(title: String?, messageId: String?, isPrimaryAction: Boolean)
        fun onSmartMessageRemoved(position: Int)
    }
}
