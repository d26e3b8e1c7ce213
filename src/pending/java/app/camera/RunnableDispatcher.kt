/*
 * Runs one fixed action on its target, chosen by the integer type given at construction, so one
 * Runnable class can be scheduled for many unrelated callbacks. Each branch casts the target
 * unchecked, so pairing a type with the wrong target throws ClassCastException only when run. Most
 * branches make a single call. The longer ones start the event hub, unregister an extension,
 * attach a listener to a camera future, play the header entry animation, dispatch process
 * lifecycle events and rebuild a recycler view. Types 0 to 28 are matched explicitly, and any
 * other value falls to the last branch, which expects an EpoxyRecyclerView.
 */
package app.camera

import android.animation.ValueAnimator
import android.os.SystemClock
import android.os.Trace
import android.view.MotionEvent
import android.view.ViewAnimationUtils
import android.view.inputmethod.CompletionInfo
import android.widget.ScrollView

import androidx.activity.ComponentDialog
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.view.APAutoCompleteTextView
import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer
import au.com.zenroto.android.feature.base.ui.view.EnterAnimationListener
import au.com.zenroto.android.feature.base.ui.view.AndThenListener
import au.com.zenroto.android.feature.base.ui.view.ToolbarSlideDownListener
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity

import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.adobe.marketing.mobile.internal.eventhub.ExtensionContainer
import com.adobe.marketing.mobile.services.Log
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.a
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable

import java.io.InputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Job

import app.callbacks.SwitchingCallback
import app.dispatch.TaskRunnable

/**
 * Runnable that performs the task selected by [type] on [target].
 */
class RunnableDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as ImageCapture.ScreenFlashListener).a()
            1 -> (target as androidx.camera.view.b).a()
            2 -> {
                val listener = target as Runnable
                // Exceptions from the wrapped runnable are logged at debug level and swallowed, so
                // they never reach the thread running this dispatcher. Errors are not caught.
                try {
                    listener.run()
                } catch (e: Exception) {
                    Log.debug("Exception thrown from callback - " + e)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Function1<EventHubError, Unit>
                // This branch always reports DuplicateExtensionName and no other outcome.
                callback.invoke(EventHubError.DuplicateExtensionName)
            }
            4 -> {
                val eh = target as EventHub
                // The flag is set first, then the dispatcher thread is started, then shared state
                // is shared, so the flag is already true by the time event processing begins.
                eh.hubStarted = true
                val eventHubThread = eh.eventDispatcher
                eventHubThread.start()
                eh.shareEventHubSharedState()
                Log.trace("EventHub started. Will begin processing events")
            }
            5 -> {
                val extensionContainer = target as ExtensionContainer
                val extension = extensionContainer.extension
                // A container with no extension skips onUnregistered but is still shut down.
                // Exceptions from onUnregistered are swallowed, so shutdown and the log line
                // always follow.
                if (extension != null) {
                    try {
                        extension.onUnregistered()
                    } catch (e: Exception) {
                        // Failures of the extension while unregistering are ignored.
                    }
                }
                extensionContainer.shutdown()
                Log.debug("Extension unregistered")
            }
            6 -> RippleHostView.a(target as RippleHostView)
            7 -> {
                val scanActivity = target as MlKitScanActivity
                val future2 = ProcessCameraProvider.Companion.a(scanActivity)
                // TaskRunnable type 6 holds both the future and the activity. It runs on the
                // executor from ContextCompat.d once the future completes.
                val onProviderReady = TaskRunnable(6, future2, scanActivity)
                val executor = ContextCompat.d(scanActivity)
                future2.addListener(onProviderReady, executor)
            }
            8 -> Utils.b(target as InputStream)
            9 -> Utils.b(target as ZipInputStream)
            10 -> (target as LottieTask<*>).c()
            11 -> {
                val helper = target as WorkInitializer
                helper.d.b(SwitchingCallback(helper, 27))
            }
            12 -> (target as MainThreadDisposable).a()
            13 -> (target as Disposable).dispose()
            14 -> (target as CarouselLayoutManager).d1()
            15 -> {
                // The committed completion has id 0, position 0 and null text.
                val info = CompletionInfo(0L, 0, null)
                (target as APAutoCompleteTextView).onCommitCompletion(info)
            }
            16 -> {
                val uptimeMillis = SystemClock.uptimeMillis()
                val itemView = target as BottomNavigationItemView
                // The event sits at the view's centre: a 200 by 80 item gives x 100 and y 40.
                // Integer division drops the half pixel on odd sizes, and the down and event times
                // are the same uptime.
                val downEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, (itemView.width / 2).toFloat(), (itemView.height / 2).toFloat(), 0)
                itemView.dispatchTouchEvent(downEvent)
            }
            17 -> {
                val container = target as BigHeadContainer
                // If the container is detached by the time this runs, the whole branch does
                // nothing.
                if (container.isAttachedToWindow) {
                    // Hide the toolbar, reveal the header from its top centre, then slide the toolbar back down.
                    val toolbarLayout = container.binding.toolbarLayout
                    toolbarLayout.setTranslationY(-toolbarLayout.getHeight().toFloat())
                    container.binding.content.setVisibility(4)
                    container.binding.revealView.setVisibility(0)
                    // hypot(w / 2, 0) is just w / 2, so for a 400-pixel reveal view the end radius
                    // below is 200 × 1.5 = 300.
                    val finalRadius = Math.hypot((container.binding.revealView.getWidth() / 2).toDouble(), 0.0).toFloat()
                    val revealView = container.binding.revealView
                    val circularReveal = ViewAnimationUtils.createCircularReveal(revealView, revealView.getWidth() / 2, 0, 0.0f, (finalRadius * 1.5).toFloat())
                    circularReveal.setDuration(300L)
                    // The values run from minus the toolbar's height to 0 over 100 ms, and
                    // AnimatorDispatcher type 2 writes each one into the toolbar layout's
                    // translationY, which was offset above.
                    val revealFrameAnimator = ValueAnimator.ofFloat(-container.binding.toolbar.getHeight().toFloat(), 0.0f)
                    revealFrameAnimator.addUpdateListener(AnimatorDispatcher(container, 2))
                    revealFrameAnimator.addListener(ToolbarSlideDownListener(container))
                    revealFrameAnimator.setDuration(100L)
                    // The slide animator is not started here. It is handed to the AndThenListener
                    // on the 300 ms reveal, and EnterAnimationListener is attached to it after the
                    // reveal has started.
                    circularReveal.addListener(AndThenListener(revealFrameAnimator))
                    circularReveal.start()
                    revealFrameAnimator.addListener(EnterAnimationListener(container))
                }
            }
            18 -> (target as LeprechaunView).refresh(true)
            19 -> TopProgressView.dismissProgressBar(target as TopProgressView)
            20 -> {
                // Unlike the other branches, a null target is allowed here and makes the run a
                // no-op.
                val job = target as Job?
                if (job != null) {
                    job.b(null)
                }
            }
            21 -> (target as ScrollView).fullScroll(130)
            22 -> (target as MaterialBackOrchestrator).a(true)
            23 -> ComponentDialog.a(target as ComponentDialog)
            24 -> Carousel.a(target as Carousel)
            25 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCount = processLifecycleOwner.h
                val registry = processLifecycleOwner.l
                // These are two separate checks. A zero h sets i and sends ON_PAUSE. Then, if e is
                // zero and i is set, including just now, ON_STOP is sent and j is set. So with
                // both h and e at zero, one run dispatches ON_PAUSE and then ON_STOP.
                if (resumedCount == 0) {
                    processLifecycleOwner.i = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.e == 0 && processLifecycleOwner.i) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.j = true
                }
            }
            26 -> APPermissionHelper.completeEmitter(target as CompletableEmitter)
            27 -> {
                val androidComposeView = target as AndroidComposeView
                // F0 is cleared before the checks, so it stays false even if the null assertion or
                // the hover-exit check below throws.
                androidComposeView.F0 = false
                // z0 must be non-null here, since !! throws NullPointerException otherwise.
                val motionEvent = androidComposeView.z0!!
                if (motionEvent.getActionMasked() != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.Z(motionEvent)
            }
            28 -> {
                val accessibilityDelegateCompat = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section is closed in finally, so a throw still ends the section it
                // opened. A throw from the first step skips the semantics check and leaves L
                // unchanged.
                Trace.beginSection("measureAndLayout")
                try {
                    accessibilityDelegateCompat.d.F(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    accessibilityDelegateCompat.n()
                } finally {
                    Trace.endSection()
                }
                accessibilityDelegateCompat.L = false
            }
            else -> {
                val rvEpoxy = target as EpoxyRecyclerView
                // All the work is gated on X0, which is cleared first, so a second run does
                // nothing until X0 is set again.
                if (rvEpoxy.X0) {
                    rvEpoxy.X0 = false
                    val adapter = rvEpoxy.adapter
                    // With no adapter the recycler calls are skipped, but the pool check below
                    // still runs.
                    if (adapter != null) {
                        rvEpoxy.setLayoutFrozen(false)
                        rvEpoxy.t0(null, true, true)
                        rvEpoxy.i0(true)
                        rvEpoxy.requestLayout()
                        rvEpoxy.C0()
                        rvEpoxy.F0()
                        // U0 receives the adapter read before the recycler calls above, not one
                        // read again afterwards.
                        rvEpoxy.U0 = adapter
                    }
                    // Here a is the com.airbnb.epoxy.a import called with the view's context. When
                    // it returns true, the recycled view pool's a() is called.
                    if (a(rvEpoxy.getContext())) {
                        rvEpoxy.recycledViewPool.a()
                    }
                }
            }
        }
    }
}
