/*
 * Holds an integer kind and two untyped references, and when run performs one UI or camera step
 * chosen by that kind. All three values are set once in the constructor and never change. run()
 * reads them only when it executes, casting target and payload to the types the chosen branch
 * needs. The branches bind the back camera for barcode scanning, post a value to an EventLiveData,
 * show a progress view, remove an image view, fill the collection delegation form and rebuild a
 * track history list.
 */
package app.dispatch

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.FileProvider

import app.click.ClickDispatcher
import app.clicks.DispatchClickListener
import app.feature.collection.ActionClickListener
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.BaseActivityAction
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import au.com.zenroto.android.feature.base.ui.view.setStyledText
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationViewModel
import au.com.zenroto.android.feature.collectiondelegation.ui.DelegateImageScrollResizer
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlowManager
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.scan.ui.BarcodeAnalyzer
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableTrackHistoryView

import scan.ui.listeners.BarcodeResultHandler

import com.google.common.util.concurrent.ListenableFuture

import io.reactivex.rxjava3.core.CompletableEmitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [payload]. The kinds
 * that were copies of library internals (they reach private or internal members of Firebase,
 * Adobe, Auth0, WorkManager, Room and CameraX, and nothing in the app builds them) are not kept.
 */
class TaskRunnable : Runnable {

    /**
     * Branch selector; only 6, 10, 12, 15, 25 and 26 do anything in run().
     */
    @JvmField
    val kind: Int

