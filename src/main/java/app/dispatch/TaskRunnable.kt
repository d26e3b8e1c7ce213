package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.FileProvider
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.CancelWorkRunnable

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityAction
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import au.com.zenroto.android.feature.base.ui.view.setLinkText
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationViewModel
import au.com.zenroto.android.feature.collectiondelegation.ui.DelegateImageScrollResizer
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlowManager
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.scan.ui.BarcodeAnalyzer
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity
import au.com.zenroto.android.feature.track.ui.view.details.ExpandableTrackHistoryView

import scan.ui.listeners.BarcodeResultHandler
import clicklistener.FragmentClickListener
import formaction.ImageClickAction
import safeclick.IntentClickAction
import textlink.TextLinkAction

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.ResponseListenerContainer
import com.adobe.marketing.mobile.services.Log
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.`AuthenticationActivity$launchAuthenticationIntent$3`
import com.auth0.android.request.internal.BaseRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric

import io.reactivex.rxjava3.core.CompletableEmitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext

import timber.log.Timber

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [payload].
 */
class TaskRunnable : Runnable {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    override fun run() {
        // kind picks the branch, and target and payload are cast to the types that branch expects.
        // A mismatched pair fails with ClassCastException only when run() executes. Any kind not
        // listed, including negative values, falls to the else branch.
        when (this.kind) {
            0 -> {
                val store = FirebaseMessaging.l
                // The task source is completed exactly once, either with the value or with the
                // exception. An Exception from a() becomes the task's failure instead of escaping
                // the runnable.
                val taskCompletionSource = this.payload as TaskCompletionSource<Any>
                val firebaseMessaging = this.target as FirebaseMessaging
                try {
                    val value = firebaseMessaging.a()
                    taskCompletionSource.setResult(value)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            1 -> {
                // This follows the same pattern as kind 0: any Exception from a() fails the task
                // instead of propagating.
                val taskCompletionSource2 = this.payload as TaskCompletionSource<Any>
                val imageDownload = this.target as ImageDownload
                try {
                    val value = imageDownload.a()
                    taskCompletionSource2.setResult(value)
                } catch (e: Exception) {
                    taskCompletionSource2.setException(e)
                }
            }
            2 -> {
                val deviceCacheManager = this.target as DeviceCacheManager
                val context = this.payload as Context?
                if (deviceCacheManager.a == null && context != null) {
                    deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            3 -> {
                val configurationExtension = this.target as ConfigurationExtension
                val data = mapOf(
                    "config.appId" to this.payload as String,
                    "config.isinternalevent" to true
                )

                val builder = Event.Builder("Configuration Request", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent")
                builder.d(data)
                configurationExtension.a.c(builder.a())
            }
            4 -> {
                (this.target as EventHub).c(this.payload as Event)
            }
            5 -> {
                val listeners = this.target as ArrayList<ResponseListenerContainer>
                val event = this.payload as Ref.ObjectRef<Event>
                // element is re-read for each listener. An Exception from one listener is logged
                // with the event's b and does not stop the remaining listeners.
                for (container in listeners) {
                    val evt = event.element
                    try {
                        container.c.a(evt)
                    } catch (exception: Exception) {
                        Log.a("Exception thrown for EventId ${evt.b}. $exception")
                    }
                }
            }
            6 -> {
                // get() blocks until the provider future completes. It sits outside the try below,
                // so a failed or interrupted future escapes run() instead of being logged.
                val provider = (this.target as ListenableFuture<*>).get() as ProcessCameraProvider
                val builder = CameraSelector.Builder()
                builder.a(1)
                val selector = CameraSelector(builder.a)
                val previewBuilder = Preview.Builder()
                val previewConfig = PreviewConfig(OptionsBundle.O(previewBuilder.a))
                ImageOutputConfig.y(previewConfig)
                val preview = Preview(previewConfig)
                preview.q = Preview.x

                val scanActivity = this.payload as MlKitScanActivity
                // The preview is stored on the activity first, because the binding and the
                // surface-provider call below read it back from scanActivity.preview.
                scanActivity.preview = preview

                val analysisBuilder = ImageAnalysis.Builder()
                analysisBuilder.a.S(ImageAnalysisConfig.H, 0)
                val ic = ImageAnalysisConfig(OptionsBundle.O(analysisBuilder.a))
                ImageOutputConfig.y(ic)
                val imageAnalysis = ImageAnalysis(ic)
                imageAnalysis.E(scanActivity.cameraExecutor, BarcodeAnalyzer(BarcodeResultHandler(scanActivity, 0)))
                // Failures from f(), c() or D() are logged and not rethrown. When c() throws,
                // scanActivity.camera keeps its previous value.
                try {
                    provider.f()
                    scanActivity.camera = provider.c(scanActivity, selector, imageAnalysis, scanActivity.preview)
                    scanActivity.preview.D(scanActivity.previewView.getSurfaceProvider())
                } catch (e: Exception) {
                    Timber.a.d("failed to initCamera()", e)
                }
            }
            7 -> {
                (this.target as `AuthenticationActivity$launchAuthenticationIntent$3`).a.a(this.payload as AuthenticationException)
            }
            8 -> {
                val command = this.target as Runnable
                val transactionExecutor = this.payload as TransactionExecutor
                // a() runs even if the command throws, and the command's exception still
                // propagates afterwards.
                try {
                    command.run()
                } finally {
                    transactionExecutor.a()
                }
            }
            9 -> {
                (this.target as JobInfoSchedulerService).jobFinished(this.payload as JobParameters, false)
            }
            10 -> {
                (this.target as EventLiveData<Any?>).l(this.payload)
            }
            11 -> {
                AddCollectionPointAPIFlow.startFlow(this.target as AddCollectionPointAPIFlow, this.payload as FragmentScreenDispatcher)
            }
            12 -> {
                TopProgressView.applyAction(this.target as TopProgressView, this.payload as BaseActivityAction)
            }
            13 -> {
                (this.target as ComponentActivity).addObserverForBackInvoker(this.payload as OnBackPressedDispatcher)
            }
            14 -> {
                val processor = this.target as Processor
                val id = this.payload as WorkGenerationalId
                // Every listener in j is called with the id and false while the lock on k is held,
                // so listener code runs inside that lock.
                synchronized(processor.k) {
                    val iterator = processor.j.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as ExecutionListener).b(id, false)
                    }
                }
            }
            15 -> {
                (this.target as FrameLayout).removeView(this.payload as ImageView)
            }
            16 -> {
                val transition = this.target as ViewTransition
                val views = this.payload as Array<View>
                // -1 means that tag id is unset. When p is set, every view is tagged with the
                // current System.nanoTime(). When q is set, that tag is cleared to null, and both
                // can happen in the same run.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
            17 -> {
                APPermissionHelper.requestPermission(this.target as CompletableEmitter, this.payload as String)
            }
            18 -> {
                (this.target as TimeLimiter).b.a(this.payload as StartStopToken, 3)
            }
            19 -> {
                val baseRequest = this.target as BaseRequest<Any, Auth0Exception>
                val threadSwitcher = baseRequest.e
                val callback = this.payload as Callback<Any, Auth0Exception>
                // Success and failure both go back through threadSwitcher as new TaskRunnables.
                // Kind 20 passes the result to onSuccess and kind 21 passes the exception to a.
                // Only Auth0Exception is caught, so any other throwable escapes on this thread and
                // the callback never hears about it.
                try {
                    val result = baseRequest.c()
                    threadSwitcher.a.a(TaskRunnable(kind = 20, target = callback, payload = result))
                } catch (e: Auth0Exception) {
                    threadSwitcher.a.a(TaskRunnable(kind = 21, target = callback, payload = e))
                }
            }
            20 -> {
                (this.target as Callback<Any?, Auth0Exception>).onSuccess(this.payload)
            }
            21 -> {
                (this.target as Callback<Any, Auth0Exception>).a(this.payload as Auth0Exception)
            }
            22 -> {
                val appStartTrace = this.target as AppStartTrace
                val metric = (this.payload as TraceMetric.Builder).m()
                appStartTrace.h.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            23 -> {
                (this.target as CancellableContinuationImpl<Unit>).D(this.payload as HandlerContext, Unit)
            }
            24 -> {
                for (listener in this.target as List<ConstraintListener<Any?>>) {
                    listener.a((this.payload as ConstraintTracker<Any?>).e)
                }
            }
            25 -> {
                val fragment = this.target as CollectionDelegationFormFragment
                val formImage = fragment.getBinding().formImage
                val form = this.payload as CollectionDelegationViewModel.CollectionForm
                formImage.setImageBitmap(form.image)
                val scrollView = fragment.getBinding().scrollView
                // The view is reset to the top before the post, so DelegateImageScrollResizer starts from
                // scroll position 0 once the queued message runs.
                scrollView.setScrollY(0)
                scrollView.setVerticalScrollBarEnabled(false)
                scrollView.post(DelegateImageScrollResizer(fragment, scrollView))
                // 0 is View.VISIBLE.
                fragment.getBinding().formContent.setVisibility(0)
                val linkText = fragment.getBinding().linkText
                linkText.setLinkText(2132017902, 2132017903, 2131296258, TextLinkAction(26))
                linkText.setMovementMethod(LinkMovementMethod.getInstance())
                linkText.setOnClickListener(FragmentClickListener(fragment, 21))
                val args = fragment.args
                val name = args.value.name
                val collectionImageHelper = fragment.collectionImageHelper
                val context = collectionImageHelper.context
                val image = form.image
                // Share intent for the saved form image; stays null if saving fails
                var intent: Intent? = null
                // Any Throwable from the directory, file, compression or FileProvider steps is
                // logged and leaves intent null. In that case the share button is not shown or
                // wired, but the image action below is still set.
                try {
                    val imageDir = collectionImageHelper.getImageDir()
                    // A null directory is turned into an IOException so it takes the same logged,
                    // no-share path as the other failures.
                    if (imageDir == null) {
                        throw IOException("shared storage is not currently available")
                    }
                    // The mkdir result is ignored, because an existing directory returns false and
                    // writing can still go ahead.
                    imageDir.mkdir()
                    val file = File(imageDir, collectionImageHelper.getImageFilename(name))
                    collectionImageHelper.compressTo(image, FileOutputStream(file))
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.setType("image/*")
                    val shareText = context.getString(2132017906)
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText)
                    // The authority string must match a FileProvider declared in the manifest. A
                    // file outside that provider's paths makes getUriForFile throw, and the catch
                    // above handles it.
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, "au.com.zenroto.android", file))
                    intent = shareIntent
                } catch (e: Throwable) {
                    Timber.a.f(e)
                }
                if (intent != null) {
                    fragment.getBinding().shareButton.setVisibility(0)
                    fragment.getBinding().shareButton.setSafeClickListener(IntentClickAction(9, fragment, intent))
                }
                val currentName = args.value.name
                val clickAction = ImageClickAction(fragment, image, currentName, 0)
                fragment.getBinding().imageActionButton.setSafeClickListener(clickAction)
                fragment.formClickListener = clickAction
            }
            26 -> {
                val historyView = this.target as ExpandableTrackHistoryView
                // The container is always cleared. Views are added back only when the array holds
                // more than one entry, so an array with 0 or 1 entries leaves it empty.
                historyView.getBinding().historyContainer.removeAllViews()
                val views = this.payload as SparseArray<View>
                if (views.size() > 1) {
                    val size = views.size()
                    for (index in 0 until size) {
                        views.keyAt(index)
                        val view = views.valueAt(index)
                        historyView.getBinding().historyContainer.addView(view)
                    }
                }
            }
            27 -> {
                // The UUID is cancelled by its string form.
                val id = (this.payload as UUID).toString()
                CancelWorkRunnable.a(this.target as WorkManagerImpl, id)
            }
            28 -> {
                val strategy = this.target as PwaWrapperSplashScreenStrategy
                val method = this.payload as Method
                method.run()
                // Passing 0, 0 turns off the enter and exit animations for the transition that
                // method.run() starts.
                strategy.a.overridePendingTransition(0, 0)
            }
            else -> {
                AddCollectionPointFlowManager.startFlow(this.target as AddCollectionPointFlowManager, this.payload as FragmentScreenDispatcher)
            }
        }
    }

    /**
     * No check is made here; kind and the payload types are only checked when run() executes.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }
}
