/*
 * Shows one remote image, fitted to a placeholder, with its timestamp, pinch zoom and a rotate
 * button, and hands download and help taps to VelveRixClickListener. bindExtras must fill imageUrl
 * and articleId from the arguments before onViewCreated and trackState read them. onViewCreated
 * loads the bitmap and fits the image view to it after the first layout. Each rotate tap then
 * animates a 90 degree turn that resizes the view and its image matrix together, and the committed
 * angle is kept in `rotation`. Request codes 1000 and 1001, used by the permission listeners in
 * this package, come back through onActivityResult.
 */
package au.com.zenroto.android.feature.authtoleave.image

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.authtoleave.image.databinding.FragmentVelveRixImageBinding
import au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageHelper
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.BindingLifecycles
import java.util.concurrent.TimeUnit

class VelveRixImageFragment : KBaseFragment() {

    companion object

    @Inject
    lateinit var velveRixImageHelper: VelveRixImageHelper

    @Inject
    lateinit var imageLoader: IImageLoader

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Taken from the "url" argument and read by the loader in onViewCreated. Because it is
     * lateinit, reading it before bindExtras has assigned it throws.
     */
    internal lateinit var imageUrl: String
    /**
     * Taken from the "articleId" argument and sent as the article number in trackState.
     */
    internal lateinit var articleId: String
    private var timeStamp: String? = null
    internal var dpId: String? = null
    /**
     * Null until the loader in onViewCreated returns, and also null if no context was available at
     * that time.
     */
    internal var imageBitmap: Bitmap? = null
    /**
     * The angle in degrees after the last finished rotation. It is kept to 0, 90, 180 or 270 by
     * the modulo in onAnimationEnd.
     */
    private var rotation: Int = 0
    /**
     * Kept in a field so that onActivityResult can replay a download click after the user returns
     * from a permission or consent screen.
     */
    private lateinit var onDownloadButtonClickListener: VelveRixClickListener

