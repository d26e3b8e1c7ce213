/*
 * Implements a dismissible banner that slides in from above its laid-out position and slides back
 * up to hide itself. show() makes it visible, animates it into place and schedules an automatic
 * hide after thirty seconds on a main-thread Handler. hide() cancels that pending callback, so the
 * order of show and hide calls decides which one wins. The message text and the icon, chosen from
 * AlertType, are set separately and do not affect the animation.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.click.ClickDispatcher
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.view.databinding.ViewLeprechaunBinding

class LeprechaunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the delayed auto-hide; it is created without an explicit Looper, so it posts to the
     * looper of the constructing thread.
     */
    private val handler: Handler = Handler()

    val binding: ViewLeprechaunBinding
    private var hideRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_leprechaun, this)
        binding = ViewLeprechaunBinding.bind(this)

        isClickable = true
    }

    private val viewHeight: Float
        get() {
            // Before the first layout, height is 0, so the view measures itself. Passing 0 as the
            // height spec means UNSPECIFIED, which lets the content choose its own height.
            val height: Int = if (this.height != 0) {
                this.height
            }
            else {
                // Not laid out yet: measure against the parent's width to get the height
                measure(
                    View.MeasureSpec.makeMeasureSpec((parent as View).measuredWidth, View.MeasureSpec.EXACTLY),
                    0
                )
                measuredHeight
            }

            return height.toFloat()
        }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding.leprechaunClose.setOnClickListener(ClickDispatcher(this, 13))
        // Only the icon is reset here; the alert property keeps its current value.
        setAlertType(AlertType.Success)
    }

    fun hide(animate: Boolean) {
        if (visibility == View.VISIBLE) {
            if (animate) {
                // Slides up by its own height over 300 ms. It becomes GONE only when the animation
                // ends, so it stays clickable while moving.
                animate()
                    .translationY(-viewHeight)
                    .setDuration(300)
                    .setInterpolator(ValueAnimator().interpolator)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }
                    }).start()
            } else {
                y = -viewHeight
                visibility = View.GONE
            }
        }

        // Runs even when the view is already hidden, so a manual hide always cancels the pending
        // auto-hide.
        hideRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    // The auto-hide posted by show().
    fun refresh(animate: Boolean) = hide(animate)

    fun setMessage(message: String) {
        // Html.fromHtml treats plain newlines as spaces, so they are turned into <br /> first.
        binding.messageText.text = Html.fromHtml(message.replace("\n", "<br />"))
    }

    var messageRes: CharSequence?
        get() = binding.messageText.text
        set(value) {
            // Sets the text as given, without HTML parsing.
            binding.messageText.text = value
        }

    var alert: AlertType = AlertType.Success
        set(value) {
            field = value
            setAlertType(value)
        }

    fun changeType(alertType: AlertType) {
        alert = alertType
    }

    fun show() {
        visibility = View.VISIBLE
        // Setting y to -height puts the view just above its own top edge. For example, a 120 px
        // banner starts at y = -120, then translationY animates back to 0.
        y = -viewHeight
        animate()
            .translationY(0f)
            .setDuration(500)
            .setInterpolator(ValueAnimator().interpolator)
            .setListener(null).start()

        // Removes the earlier timer so repeated show() calls restart the 30 000 ms countdown
        // instead of stacking several hides.
        hideRunnable?.let {
            handler.removeCallbacks(it)
        }
        hideRunnable = Runnable { refresh(true) }
        handler.postDelayed(hideRunnable!!, 30 * DateUtils.SECOND_IN_MILLIS)
    }

    fun setAlertType(alertType: AlertType) {

        // Only the icon changes; the alert field is not updated by this call.
        binding.leprechaunIcon.setImageDrawable(resources.getDrawable(alertType.iconId, null))
    }

    enum class AlertType(@DrawableRes val iconId: Int) {
        Success(R.drawable.ic_leprechaun_success),
        Error(R.drawable.ic_error),
        Alert(R.drawable.ic_info_blue),
        Warning(R.drawable.ic_warning_orange)
    }


    companion object {
        const val VISIBLE: Int = 0
    }
}
