/*
 * Draws a horizontal progress bar with a circular indicator and a pulsing halo at the fill point.
 * The fraction in value splits the bar into a filled rect and an unfilled rect, and onDraw
 * rebuilds the layout from that fraction on every frame. Progress animators from
 * initProgressAnimation write value and redraw; when one ends, it starts any queued follow-up and
 * then the finish callbacks. The pulse AnimatorSet loops by restarting itself until it is
 * cancelled. setValue creates the pulse set on its first call, and the attach and detach callbacks
 * pause and resume it.
 */
package au.com.zenroto.android.feature.base.ui.view.pulseprogressbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs
import kotlin.math.max

class PulseProgressBar @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet? = null, styleAttrs: Int = 0
) : View(context, attributeSet, styleAttrs) {

    /**
     * onDraw asserts these are non-null, which holds because init creates all four.
     */
    private var barPainter: Paint? = null
    private var barUnfilledPainter: Paint? = null
    private var indicatorBgPainter: Paint? = null
    private var pulseIndicatorBgPainter: Paint? = null

    //parameters for bar
    private val barHeight = 14

    /**
     * The indicator spans two radii on each side of the split and one radius above and below the
     * bar, so it is a circle only while barHeight equals 2 * indicatorRadius (14 = 2 * 7).
     */
    private val indicatorRadius = 7f

    //bar corner radius and maximum pulse scale of the indicator
    private val cornerRadius = 8f
    /**
     * This also sets the space above the bar, 2 * 7 * 4 = 56 px, which leaves room for the pulse
     * to grow.
     */
    private val maxPulseScale = 4f

    //pulse animation duration
    private val pulseDuration = 1000L
    private val restDelay = 1500L
    private val startDelay = 200L

    /**
     * onDraw overwrites every edge, so these starting bounds are never drawn.
     */
    private val filledRect = RectF(Rect(0, 0, 0, barHeight))
    private val unfilledRect = RectF(Rect(0, 0, 0, barHeight))
    private val indicatorRect = RectF(Rect(0, 0, 0, 0))

    //value from outside
    internal var value: Float = 0f
    /**
     * This is set when a progress animation starts and directly by setValue.
     */
    private var finalProgress: Float = 0f
    private var progressAnimator: ValueAnimator? = null
    /**
     * Started and cleared when the current progress animation ends.
     */
    private var nextProgressAnimator: ValueAnimator? = null

    //pulse parameter
    internal var pulseAlpha: Int = 0
    /**
     * This starts at 0, so the pulse oval is scaled to nothing until the pulse animator first
     * updates.
     */
    internal var indicatorScale: Float = 0f
    var pulseAnimatorSet: AnimatorSet? = null
    /**
     * Remembers whether the pulse was running at detach, so that attach can resume it.
     */
    private var pulseResumeOnAttach = false
    /**
     * Runs after every progress animation ends, and detach resets it to a no-op.
     */
    private var onProgressFinish: () -> Unit = {}

    init {
        barPainter = Paint()
        barUnfilledPainter = Paint()
        indicatorBgPainter = Paint()
        pulseIndicatorBgPainter = Paint()

        // The get*Color methods return 0, a fully transparent color int, until the XML attributes
        // below replace it.
        barPainter?.color = getBarColor()
        indicatorBgPainter?.color = getIndicatorColor()
        pulseIndicatorBgPainter?.color = getIndicatorColor()
        barUnfilledPainter?.color = getBarUnFilledColor()

        // Defaults are black for the filled bar and white for the unfilled bar and the indicator.
        // The finally block recycles the TypedArray even if a lookup throws.
        context?.theme?.obtainStyledAttributes(
            attributeSet, R.styleable.pulseProgressBarAttrs, ZERO, ZERO
        )?.let {
            try {
                setBarColor(
                    it.getColor(
                        R.styleable.pulseProgressBarAttrs_pulsePrimaryColor, Color.BLACK
                    )
                )
                setBarUnFilledColor(
                    it.getColor(
                        R.styleable.pulseProgressBarAttrs_pulseSecondaryColor, Color.WHITE
                    )
                )
                setIndicatorColor(
                    it.getColor(
                        R.styleable.pulseProgressBarAttrs_pulseIndicatorColor, Color.WHITE
                    )
                )
            } finally {
                it.recycle()
            }
        }

        barPainter?.isAntiAlias = true
        indicatorBgPainter?.isAntiAlias = true
        pulseIndicatorBgPainter?.isAntiAlias = true
    }

    /**
     * Builds the animator but does not start it. Each frame writes value and redraws. The start
     * records targetProgress as finalProgress, so getFinalProgress reports the destination while
     * the bar is still moving.
     */
    fun initProgressAnimation(
        startProgress: Float,
        targetProgress: Float,
        onFinish: () -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(startProgress, targetProgress).apply {
            interpolator = CustomEasing()
            // Duration grows with distance: moving from 0.2 to 0.7 gives 0.5 * 2000 = 1000 ms,
            // after the 200 ms startDelay.
            duration = (abs(startProgress - targetProgress) * 2000).toLong()
            startDelay = this@PulseProgressBar.startDelay
            addUpdateListener {
                value = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setFinalProgress(targetProgress)
                }

                // The queued animator starts before the finish callbacks run, so the chained
                // movement begins even if a callback throws.
                override fun onAnimationEnd(animation: Animator) {
                    nextProgressAnimator?.start()
                    nextProgressAnimator = null
                    onProgressFinish.invoke()
                    onFinish.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Pulse animation init
     */
    fun initPulseAnimation(): AnimatorSet {
        // Over pulseDuration, the halo grows from 1x to 4x while its alpha fades from 77 of 255 to
        // 0. It expands and vanishes, fast at first because of the deceleration.
        val scaler = ValueAnimator.ofFloat(1f, maxPulseScale).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                indicatorScale = it.animatedValue as Float
                invalidate()
            }
        }

        val alpha = ValueAnimator.ofInt(77, 0).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pulseAlpha = it.animatedValue as Int
                invalidate()
            }
        }

        // Captured by the listener to tell a cancel from a natural end, because Android also
        // reports onAnimationEnd after onAnimationCancel.
        var pulseCancelled = false
        return AnimatorSet().apply {
            removeAllListeners()
            playTogether(scaler, alpha)
            duration = pulseDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (pulseCancelled) return
                    // The first run has no delay, and every later run waits 1500 ms.
                    startDelay = restDelay
                    start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    pulseCancelled = true
                }

                // Starting again after a cancel clears the flag, so the loop continues.
                override fun onAnimationStart(animation: Animator) {
                    pulseCancelled = false
                }
            })
        }
    }

    /**
     * Calculate view's width and height
     */
    fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // With the constants, 4 * 7 * 2 + 14 / 2 = 56 + 7 = 63 using integer division. The wanted
        // height is then 126 plus vertical padding.
        val pulseDiameter = maxPulseScale * indicatorRadius * 2 + barHeight / 2
        // An UNSPECIFIED width also falls to the padded height formula, while an AT_MOST width
        // takes all the space offered.
        return when (specMode) {
            MeasureSpec.EXACTLY -> {
                specSize
            }
            MeasureSpec.AT_MOST -> {
                if (isWidth) {
                    specSize
                } else {
                    (pulseDiameter * 2).toInt() + paddingTop + paddingBottom
                }
            }
            else -> {
                (pulseDiameter * 2).toInt() + paddingTop + paddingBottom
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is cleared first, so one detach causes only one resume.
        if (pulseResumeOnAttach) {
            pulseResumeOnAttach = false
            pulseAnimatorSet?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This is read before cancel, because isStarted is false once the set is cancelled.
        pulseResumeOnAttach = pulseAnimatorSet?.isStarted == true
        pulseAnimatorSet?.cancel()
        // Stops the progress callbacks and the finish listener from reaching a detached view.
        progressAnimator?.removeAllListeners()
        onProgressFinish = {}
    }

    override fun onDraw(canvas: Canvas) {
        // The split is paddingLeft + value * content width, truncated and never left of
        // paddingLeft. With a width of 300, paddings of 10 and value 0.5: 10 + 0.5 * 280 = 150, so
        // the filled bar is 10–150, the unfilled bar 150–290 and the indicator 122–178.
        unfilledRect.right = (measuredWidth - paddingRight).toFloat()
        unfilledRect.left = (max(
            paddingLeft + value * (measuredWidth - paddingRight - paddingLeft),
            paddingLeft.toFloat()
        )).toInt().toFloat()
        filledRect.right = unfilledRect.left
        filledRect.left = paddingLeft.toFloat()

        indicatorRect.right = filledRect.right + indicatorRadius * 2
        indicatorRect.left = filledRect.right - indicatorRadius * 2

        unfilledRect.top = paddingTop + indicatorRadius * 2 * maxPulseScale
        unfilledRect.bottom = paddingTop + barHeight + (indicatorRadius * 2 * maxPulseScale)

        filledRect.bottom = unfilledRect.bottom
        filledRect.top = unfilledRect.top

        // The indicator reaches one radius beyond the bar: top paddingTop + 49, bottom paddingTop
        // + 77.
        indicatorRect.top = (indicatorRadius * 2 * maxPulseScale) - indicatorRadius + paddingTop
        indicatorRect.bottom = barHeight + (indicatorRadius * 2 * maxPulseScale) + indicatorRadius + paddingTop

        // The filled rect is painted first, then the unfilled rect, then the solid indicator on
        // top.
        canvas.drawRoundRect(filledRect, cornerRadius, cornerRadius, barPainter!!)
        canvas.drawRoundRect(unfilledRect, cornerRadius, cornerRadius, barUnfilledPainter!!)
        canvas.drawOval(indicatorRect, indicatorBgPainter!!)
        // Scaling about the indicator centre affects only the pulse oval, because it is the last
        // thing drawn.
        canvas.scale(
            indicatorScale,
            indicatorScale,
            (indicatorRect.left + indicatorRect.right) / 2,
            (indicatorRect.bottom + indicatorRect.top) / 2
        )
        pulseIndicatorBgPainter?.let {
            // Overrides the alpha in the pulse paint's color on every frame.
            it.alpha = pulseAlpha
            canvas.drawOval(indicatorRect, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = measureDimension(widthMeasureSpec, true)
        val height: Int = measureDimension(heightMeasureSpec, false)
        setMeasuredDimension(width, height)
    }

    fun setBarColor(barColor: Int) {
        this@PulseProgressBar.barPainter?.let {
            it.color = barColor
            invalidate()
        }
    }

    fun setBarUnFilledColor(barUnFilledColor: Int) {
        this@PulseProgressBar.barUnfilledPainter?.let {
            it.color = barUnFilledColor
            invalidate()
        }
    }

    fun getBarColor() = ZERO

    fun getBarUnFilledColor() = ZERO

    fun setFinalProgress(progress: Float) {
        finalProgress = progress
    }

    fun getFinalProgress() = finalProgress

    /**
     * Jumps without animation. postInvalidate lets this run off the UI thread. The pulse is
     * created only on the first call, and started then only if percentage is not 1.0; later calls
     * never start or stop it.
     */
    fun setValue(percentage: Float) {
        value = percentage
        this.finalProgress = percentage
        postInvalidate()
        if (pulseAnimatorSet == null) {
            pulseAnimatorSet = initPulseAnimation()
            if (percentage != 1.0f) pulseAnimatorSet?.start()
        }
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this@PulseProgressBar.indicatorBgPainter?.let {
            it.color = indicatorColor
            // The pulse shares the indicator color, and onDraw supplies its alpha.
            pulseIndicatorBgPainter?.let { pulse ->
                pulse.color = indicatorColor
            }
            invalidate()
        }
    }

    fun getIndicatorColor() = ZERO
    /**
     * Replaces the single callback run after each progress animation; detaching clears it.
     */
    fun setOnProgressFinishListener(onProgressFinish: () -> Unit) {
        this@PulseProgressBar.onProgressFinish = onProgressFinish
    }
    companion object {
        /**
         * Used as the default color and as both style-attribute defaults in init.
         */
        const val ZERO = 0
    }
}
