/*
 * Runs one of several unrelated tasks as a Runnable, choosing the task by caseId and casting
 * receiver, first and second to the types that task needs. Values 0 to 15 each select one branch,
 * and any other value falls to the last branch. A caller must pass arguments that match the chosen
 * case's casts, or run() fails at the cast. The class keeps no state of its own beyond these four
 * values. Shared state lives in the objects passed in, such as the locks on database.dbMutex and
 * processor.k. The tasks complete futures and task sources, schedule response timeouts, record
 * event history, log performance metrics and report finished work to listeners.
 */
package app.dispatch

import android.content.ContentValues
import android.content.Context
import android.content.Intent

import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.SurfaceProcessorNode.OutConfig
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.CancelWorkRunnable

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.ResponseListenerContainer
import com.adobe.marketing.mobile.internal.eventhub.ResponseTimeoutTask
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory
import com.adobe.marketing.mobile.internal.util.SQLiteDatabaseHelper
import com.adobe.marketing.mobile.internal.util.MapUtilsKt
import com.adobe.marketing.mobile.services.Log
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer

import app.callbacks.SwitchingCallback
import text.StringBuilderUtils

import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Runs one of several small tasks, chosen by [caseId], on the given arguments. */
public class DispatchRunnable public constructor(
  val receiver: Any?,
  val first: Any?,
  val second: Any?,
  val caseId: Int
) : Runnable {

  /**
   * Builds the case-9 task from a cancellation flag, a completer and a function, so callers need
   * not pass the case number.
   */
  public constructor(
    flag: AtomicBoolean,
    completer: CallbackToFutureAdapter.Completer<*>,
    function: Function0<*>
  ) : this(flag, completer, function, 9)

  override fun run() {
    when (caseId) {
      0 -> {
        val intent = first as Intent
        val taskSource = second as TaskCompletionSource<Void?>
        val service = receiver as EnhancedIntentService
        try {
          // The finally block completes taskSource with null even when service.c throws, so
          // anything waiting on its task is released; the exception still leaves run().
          service.c(intent)
        } finally {
          taskSource.setResult(null)
        }
      }
      1 -> {
        val event = receiver as Event
        val eventHub = first as EventHub
        val adobeCallback = second as AdobeCallbackWithError<Event>
        // The event's uniqueIdentifier ties the timeout task and the stored container to the same
        // event.
        val identifier = event.uniqueIdentifier
        val futureResponse = eventHub.responseEventListeners
        val timerRunnable = ResponseTimeoutTask(eventHub, adobeCallback, identifier)
        // ResponseTimeoutTask is scheduled 500 ms out. The returned future is stored with the
        // identifier and callback in eventHub.responseEventListeners.
        val future =
            (eventHub.scheduledExecutor.value as ScheduledExecutorService)
                .schedule(timerRunnable, 500L, TimeUnit.MILLISECONDS)
        futureResponse.add(ResponseListenerContainer(identifier, future, adobeCallback))
      }
      // Case 2 only forwards its three arguments to the static SessionManager.b.
      2 ->
          SessionManager.b(
              receiver as SessionManager,
              first as Context,
              second as PerfSession
          )
      3 -> {
        val event = receiver as Event
        val history = first as AndroidEventHistory
        val callback = second as SwitchingCallback
        // The hash is computed from event.data together with event.mask, and the debug line shows
        // it with Recording or Not Recording.
        val hash = MapUtilsKt.convertMapToFnv1aHash(event.data, event.mask)
        Log.debug(
            StringBuilderUtils.appendAndBuild(
                StringBuilder("%s hash(").append(hash).append(") for Event("),
                event.uniqueIdentifier,
                ')'
            ),
            if (hash == 0L) "Not Recording" else "Recording"
        )
        // recorded turns true only when insert returns a row id above 0; a null database gives
        // -1L, so for example a row id of -1 reports false.
        var recorded = false
        // A zero hash means the event is not recorded
        if (hash != 0L) {
          val database = history.androidEventHistoryDatabase
          val timestamp = event.timestamp
          // Opening, inserting and database.closeDatabase() all run under the lock on database.dbMutex.
          synchronized(database.dbMutex) {
            try {
              database.database = SQLiteDatabaseHelper.openDatabase(
                  database.databaseFile.path,
                  SQLiteDatabaseHelper.DatabaseOpenMode.READ_WRITE
              )
              val values = ContentValues()
              values.put("eventHash", hash)
              values.put("timestamp", timestamp)
              val db = database.database
              val rowId = db?.insert("Events", null, values) ?: -1L
              recorded = rowId > 0L
            } catch (e: Exception) {
              // Exceptions from opening or inserting are logged and swallowed, so recorded stays
              // false and the callback still runs.
              Log.warning(
                  "MobileCore",
                  "AndroidEventHistoryDatabase",
                  "Failed to insert rows into the table (%s)",
                  e.localizedMessage ?: e.message
              )
            } finally {
              // closeDatabase runs after success or failure alike, while the lock on dbMutex is
              // still held.
              database.closeDatabase()
            }
          }
        }
        // The handler is told the outcome on every path, including the zero-hash path where the
        // database is never touched.
        AndroidEventHistory.notifyHandler(callback, recorded)
      }
      4 -> {
        // Cases 4 to 6 follow the same steps and differ only in which metric is set on builder.instance.
        val builder = PerfMetric.newBuilder()
        // The metric is written straight into builder.instance after copyOnWrite, then the builder
        // goes to syncLog with the process state.
        builder.copyOnWrite()
        PerfMetric.setGaugeMetric(builder.instance, first as GaugeMetric)
        (receiver as TransportManager).syncLog(builder, second as ApplicationProcessState)
      }
      5 -> {
        val builder = PerfMetric.newBuilder()
        builder.copyOnWrite()
        PerfMetric.setTraceMetric(builder.instance, first as TraceMetric)
        (receiver as TransportManager).syncLog(builder, second as ApplicationProcessState)
      }
      6 -> {
        val builder = PerfMetric.newBuilder()
        builder.copyOnWrite()
        PerfMetric.setNetworkRequestMetric(builder.instance, first as NetworkRequestMetric)
        (receiver as TransportManager).syncLog(builder, second as ApplicationProcessState)
      }
      // Case 7 hands the string and the ConfigContainer to the BiConsumer unchanged.
      7 ->
          (receiver as BiConsumer<String, ConfigContainer>).accept(
              (first as String),
              second as ConfigContainer
          )
      // Case 8 runs the same steps as case 9.
      8 -> (invoke@ {
          if ((receiver as AtomicBoolean).get()) return@invoke
          try {
            (first as CallbackToFutureAdapter.Completer<Any?>).set((second as Function0<*>).invoke())
          } catch (t: Throwable) {
            (first as CallbackToFutureAdapter.Completer<Any?>).setException(t)
          }
        })()
      // When the flag is already true the function is never invoked and the completer is left as
      // it is; otherwise the function's return value, or any Throwable it throws, completes the
      // completer.
      9 -> (invoke@ {
          if ((receiver as AtomicBoolean).get()) return@invoke
          try {
            (first as CallbackToFutureAdapter.Completer<Any?>)
                .set((second as Function0<*>).invoke())
          } catch (t: Throwable) {
            (first as CallbackToFutureAdapter.Completer<Any?>).setException(t)
          }
        })()
      10 -> {
        val processor = receiver as Processor
        val future = first as ListenableFuture<*>
        val wrapper = second as WorkerWrapper
        // needsReschedule starts as true, so an interrupted wait or a failed future reports true
        // to every listener; only a completed future can report false.
        var needsReschedule = true
        try {
          needsReschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
          // keeps the default of true
        } catch (e: ExecutionException) {
          // keeps the default of true
        }
        // Under the lock on processor.k, the wrapper goes to processor.b only when processor.c
        // returns this same instance by identity, so a different wrapper held for that workSpecId
        // is left in place.
        synchronized(processor.k) {
          val id = wrapper.a.generationalId()
          val workSpecId = id.workSpecId
          if (processor.c(workSpecId) === wrapper) {
            processor.b(workSpecId)
          }
          Logger.get()
          // Listeners are told the generational id and the flag even when the identity check above
          // did not match.
          for (listener in processor.j as ArrayList<ExecutionListener>) {
            listener.onExecuted(id, needsReschedule)
          }
        }
      }
      // Case 11 forwards the start token and the optional runtime extras to f on the launcher's a.
      11 -> (receiver as WorkLauncherImpl)
          .a
          .f(
              (first as StartStopToken),
              second as WorkerParameters.RuntimeExtras?
          )
      // Case 12 forwards the intent builder and the launch callback to the launcher's b.
      12 -> (receiver as TwaLauncher).b(
          (first as TrustedWebActivityIntentBuilder),
          (second as com.google.android.material.datepicker.TwaLaunchCallback)
      )
      // Each unfinished work spec with the given name is passed to CancelWorkRunnable.a with the
      // WorkManagerImpl; when no spec matches, nothing is called.
      13 -> (receiver as WorkDatabase).workSpecDao()
          .getUnfinishedWorkWithName((first as String))
          .forEach { workSpecId ->
            CancelWorkRunnable.a((second as WorkManagerImpl), workSpecId)
          }
      // Exactly one of the two runnables runs: first when the receiver's j is true, second
      // otherwise.
      14 -> if ((receiver as DefaultSurfaceProcessor).j) {
        (first as Runnable).run()
      } else {
        (second as Runnable).run()
      }
      // Any caseId outside 0 to 15 reaches the last branch, which picks first or second by the
      // DualSurfaceProcessor's f in the same way case 14 does.
      15 -> (receiver as SurfaceProcessorNode)
          .a((first as SurfaceEdge), (second as MutableMap.MutableEntry<OutConfig, SurfaceEdge>))
      else -> if ((receiver as DualSurfaceProcessor).f) {
        (first as Runnable).run()
      } else {
        (second as Runnable).run()
      }
    }
  }
}
