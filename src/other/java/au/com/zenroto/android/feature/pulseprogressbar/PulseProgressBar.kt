/*
 * Draws a horizontal rounded bar filled up to a fraction between 0 and 1, with a round indicator
 * on the fill edge that sends out a growing, fading pulse. setValue jumps straight to a value. The
 * animateTo extension eases there with ValueAnimators that write currentProgress and redraw on
 * every frame. While one animation runs, at most one more waits in pendingAnimator, and the
 * running one's end listener starts it. The pulse is an AnimatorSet that restarts itself after
 * each run until it is cancelled. Detaching cancels the pulse, remembers whether to restart it on
 * attach, and removes the progress animator's listeners.
 */
package au.com.zenroto.android.feature.pulseprogressbar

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
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, including the (Context,
 * AttributeSet) form that layout inflation calls.
 */
class PulseProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * animateTo is declared inside the companion, so as a member of the class it can reach the
     * private animators and factory methods; callers must bring it into scope from the companion.
     */
    companion object {
        private const val INITIAL_VALUE = 0

        /**
         * Animates the progress bar to a percentage value given a floating point number between 0, and 1
         *
         * @param percentage -- final percentage value of the bar between 0 and 1.
         */
        fun PulseProgressBar.animateTo(percentage: Float) {
            val progressDurationInterface = object : ProgressDuration {
                override fun durationFor(from: Float, to: Float): Long {
                    // Gives 2000 ms for a full 0 to 1 move, scaled by distance: 0.25 to 0.75 takes
                    // 1000 ms. The 200 ms start delay comes on top of this.
                    return (abs(from - to) * 2000).toLong()
                }
            }

            // An exact float match with the current target does nothing, so repeated calls with
            // the same value neither queue nor restart anything.
            if (finalProgress != percentage) {

                if (pulseAnimator == null) {
                    // The pulse is only created here; it is started by the onFinished block of a
                    // directly started animation.
                    pulseAnimator = createPulseAnimator()
                }

                // While an animation runs, the new one is queued and replaces any earlier queued
                // one. It starts from finalProgress, which the running animator sets to its own
                // target once its start delay is over, and the running animator's end listener
                // starts it.
                if (progressAnimator != null && progressAnimator!!.isStarted) {
                    // The queued animator gets an empty onFinished, so when it ends it does not
                    // start the pulse itself.
                    pendingAnimator = createProgressAnimator(
                            finalProgress,
                            percentage,
                            progressDurationInterface
                    ) {}
                    // A zero delay lets the queued animation follow the running one as soon as the
                    // end listener starts it.
                    pendingAnimator!!.startDelay = 0
                } else {
                    progressAnimator =
                            createProgressAnimator(
                                    finalProgress,
                                    percentage,
                                    progressDurationInterface
                            ) {
                                // At exactly 1 the pulse is left idle.
                                if (percentage != 1f) {
                                    pulseAnimator?.start()
                                }
                            }.apply {
                                start()
                            }
                }
            }
        }

    }

    /**
     * Maps a start and end fraction to an animation length in milliseconds.
     */
    interface ProgressDuration {
        fun durationFor(from: Float, to: Float): Long
    }

    /**
     * Sets the progress bar to a percentage value given a floating point number between 0, and 1
     *
     * @param percentage -- initial percentage value of the bar between 0 and 1.
     */
    fun setValue(percentage: Float) {

        // Setting both values makes a later animateTo start from here and ignore this same value.
        // A running progress animation is not cancelled, so its next frame overwrites
        // currentProgress.
        currentProgress = percentage
        finalProgress = percentage
        // postInvalidate may be called from any thread.
        postInvalidate()

        // Only the first call creates and starts the pulse. Later calls neither start nor stop it,
        // even when they pass 1.
        if (pulseAnimator == null) {

            pulseAnimator = createPulseAnimator()

            if (percentage != 1f) {

                pulseAnimator?.start()
            }
        }
    }

    /**
     * progressAnimator is the one started most recently. pendingAnimator holds at most one waiting
     * animation, and each queued animateTo call replaces it.
     */
    private var progressAnimator: ValueAnimator? = null
    private var pendingAnimator: ValueAnimator? = null

    /**
     * currentProgress is the fraction onDraw fills to. finalProgress is the target of the latest
     * animation that has begun running.
     */
    private var currentProgress: Float = 0f
    var finalProgress: Float = INITIAL_VALUE.toFloat()

    /**
     * This delay applies before each directly started progress animation; queued ones clear it.
     */
    private val startDelay = 200L

    // The painters are created after the styled attributes are read, so until then these setters only store the value
    var barColor: Int = 0
        set(value) {
            field = value
            if (::barPainter.isInitialized) {
                barPainter.color = value
                invalidate()
            }
        }
    var barUnFilledColor: Int = 0
        set(value) {
            field = value
            if (::barUnfilledPainter.isInitialized) {
                barUnfilledPainter.color = value
                invalidate()
            }
        }
    var indicatorColor: Int = 0
        set(value) {
            field = value
            if (::indicatorBgPainter.isInitialized) {
                indicatorBgPainter.color = value
                pulseIndicatorBgPainter.color = value
                invalidate()
            }
        }

    private var pulseAnimator: AnimatorSet? = null
    /**
     * Set in onDetachedFromWindow when the pulse was running, and read once in onAttachedToWindow.
     */
    private var pulseResumeOnAttach = false
    /**
     * Runs from 1 to 4 during a pulse. At its initial 0 the pulse oval is scaled to nothing, so it
     * stays invisible until the first pulse.
     */
    private var indicatorScale: Float = 0f
    /**
     * Runs from 77 down to 0, so each pulse fades out as it grows.
     */
    private var pulseAlpha: Int = 0

    /**
     * These are raw canvas pixels with no density scaling; barHeight also sets the initial height
     * of the bar rects.
     */
    private val barHeight = 14
    private val indicatorRadius = 7f
    private val barCornerRadius = 8f
    private val pulseMaxScale = 4f
    private val animationDuration = 1_000L
    private val pulseRepeatDelay = 1_500L

    /**
     * Called at the end of every progress animation, including queued ones; detaching resets it to
     * a no-op.
     */
    private var progressFinishListener: () -> Unit = {}

    private lateinit var barPainter: Paint
    private lateinit var barUnfilledPainter: Paint
    private lateinit var indicatorBgPainter: Paint
    private lateinit var pulseIndicatorBgPainter: Paint

    /**
     * Only the heights here matter; onDraw rewrites every edge on each frame.
     */
    private val progressRect: RectF = RectF(Rect(0, 0, 0, barHeight))
    private val backgroundRect: RectF = RectF(Rect(0, 0, 0, barHeight))
    private val indicatorRect: RectF = RectF(Rect(0, 0, 0, 0))

    /**
     * The color setters called while reading attributes see uninitialized painters and only store
     * the values, so the painters are built afterwards and take the stored colors.
     */
    init {

        if (context != null && context.theme != null) {
            val typedArray =
                    context.theme.obtainStyledAttributes(attrs, R.styleable.PulseProgressBar, 0, 0)
            // recycle sits in finally so the TypedArray is returned even if a getColor call
            // throws.
            typedArray?.run {
                try {
                    // Missing attributes default to a black filled bar on a white track with a
                    // white indicator.
                    barColor = getColor(R.styleable.PulseProgressBar_pulse_progress_bar_bar_color, Color.BLACK)
                    barUnFilledColor =
                            getColor(R.styleable.PulseProgressBar_pulse_progress_bar_bar_unfilled_color, Color.WHITE)
                    indicatorColor =
                            getColor(R.styleable.PulseProgressBar_pulse_progress_bar_indicator_color, Color.WHITE)
                } finally {
                    recycle()
                }
            }
        }

        barPainter = Paint()
        barUnfilledPainter = Paint()
        indicatorBgPainter = Paint()
        pulseIndicatorBgPainter = Paint()

        // The stored colors are copied here because the setters skipped the painters during
        // attribute reading.
        barPainter.color = barColor
        indicatorBgPainter.color = indicatorColor
        pulseIndicatorBgPainter.color = indicatorColor
        barUnfilledPainter.color = barUnFilledColor

        barPainter.isAntiAlias = true
        indicatorBgPainter.isAntiAlias = true
        pulseIndicatorBgPainter.isAntiAlias = true
    }

    /**
     * Builds an eased float animator from from to to. Its length comes from durationInterface and
     * it waits the 200 ms start delay unless the caller overrides it.
     */
    private fun createProgressAnimator(
            from: Float,
            to: Float,
            durationInterface: ProgressDuration,
            onFinished: () -> Unit
    ) =
            ValueAnimator.ofFloat(from, to).apply {

                val customInterpolator = CustomEasing()
                this.interpolator = customInterpolator

                duration = durationInterface.durationFor(from, to)
                // The qualifier is needed because inside apply a bare startDelay would refer to
                // the animator's own property.
                startDelay = this@PulseProgressBar.startDelay

                addUpdateListener { animProgress ->

                    val animatedValue = animProgress.animatedValue as Float

                    // Every frame moves the drawn fill edge; postInvalidate schedules the redraw.
                    currentProgress = animatedValue
                    postInvalidate()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // finalProgress only takes the new target once the animator actually
                        // begins after its delay. Until then, animateTo still compares against and
                        // starts from the old target.
                        finalProgress = to
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Promoting the queued animator first makes isStarted checks and
                        // onDetachedFromWindow act on it. With no queued animator, the field keeps
                        // the one that just ended.
                        progressAnimator = pendingAnimator ?: progressAnimator
                        pendingAnimator?.start();
                        pendingAnimator = null;
                        // Both callbacks run after the next animation has been started, if one was
                        // queued.
                        progressFinishListener()
                        onFinished()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

    /**
     * Grows the indicator copy from 1 to 4 times its size while its alpha falls from 77 to 0. Both
     * decelerate over the same 1000 ms.
     */
    private fun createPulseAnimator(): AnimatorSet {
        val pulseScaleAnim = ValueAnimator.ofFloat(1f, pulseMaxScale).apply {
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                indicatorScale = it.animatedValue as Float
                postInvalidate()
            }
        }

        val pulseColourAnim = ValueAnimator.ofInt(77, 0).apply {
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                // The alpha is only stored; the scale animator's postInvalidate redraws it.
                pulseAlpha = it.animatedValue as Int
            }
        }
        // cancel on an AnimatorSet fires onAnimationCancel and then onAnimationEnd, so this flag
        // stops the end handler from restarting a cancelled pulse.
        var pulseCancelled = false
        return AnimatorSet().apply {
            removeAllListeners()
            playTogether(pulseScaleAnim, pulseColourAnim)
            duration = animationDuration
            addListener(object : Animator.AnimatorListener {
                // Restarting on end loops the pulse with a 1500 ms pause between runs, until it is
                // cancelled.
                override fun onAnimationEnd(animation: Animator) {
                   if (pulseCancelled) return
                   // The first run starts at once. Once set, the delay stays, so every later run,
                   // including one resumed on attach, waits 1500 ms.
                   startDelay = pulseRepeatDelay
                   start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    pulseCancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    // Each fresh start clears the flag, so the pulse can loop again after a
                    // cancel.
                    pulseCancelled = false
                }
            })
        }
    }

    /**
     * EXACTLY uses the given size, and AT_MOST width takes the full offered width. Otherwise the
     * height is fixed: 4 × 7 × 2 = 56 plus barHeight / 2 = 7 in integer division gives 63, doubled
     * to 126, plus vertical padding. An UNSPECIFIED width gets the same number.
     */
    private fun measureDimension(measureSpec: Int, isWidth: Boolean): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = if (isWidth) {
                specSize
            } else {
                paddingTop +
                        (((pulseMaxScale * indicatorRadius) * 2) + (barHeight / 2)).toInt() * 2 +
                        paddingBottom
            }
        } else {
            result = paddingTop +
                    (((pulseMaxScale * indicatorRadius) * 2) + (barHeight / 2)).toInt() * 2 +
                    paddingBottom
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureDimension(widthMeasureSpec, true)
        val height = measureDimension(heightMeasureSpec, false)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // The track starts at the fill edge. With width 300, padding 10 on each side and progress
        // 0.5, that is 280 × 0.5 + 10 = 150, so the fill spans 10 to 150 and the track 150 to 290.
        // The max keeps the edge at or right of the left padding.
        backgroundRect.right = (measuredWidth - paddingRight).toFloat()
        backgroundRect.left = max(
                ((measuredWidth - paddingRight - paddingLeft) * currentProgress + paddingLeft).toInt(),
                paddingLeft
        ).toFloat()

        val filledBarRect = progressRect
        filledBarRect.right = backgroundRect.left
        filledBarRect.left = paddingLeft.toFloat()

        // Indicator Background
        indicatorRect.left = progressRect.right - (indicatorRadius * 2)
        // The indicator reaches 14 px either side of the fill edge, so it is 28 px wide.
        indicatorRect.right = backgroundRect.left + (indicatorRadius * 2)

        // The bar starts 56 px below the top padding, leaving room for the pulse at its largest.
        backgroundRect.top = paddingTop + ((pulseMaxScale * indicatorRadius) * 2)
        backgroundRect.bottom = paddingTop + ((pulseMaxScale * indicatorRadius) * 2) + barHeight

        filledBarRect.top = backgroundRect.top
        filledBarRect.bottom = backgroundRect.bottom

        // Without padding, top 49 and bottom 77 give a 28 px circle centred at y 63, which is the
        // bar's vertical middle.
        indicatorRect.top = (((pulseMaxScale * indicatorRadius) * 2) - indicatorRadius) + paddingTop
        indicatorRect.bottom =
                ((pulseMaxScale * indicatorRadius) * 2) + barHeight + indicatorRadius + paddingTop

        // The filled bar is drawn first and the track next, meeting at backgroundRect.left. The
        // indicator is drawn over the join.
        canvas.apply {
            // Draw Filled Bar
            drawRoundRect(
                    filledBarRect,
                    barCornerRadius,
                    barCornerRadius,
                    barPainter
            )
            // Draw Un-Filled Bar
            drawRoundRect(
                    backgroundRect,
                    barCornerRadius,
                    barCornerRadius,
                    barUnfilledPainter
            )

            // Draw Indicator background
            drawOval(indicatorRect, indicatorBgPainter)

            // Draw Pulse animation
            canvas.scale(
                    indicatorScale,
                    indicatorScale,
                    ((indicatorRect.left + indicatorRect.right) / 2),
                    ((indicatorRect.bottom + indicatorRect.top) / 2)
            )

            // The scale above, taken about the indicator centre, applies only to this second oval.
            // At scale 4 the 28 px circle becomes 112 px across and spans y 7 to 119, inside the
            // 126 px measured height.
            pulseIndicatorBgPainter.alpha = pulseAlpha
            drawOval(indicatorRect, pulseIndicatorBgPainter)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse restarts only if it was running at detach, and then after the stored 1500 ms
        // delay.
        if (pulseResumeOnAttach) {
            pulseResumeOnAttach = false
            pulseAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The running state is read before cancel, which stops the set.
        pulseResumeOnAttach = pulseAnimator?.isStarted == true
        pulseAnimator?.cancel()
        // Only start and end listeners are removed. The update listener stays, so a running
        // animation keeps moving currentProgress, but its end no longer starts a queued animator
        // or calls the finish listener.
        progressAnimator?.apply {
            removeAllListeners()
        }
        // After reattaching, callers must register the finish listener again.
        progressFinishListener = {}
    }

    fun setOnProgressFinishListener(onProgressFinishListener: () -> Unit) {
        // This replaces any earlier listener; only one is kept.
        progressFinishListener = onProgressFinishListener
    }
}
