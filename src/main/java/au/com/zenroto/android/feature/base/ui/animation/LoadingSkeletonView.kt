/*
 * A vertical skeleton placeholder whose three lines pulse in alpha between 1 and 0.5. Two looping
 * animators run in opposite phase: the top and bottom lines dim while the middle line brightens,
 * reversing every 500 ms. Callers pair startAnimations with stopAnimations, which hides the view.
 */
package au.com.zenroto.android.feature.base.ui.animation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import au.com.zenroto.android.feature.base.ui.animation.databinding.LoadingSkeletonBinding

class LoadingSkeletonView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = Constants.DEFAULT_VALUE
): LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * The two-argument inflate attaches the skeleton lines straight onto this view.
	 */
	private val binding =
		LoadingSkeletonBinding.inflate(LayoutInflater.from(context), this)
	private val fadeOutAnimator: ValueAnimator?
	private val fadeInAnimator: ValueAnimator?

	init {
		// The height is fixed from a dimension resource and does not wrap the content.
		layoutParams =
			LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT
			).apply { height = resources.getDimensionPixelSize(R.dimen.loadingSkeletonViewPaddingLarge) }
		orientation = VERTICAL

		fadeOutAnimator = ValueAnimator.ofFloat(1f, .5f)
		fadeInAnimator = ValueAnimator.ofFloat(.5f, 1f)

		fadeOutAnimator?.apply {
			duration = 500
			repeatCount = ValueAnimator.INFINITE
			// INFINITE with REVERSE makes the value swing back and forth until cancel is called.
			repeatMode = ValueAnimator.REVERSE
		}

		fadeInAnimator?.apply {
			duration = 500
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.REVERSE
		}
	}

	fun stopAnimations() {
		visibility = GONE
		fadeInAnimator?.cancel()
		fadeOutAnimator?.cancel()
		fadeInAnimator?.removeAllUpdateListeners()
		fadeOutAnimator?.removeAllUpdateListeners()
	}

	fun startAnimations() {
		visibility = VISIBLE
		fadeOutAnimator?.apply {
			// Each start adds a new listener, and stopAnimations removes them all so that restarts
			// do not stack updates.
			addUpdateListener {
				val value = animatedValue as Float
				binding.skeletonLineTop.alpha = value
				binding.skeletonLineBottom.alpha = value
			}
			start()
		}
		fadeInAnimator?.apply {
			addUpdateListener { binding.skeletonLineMiddle.alpha = animatedValue as Float }
			start()
		}
	}

	companion object Constants {
		const val DEFAULT_VALUE = 0
	}
}