    /**
     * The object the action works on, cast per branch: a camera provider future, a view, a
     * fragment or a live data.
     */
    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    override fun run() {
        // kind picks the branch, and target and payload are cast to the types that branch expects.
        // A mismatched pair fails with ClassCastException only when run() executes. Any kind not
        // listed does nothing.
        when (this.kind) {
            // Kind 6: target is a future yielding the ProcessCameraProvider, and payload is the
            // MlKitScanActivity that owns the preview, executor and preview view.
            6 -> {
                // get() blocks the running thread until the future completes, and any failure it
                // rethrows is outside the try below.
                val provider = (this.target as ListenableFuture<*>).get() as ProcessCameraProvider
                val selector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                // The Preview is stored on the activity first, so both the bind call and the
                // surface hookup read it back from scanActivity.preview.
                val preview = Preview.Builder().build()

                val scanActivity = this.payload as MlKitScanActivity
                scanActivity.preview = preview

                // Keeping only the latest frame drops older frames while BarcodeAnalyzer is still
                // busy, so analysis does not queue up behind the camera.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                imageAnalysis.setAnalyzer(scanActivity.cameraExecutor, BarcodeAnalyzer(BarcodeResultHandler(scanActivity, 0)))
                // Failures from binding are logged and not rethrown. When binding throws,
                // scanActivity.cameraLifecycle keeps its previous value.
                try {
                    // Any use cases this provider bound earlier are cleared before the analyzer
                    // and preview pair is bound to the activity.
                    provider.unbindAll()
                    scanActivity.cameraLifecycle = provider.bindToLifecycle(scanActivity, selector, imageAnalysis, scanActivity.preview) as LifecycleCamera
                    // The surface is attached after binding; if previewView is null, the safe call
                    // passes null and the preview has no surface to draw on.
                    scanActivity.preview?.setSurfaceProvider(scanActivity.previewView?.surfaceProvider)
                } catch (e: Exception) {
                    Timber.d(e, "failed to initCamera()")
                }
            }
            // Kind 10: payload, which may be null, becomes the EventLiveData's new value.
            10 -> {
                (this.target as EventLiveData<Any?>).setValue(this.payload)
            }
            // Kind 12: the TopProgressView shows the BaseActivityAction held in payload.
            12 -> {
                (this.target as TopProgressView).show(this.payload as BaseActivityAction)
            }
            // Kind 15: the ImageView in payload is detached from the FrameLayout in target.
            15 -> {
                (this.target as FrameLayout).removeView(this.payload as ImageView)
            }
            // Kind 25: fills the delegation form from a CollectionForm by showing its image,
            // setting up the conditions link, trying to save the image for sharing and wiring the
            // image action button.
            25 -> {
                val fragment = this.target as CollectionDelegationFormFragment
                val formImage = fragment.binding.formImage
                val form = this.payload as CollectionDelegationViewModel.CollectionForm
                formImage.setImageBitmap(form.image)
                val scrollView = fragment.binding.scrollView
                // The view is reset to the top before the post, so DelegateImageScrollResizer starts from
                // scroll position 0 once the queued message runs.
                scrollView.setScrollY(0)
                scrollView.setVerticalScrollBarEnabled(false)
                // post queues the resizer on the view's message queue, so it runs after the bitmap
                // set above has been laid out.
                scrollView.post(DelegateImageScrollResizer(fragment, scrollView))
                fragment.binding.formContent.setVisibility(View.VISIBLE)
                val linkText = fragment.binding.linkText
                linkText.setStyledText(R.string.collection_delegation_agree_conditions, R.string.collection_delegation_conditions, R.font.ap_sans_text_medium) { applyDefaultColor() }
                linkText.setMovementMethod(LinkMovementMethod.getInstance())
                // Taps on the link text go to ClickDispatcher with code 21 on this fragment.
                linkText.setOnClickListener(ClickDispatcher(fragment, 21))
                val args = fragment.args
                val name = args.consignmentId
                val collectionImageHelper = fragment.collectionImageHelper
                val context = collectionImageHelper.context
                val image = form.image
                // Share intent for the saved form image; stays null if saving fails
                var intent: Intent? = null
                try {
                    // A null directory is turned into an IOException, so the catch below handles
                    // it like a failed write and intent stays null.
                    val imageDir = collectionImageHelper.getImageDir()
                    if (imageDir == null) {
                        throw IOException("shared storage is not currently available")
                    }
                    imageDir.mkdir()
                    val file = File(imageDir, collectionImageHelper.getImageFilename(name))
                    with(collectionImageHelper) { image.compressTo(FileOutputStream(file)) }
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    val shareText = context.getString(R.string.collection_delegation_share_text)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    // The file is shared as a FileProvider content URI under the given authority,
                    // so the receiving app does not need a raw file path.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "au.com.zenroto.android", file))
                    intent = shareIntent
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                // The share button is made visible only when the file was written and the intent
                // built; otherwise its visibility is left unchanged.
                if (intent != null) {
                    fragment.binding.shareButton.setVisibility(View.VISIBLE)
                    fragment.binding.shareButton.setSafeClickListener(DispatchClickListener(9, fragment, intent))
                }
                val currentName = args.consignmentId
                // The same listener serves the image action button and is also kept on the
                // fragment as its download listener.
                val clickAction = ActionClickListener(fragment, image, currentName, 0)
                fragment.binding.imageActionButton.setSafeClickListener(clickAction)
                fragment.onDownloadButtonClickListener = clickAction
            }
            // Kind 26: clears the history container and refills it from the SparseArray of views
            // in payload.
            26 -> {
                val historyView = this.target as ExpandableTrackHistoryView
                historyView.binding.historyContainer.removeAllViews()
                val views = this.payload as SparseArray<View>
                // Views are added only when there are at least two; with zero or one entry, the
                // container stays empty after removeAllViews.
                if (views.size() > 1) {
                    val size = views.size()
                    // SparseArray indexes run in ascending key order, so the views are added
                    // sorted by key. For example, keys 3 and 1 are added as 1, then 3.
                    for (index in 0 until size) {
                        views.keyAt(index)
                        val view = views.valueAt(index)
                        historyView.binding.historyContainer.addView(view)
                    }
                }
            }
        }
    }

    /**
     * Stores the three values as given; nothing is checked until run() casts them.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }
}
