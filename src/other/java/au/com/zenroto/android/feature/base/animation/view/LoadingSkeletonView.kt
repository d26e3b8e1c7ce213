/*
 * Pulses three skeleton placeholder rows between full and half alpha while content loads. The
 * constructor inflates the rows into this view and prepares two endlessly reversing animators
 * moving in opposite directions; startLoading shows the view, attaches listeners copying each
 * animator's value onto all rows and starts both, while stopLoading hides the view, detaches the
 * listeners and cancels both.
 */
package au.com.zenroto.android.feature.base.animation.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.animation.databinding.LoadingSkeletonBinding

class LoadingSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LoadingSkeletonBinding
    private val alphaDownAnimator: ValueAnimator
    private val alphaUpAnimator: ValueAnimator

    init {
        // Passing this as root attaches the inflated rows as children, which is what lets
        // bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.loading_skeleton, this)
        val resources = this.resources
        binding = LoadingSkeletonBinding.bind(this)

        // The height given as WRAP_CONTENT is replaced at once by a fixed dimension; only the
        // width wraps.
        this.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            height = resources.getDimensionPixelSize(R.dimen.AP_16_unit)
        }
        this.orientation = LinearLayout.VERTICAL

        // With REVERSE and INFINITE repeats each animator ping-pongs in 500 ms legs: down runs 1 →
        // 0.5 → 1, up runs 0.5 → 1 → 0.5.
        alphaDownAnimator = ValueAnimator.ofFloat(1.0f, 0.5f)
        alphaUpAnimator = ValueAnimator.ofFloat(0.5f, 1.0f)

        alphaDownAnimator.duration = 500
        alphaDownAnimator.repeatCount = ValueAnimator.INFINITE

        alphaDownAnimator.repeatMode = ValueAnimator.REVERSE
        alphaUpAnimator.duration = 500
        alphaUpAnimator.repeatCount = ValueAnimator.INFINITE
        alphaUpAnimator.repeatMode = ValueAnimator.REVERSE
    }

    /**
     * stop the loading animation
     */
    fun stopLoading() {
        this.visibility = View.GONE
        alphaUpAnimator.removeAllUpdateListeners()
        alphaDownAnimator.removeAllUpdateListeners()
        alphaUpAnimator.cancel()
        alphaDownAnimator.cancel()
    }

    /**
     * start the loading animation
     */
    fun startLoading() {
        this.visibility = View.VISIBLE

        // Every call adds one more listener per animator; they are only removed by stopLoading.
        alphaDownAnimator.addUpdateListener {
            binding.skeletonLoadingRow1.alpha = alphaDownAnimator.animatedValue as Float
            binding.skeletonLoadingRow2.alpha = alphaDownAnimator.animatedValue as Float
            binding.skeletonLoadingRow3.alpha = alphaDownAnimator.animatedValue as Float
        }
        alphaDownAnimator.start()

        alphaUpAnimator.addUpdateListener {
            binding.skeletonLoadingRow1.alpha = alphaUpAnimator.animatedValue as Float
            binding.skeletonLoadingRow2.alpha = alphaUpAnimator.animatedValue as Float
            binding.skeletonLoadingRow3.alpha = alphaUpAnimator.animatedValue as Float
        }
        alphaUpAnimator.start()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