    private var binding: FragmentVelveRixImageBinding by BindingLifecycles.bindingLifecycle(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context the detector is null, so the touch listener returns false and does not
        // consume touches.
        val detector = context?.let { ScaleGestureDetector(it, ScaleListener()) }
        // Returning true consumes the touch, including ACTION_DOWN, so the root keeps receiving
        // the rest of a pinch gesture.
        binding.root.setOnTouchListener { _, event ->
            detector?.onTouchEvent(event) ?: return@setOnTouchListener false
            true
        }

        launchWithLoading(lifecycleScope, {
            imageBitmap = context?.let { imageLoader.loadAsBitmap(it, imageUrl) }

            // The raw timestamp is formatted with the pattern "h:mma, EEEE d MMM", and a null
            // timestamp is passed to the formatter as an empty string.
            binding.imageTimestamp.text = getString(
                R.string.safe_drop_image_timestamp,
                dateUtil.formatOffSetDate(timeStamp ?: "", "h:mma, EEEE d MMM")
            )
            binding.imageTimestamp.visibility = View.VISIBLE

            //Because we need layout dimensions to be set before adjusting bitmap sizes
            //We only call this bit of code when the view has been laid out at least once
            imageBitmap?.apply {
                // Inside apply, width and height below refer to the bitmap, not to the view.
                binding.velveRixImageView.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        leftWas: Int,
                        topWas: Int,
                        rightWas: Int,
                        bottomWas: Int
                    ) {
                        // The listener removes itself, so the fit runs only on the first layout.
                        // Later requestLayout calls from the rotation animation do not refit the
                        // image.
                        view.removeOnLayoutChangeListener(this)
                        // The longer side of the bitmap is fitted to the placeholder. For example,
                        // a 2000x1000 bitmap in a placeholder 1000 wide gives a scale of 0.5 and a
                        // 1000x500 view. A 1000x2000 bitmap in a placeholder 1600 high gives 0.8
                        // and an 800x1600 view.
                        val scale: Float =
                            when {
                                width >= height ->
                                    binding.placeholder.measuredWidth.toFloat() / width
                                else ->
                                    binding.placeholder.measuredHeight.toFloat() / height
                            }
                        view.updateLayoutParams {
                            this.width = (imageBitmap!!.width * scale).toInt()
                            this.height = (imageBitmap!!.height * scale).toInt()
                        }
                        (view as ImageView).also { imageView ->
                            imageView.imageMatrix = Matrix().also {
                                // The image matrix uses the same factor as the view size, so the
                                // drawable is scaled to fill the resized view.
                                it.setScale(scale, scale)
                            }
                            Coil.imageLoader(imageView.context).enqueue(
                                ImageRequest.Builder(imageView.context)
                                    .data(imageBitmap)
                                    .target(imageView).build()
                            )

                            Timber.d("View prop: w: ${view.width}, h: ${view.height}, $scale")
                        }

                    }
                })
                // Forces a layout pass so that the listener above fires even if the view is
                // already laid out. A null bitmap skips all of this and throws instead.
                binding.velveRixImageView.requestLayout()
            } ?: throw IllegalArgumentException()
        }, {
            // The second block shows an error dialog, and dismissing it finishes the host
            // activity.
            uiHandler.showErrorDialog(
                R.string.safe_drop_image_error,
                R.string.safe_drop_image_error_msg
            ) { activity?.finish() }
        })

        onDownloadButtonClickListener = VelveRixClickListener(this, 1)
        binding.velveRixDownloadCard.setOnClickListener(onDownloadButtonClickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 1000 comes back from the app settings screen opened by
            // WritePermissionDeniedListener. The click is replayed whatever the result code is,
            // because that screen returns no result.
            1000 -> onDownloadButtonClickListener.onClick(binding.velveRixDownloadCard)
            1001 -> if (resultCode == Activity.RESULT_OK) {
                onDownloadButtonClickListener.onClick(binding.velveRixDownloadCard)
            } else {
                showDownloadResult(false)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun bindViews() {
        super.bindViews()
        // throttleFirst uses the same medium animation time as the rotation, so taps that arrive
        // within that window after an accepted tap are dropped.
        binding.velveRixRotateCard.clicks()
            .throttleFirst(
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
                TimeUnit.MILLISECONDS
            )
            .autoDisposable()
            .subscribe {
                analyticsManager.trackAction(
                    getString(analyticsTrackRes),
                    R.string.analytics_button,
                    R.string.analytics_rotate
                )

                //These are the original dimensions that we must scale the bitmap against
                val velveRixCardWidth: Int = binding.placeholder.measuredWidth
                val velveRixCardHeight: Int = binding.placeholder.measuredHeight

                //All image properties that are required for calculations when rotating
                val maxOf = with(binding.velveRixImageView) {
                    max(
                        this.drawable.intrinsicWidth.toFloat(),
                        this.drawable.intrinsicHeight.toFloat()
                    )
                }
                val imageWidth = binding.velveRixImageView.drawable.intrinsicWidth.toFloat()
                val imageHeight = binding.velveRixImageView.drawable.intrinsicHeight.toFloat()
                val measuredWidth = binding.velveRixImageView.measuredWidth.toFloat()
                val measureHeight = binding.velveRixImageView.measuredHeight


                //Normalize the rotation
                val currentRotation = rotation % 360
                val targetRotation = (currentRotation + 90)

                //Scale and image view size at the start and at the end of the rotation
                var startScale = measuredWidth / maxOf
                var targetWidth = velveRixCardWidth
                var targetHeight = velveRixCardHeight
                // Landscape example: a 2000x1000 image in a 1000x1600 placeholder starts as a
                // 1000x500 view. From 0 degrees the scale goes from 0.5 to 1600/2000 = 0.8 and the
                // view grows to 1000x1600. From 90 degrees the scale goes from 0.8 back to 0.5 and
                // the view returns to 1000x500.
                val targetScale: Float = when {
                    imageWidth > imageHeight -> when (currentRotation) {
                        0, 180 -> velveRixCardHeight / maxOf
                        90, 270 -> {
                            startScale = measureHeight / maxOf
                            val scale = measuredWidth / maxOf
                            targetHeight = (imageHeight * scale).toInt()
                            scale
                        }
                        else -> throw UnsupportedOperationException("rotation can 0, 90, 180 or 270. $currentRotation is unsupported")
                    }
                    // For a square image both target sides become the placeholder width, and the
                    // scale is that width divided by the side length.
                    imageWidth == imageHeight -> {
                        targetHeight = velveRixCardWidth
                        velveRixCardWidth / maxOf
                    }
                    else -> when (currentRotation) {
                        // Portrait example: a 1000x2000 image in a 1000x1600 placeholder starts as
                        // an 800x1600 view. From 0 degrees the scale goes from 0.8 to 0.5 and the
                        // view shrinks to 500x1000. From 90 degrees the scale goes back to 0.8 and
                        // the view returns to 800x1600.
                        0, 180 -> {
                            startScale = measureHeight / maxOf
                            val scale = velveRixCardWidth / maxOf
                            targetWidth = (imageWidth * scale).toInt()
                            targetHeight = (imageHeight * scale).toInt()
                            scale
                        }
                        90, 270 -> {
                            val scale = velveRixCardHeight / maxOf
                            targetWidth = (imageWidth * scale).toInt()
                            scale
                        }
                        else -> throw UnsupportedOperationException("rotation can 0, 90, 180 or 270. $currentRotation is unsupported")
                    }
                }
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration =
                        resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The new angle is stored only when the animation ends, so the start
                            // values for the next tap come from the finished turn.
                            rotation = targetRotation % 360
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                    })
                    // Each frame blends the rotation, the matrix scale and both layout sizes
                    // linearly between their start and target values, using the same fraction v.
                    addUpdateListener { valueAnimator ->
                        val v = valueAnimator.animatedValue as Float
                        binding.velveRixImageView.rotation =
                            currentRotation + (targetRotation - currentRotation) * v
                        val scale = startScale * (1 - v) + targetScale * v
                        binding.velveRixImageView.imageMatrix = Matrix().also {
                            it.setScale(scale, scale)
                        }
                        binding.velveRixImageView.layoutParams.width =
                            (measuredWidth * (1 - v) + targetWidth * v).toInt()
                        binding.velveRixImageView.layoutParams.height =
                            (measureHeight * (1 - v) + targetHeight * v).toInt()
                        // The layout params are changed in place, so requestLayout is needed for
                        // each frame's size to take effect.
                        binding.velveRixImageView.requestLayout()
                    }
                    start()
                }
            }
        binding.velveRixHelpAndSupport.setOnClickListener(VelveRixClickListener(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentVelveRixImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs each time the fragment instance is destroyed, removing the image that the helper
        // keeps in internal storage.
        velveRixImageHelper.deleteInternalImage()
    }

    internal fun showDownloadResult(isSuccess: Boolean) {
        val messageResId =
            if (isSuccess) R.string.safe_drop_image_download_success else R.string.safe_drop_image_download_failure
        Snackbar.make(binding.root, resources.getText(messageResId), Snackbar.LENGTH_LONG).apply {
            // The empty action still gives the user a dismiss button, because tapping a Snackbar
            // action closes the Snackbar.
            setAction(getString(R.string.dismiss)) { }
            show()
        }
    }

    override fun bindExtras() {
        super.bindExtras()
        arguments?.apply {
            // A missing url or articleId returns from bindExtras at once. The later fields then
            // keep their defaults, and the lateinit fields stay unassigned.
            imageUrl = getString("url") ?: return
            articleId = getString("articleId") ?: return
            timeStamp = getString("timeStamp")
            dpId = getString("dpId")
        }
    }

    override fun trackState() {
        val trackData = mapOf(Pair(getString(R.string.analytics_track_details_article_number), articleId))
        analyticsManager.trackState(sourceTrack, trackData, analyticsTrackRes)
    }

    override val analyticsTrackRes: Int = R.string.analytics_safe_drop_image

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var scaleFactor = 1.0f
        private var scaleInProgress = false

        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            scaleInProgress = true
            // The detector reports a ratio for each event, so the factors multiply over the
            // gesture. For example, 2.0 followed by 1.5 gives 3.0, and the result is then clamped
            // to the range 0.05 to 10.
            scaleFactor *= scaleGestureDetector.scaleFactor
            scaleFactor = Math.max(0.05f, Math.min(scaleFactor, 10.0f))
            binding.velveRixImageView.scaleX = scaleFactor
            binding.velveRixImageView.scaleY = scaleFactor
            return true
        }

        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
            // The reset waits 150 ms and runs only if no new onScale has set scaleInProgress in
            // the meantime, so a quick second pinch keeps the current zoom.
            lifecycleScope.launch {
                delay(150)
                if (!scaleInProgress) {
                    scaleFactor = 1f
                    binding.velveRixImageView.animate().scaleX(1f).scaleY(1f).setDuration(300)
                        .start()
                }
            }
            // The flag is cleared right after the launch and before the delay ends, so only an
            // onScale call during that delay can cancel the reset.
            scaleInProgress = false
            super.onScaleEnd(scaleGestureDetector)
        }
    }
}
