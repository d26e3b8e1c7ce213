/*
 * Runs one of seven tasks chosen by kind, each casting the four untyped constructor arguments to
 * the types that task expects. The tasks are: finishing an EventHub extension registration;
 * sending a transport event to its backend; passing a work id to every scheduler and then calling
 * Schedulers.b; launching a trusted web activity with or without a splash-image transfer; running
 * a launcher fallback strategy; and calling into a default or dual camera surface processor while
 * completing a future with the outcome. Any kind below 0 or above 5 takes the dual-processor path.
 */
package app.tasks

import android.text.TextUtils
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import app.async.callbacks.CallbackDispatcher
import app.dispatch.DispatchRunnable
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError
import com.adobe.marketing.mobile.services.Log
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.material.datepicker.d_2
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy
import com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy

/**
 * Whoever creates this object must pass the four arguments in the order and with the types that
 * run casts to for the chosen kind; a mismatch surfaces only when run is called, as
 * ClassCastException.
 */
class MultiTaskRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // In this branch, first is the caller's optional completion callback, second the
                // hub, third the extension class and fourth the registration result.
                val action = first as ((EventHubError) -> Unit)?
                val hub = second as EventHub
                val extensionClass = third as Class<*>
                val error = fourth as EventHubError
                if (action != null) {
                    // Kind 1 means the caller's callback must be non-null; the null check above
                    // guarantees that, and it receives the original registration error.
                    val runnable = ErrorCallbackRunnable(action, error, 1)
                    // Read only so that EventHub's static state is initialized
                    val hubInstance = EventHub.shared
                    hub.executeCompletionHandler(runnable)
                }
                val hubInstance = EventHub.shared
                // Any result other than None removes the extension by class name; the outcome of
                // that removal is handled separately from the error already given to the caller.
                if (error != EventHubError.None) {
                    Log.warning("MobileCore", "EventHub", "Extension $extensionClass registration failed with error $error")
                    val module = hub.registeredExtensions.remove(extensionClass.name)
                    var finalError: EventHubError
                    // A registered extension has its event processor shut down and the hub's
                    // shared state republished, giving None; an unregistered one gives
                    // ExtensionNotRegistered.
                    if (module != null) {
                        val holder = module.eventProcessor
                        holder.shutdown()
                        hub.shareEventHubSharedState()
                        Log.trace("Extension $extensionClass unregistered successfully")
                        finalError = EventHubError.None
                    } else {
                        Log.warning("MobileCore", "EventHub", "Extension $extensionClass unregistration failed as extension was not registered")
                        finalError = EventHubError.ExtensionNotRegistered
                    }
                    // Built with kind 0 and a null callback, so when run it reads EventHub.shared
                    // and invokes no callback with finalError.
                    hub.executeCompletionHandler(ErrorCallbackRunnable(null, finalError, 0))
                } else {
                    Log.trace("Extension $extensionClass registered successfully")
                    hub.shareEventHubSharedState()
                }
            }
            1 -> {
                val scheduler = first as DefaultScheduler
                val transportContext = second as TransportContext
                val scheduleCallback = third as TransportScheduleCallback
                val event = fourth as EventInternal
                val logger = DefaultScheduler.f
                try {
                    // A null backend for transportContext.b() is reported to the schedule callback
                    // as IllegalArgumentException instead of being thrown.
                    val backend = scheduler.c.a(transportContext.b())
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        scheduleCallback.a(IllegalArgumentException(message))
                    } else {
                        val backendResponse = backend.b(event)
                        // The backend's response goes to scheduler.e.b inside a kind 6
                        // CallbackDispatcher, and only then is the schedule callback given null,
                        // the value used on this path where nothing failed.
                        scheduler.e.b(CallbackDispatcher(scheduler, transportContext, backendResponse, 6))
                        scheduleCallback.a(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, the send or the hand-off is logged and passed
                    // to the callback, so run does not throw it.
                    val message = "Error scheduling event " + e.message
                    logger.warning(message)
                    scheduleCallback.a(e)
                }
            }
            2 -> {
                val companion = Schedulers.a
                val list = first as List<*>
                // Every element is cast to Scheduler, so an element of another type fails with
                // ClassCastException after the earlier schedulers have already been called.
                for (item in list) {
                    val worker = item as Scheduler
                    worker.e((second as WorkGenerationalId).workSpecId)
                }
                // Runs only after every scheduler in the list has received the work id, and gets
                // the same list.
                Schedulers.b(third as Configuration, fourth as WorkDatabase, list as List<Scheduler>)
            }
            3 -> {
                val launcher = first as TwaLauncher
                val session = launcher.f
                // A launcher without a session fails with IllegalStateException before the other
                // arguments are cast.
                if (session == null) {
                    throw IllegalStateException("mSession is null in launchWhenSessionEstablished")
                }
                val builder = second as TrustedWebActivityIntentBuilder
                val splashStrategy = third as SplashScreenStrategy?
                val callback = fourth as d_2
                // With a splash strategy, the launch goes through the kind 12 fallback
                // DispatchRunnable, either at once or after the image transfer; without one,
                // launcher.b launches directly.
                if (splashStrategy != null) {
                    val fallback = DispatchRunnable(launcher, builder, callback, 12)
                    // Any SplashScreenStrategy that is not a PwaWrapperSplashScreenStrategy fails
                    // here with ClassCastException.
                    val strategy = splashStrategy as PwaWrapperSplashScreenStrategy
                    // A transfer is tried only when strategy.j is true and strategy.g is non-null;
                    // otherwise the fallback runs at once.
                    if (strategy.j && strategy.g != null) {
                        // TextUtils.isEmpty is true for both a null and an empty strategy.e.
                        if (TextUtils.isEmpty(strategy.e)) {
                            android.util.Log.w("SplashScreenStrategy", "FileProvider authority not specified, can't transfer splash image.")
                            fallback.run()
                        } else {
                            val task = SplashImageTransferTask(
                                strategy.a,
                                strategy.g,
                                strategy.e,
                                session,
                                strategy.i
                            )
                            // The task is stored in strategy.h, and its kind 9 completion
                            // dispatcher gets the strategy, the builder and the fallback before
                            // execution starts.
                            strategy.h = task
                            task.f = CallbackDispatcher(strategy, builder, fallback, 9)
                            // The spread of a zero-length Void array calls execute with no
                            // parameters.
                            task.g.execute(*arrayOfNulls<Void>(0))
                        }
                    } else {
                        fallback.run()
                    }
                } else {
                    launcher.b(builder, callback)
                }
            }
            4 -> {
                val launcher = first as TwaLauncher
                val activity = launcher.a
                val strategy = second as TwaLauncher.FallbackStrategy
                val builder = third as TrustedWebActivityIntentBuilder
                val callback = fourth as d_2
                // The fallback strategy gets the launcher's a and b fields together with the
                // builder and the callback.
                strategy.b(activity, builder, launcher.b, callback)
            }
            5 -> {
                val surfaceProcessor = first as DefaultSurfaceProcessor
                val dynamicRange = second as DynamicRange
                val map = third as Map<*, *>
                val completer = fourth as CallbackToFutureAdapter.Completer<Any?>
                // On success the future completes with null; a RuntimeException from
                // surfaceProcessor.a.e fails it instead, while any Error still propagates out of
                // run.
                try {
                    surfaceProcessor.a.e(dynamicRange, map)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }
            else -> {
                // Same steps as kind 5, but for a DualSurfaceProcessor.
                val surfaceProcessor = first as DualSurfaceProcessor
                val dynamicRange = second as DynamicRange
                val map = third as Map<*, *>
                val completer = fourth as CallbackToFutureAdapter.Completer<Any?>
                try {
                    surfaceProcessor.a.e(dynamicRange, map)
                    completer.b(null)
                } catch (e: RuntimeException) {
                    completer.d(e)
                }
            }
        }
    }
}
