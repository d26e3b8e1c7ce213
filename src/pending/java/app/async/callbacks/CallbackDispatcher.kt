/*
 * Serves as one callback object for several asynchronous APIs: it stores three untyped values and
 * an int kind, then casts them to whatever each interface method needs. Rule downloads pass
 * through both call methods. The network callback turns an HTTP response into a RulesLoadResult
 * and hands it to a second CallbackDispatcher held in param2, whose call then applies or keeps the
 * rules. The remote config continuations either chain a cache write and activation or build the
 * realtime connection. The other methods persist transport events, resolve futures on executors,
 * publish rollouts state and fan out an alias change. Each method relies on its caller to have
 * stored the right types, so a mismatch fails with ClassCastException.
 */
package app.async.callbacks

import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import app.camera.GlRendererInitTask
import app.continuation.CacheUpdateContinuation
import app.fallback.FallbackAction
import app.remoteconfig.activate.ActivateContinuation
import app.remoteconfig.cache.CacheWriteCallable
import app.rollouts.RolloutsPublishRunnable
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.wear.track.model.WearAliasUpdated
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.ExtensionApi
import com.adobe.marketing.mobile.internal.configuration.ConfigurationRulesManager
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoadResult
import com.adobe.marketing.mobile.launch.rulesengine.download.RulesLoader
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.NetworkCallback
import com.adobe.marketing.mobile.util.TimeUtils
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import io.reactivex.rxjava3.functions.Action
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback shared by several listener interfaces. Each interface uses the three stored values in its
 * own way; where an interface has more than one behaviour, [kind] selects it.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(val receiver: Any?, val param: Any?, val param2: Any?, val kind: Int) :
    AdobeCallback<Any?>, NetworkCallback, Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>
    , OnSuccessListener<Any?>, Action, CallbackToFutureAdapter.Resolver<Any?>
{

    /**
     * Holds the same fields in a different argument order, with the receiver typed as String?;
     * nothing else changes.
     */
    constructor(kind: Int, param: Any?, param2: Any?, receiver: String?) : this(receiver, param, param2, kind)

    /**
     * NOT_MODIFIED keeps the current rules. Every other reason, including NO_DATA with null data,
     * is passed on to rulesManager.replaceRules.
     */
    override fun call(o: Any?) {
        // These casts set the argument layout for this path: receiver is the rules URL, param is
        // the rules manager and param2 is the extension API.
        val result = o as RulesLoadResult
        val rulesUrl = receiver as String
        val rulesManager = param as ConfigurationRulesManager
        val extensionApi = param2 as ExtensionApi
        val reason = result.reason
        Log.trace("Rule Download result: $reason")
        if (reason == RulesLoadResult.Reason.NOT_MODIFIED) {
            Log.debug("Rules from $rulesUrl have not been modified. Will not apply rules.")
        } else {
            Log.trace("Attempting to replace rules with downloaded rules.")
            rulesManager.replaceRules(result.data, extensionApi)
        }
    }

    /**
     * A null response or any code other than 200 or 304 gives NO_DATA, 304 gives NOT_MODIFIED, and
     * only 200 reads the body through loader.extractRules.
     */
    override fun call(connecting: HttpConnecting?) {
        // Acts as the network callback of a rules download: param is the loader that parses the
        // body, receiver is the URL passed to it, and param2 receives the result.
        val noData = RulesLoadResult.Reason.NO_DATA
        val loader = param as RulesLoader
        val result: RulesLoadResult
        if (connecting == null) {
            Log.trace("Received null response.")
            result = RulesLoadResult(null, noData)
        } else {
            val responseCode = connecting.responseCode
            if (responseCode != 200) {
                if (responseCode != 304) {
                    Log.trace("Received download response: %s", connecting.responseCode)
                    result = RulesLoadResult(null, noData)
                } else {
                    result = RulesLoadResult(null, RulesLoadResult.Reason.NOT_MODIFIED)
                }
            } else {
                val inputStream = connecting.inputStream
                val metadata = HashMap<String, String>()
                // A missing or unparseable Last-Modified header falls back to the epoch, so the
                // stored value is then 0 milliseconds written as text.
                val lastModified = TimeUtils.parseRFC2822Date(connecting.getResponsePropertyValue("Last-Modified"), TimeZone.getTimeZone("GMT"), Locale.US)
                metadata["Last-Modified"] =
                    if (lastModified == null) Date(0L).time.toString() else lastModified.time.toString()
                val eTag = connecting.getResponsePropertyValue("ETag")
                metadata["ETag"] = eTag ?: ""
                result = loader.extractRules(receiver as String, inputStream, metadata)
            }
        }
        // The connection closes only after loader.extractRules has returned, on every path including a null
        // response.
        connecting?.close()
        (param2 as CallbackDispatcher).call(result)
    }

    /**
     * Runs as a SynchronizationGuard critical section. The event is persisted for its context
     * before the scheduler call that follows, and null is returned because the section produces no
     * value.
     */
    override fun execute(): Any? {
        val scheduler = receiver as DefaultScheduler
        val eventStore: EventStore = scheduler.d
        val context = param as TransportContext
        eventStore.persist(context, param2 as EventInternal)
        scheduler.a.a(context, 1)
        return null
    }

    /**
     * Attaches the completer for CallbackToFutureAdapter and returns a label for the resulting
     * future; kind selects the work.
     */
    override fun f(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            8 -> {
                // Kind 8 runs the block in param2 on the SerialExecutor in param. Cancelling the
                // future sets the flag, and a task that starts after that returns without touching
                // the completer. Both a returned value and a thrown error complete the future, so
                // it does not stay pending once the block has run.
                val cancelled = AtomicBoolean(false)
                completer.addCancellationListener(Runnable { cancelled.set(true) }, DirectExecutor.INSTANCE)
                val block = param2 as Function0<Any?>
                val task = Runnable {
                    if (cancelled.get()) return@Runnable
                    try {
                        completer.set(block.invoke())
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                }
                (param as SerialExecutor).execute(task)
                // On this path, receiver supplies the future's label.
                return receiver as String
            }
            // Kind 11 and the default kind differ only in the processor type and the number passed
            // to GlRendererInitTask. Both hand the completer to that task and return the same
            // label.
            11 -> {
                val processor = receiver as DefaultSurfaceProcessor
                processor.d(GlRendererInitTask(processor, param as DynamicRange, param2 as Map<*, *>, completer, 5), FallbackAction(2))
                return "Init GlRenderer"
            }
            else -> {
                val processor = receiver as DualSurfaceProcessor
                processor.d(GlRendererInitTask(processor, param as DynamicRange, param2 as Map<*, *>, completer, 6), FallbackAction(2))
                return "Init GlRenderer"
            }
        }
    }

    /**
     * Ignores the success value o and reads the result of the task in param instead; a null
     * container publishes nothing.
     */
    override fun onSuccess(o: Any?) {
        val task = param as Task<*>
        val subscriber = param2 as RolloutsStateSubscriber
        val handler = receiver as RolloutsStateSubscriptionsHandler
        try {
            val result = task.result as ConfigContainer?
            if (result != null) {
                val state: RolloutsState = handler.rolloutsStateFactory.getActiveRolloutsState(result)
                // Publishing runs on the handler's executor, not on the thread that delivered
                // onSuccess.
                handler.executor.execute(RolloutsPublishRunnable(subscriber, state, 1))
            }
        } catch (e: FirebaseRemoteConfigException) {
            android.util.Log.w("FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e)
        }
    }

    /**
     * Handles an alias change in a fixed order. First, receiver and the new alias from param2 are
     * sent through wearSyncHelper on the /aliasupdated path. Then the alias is emitted to
     * idChangeSubject, and finally the widget is updated.
     */
    override fun run() {
        val trackManager = param as TrackManager
        val alias = param2 as String
        trackManager.wearSyncHelper.syncData("/aliasupdated", WearAliasUpdated(receiver as String, alias))
        trackManager.idChangeSubject.onNext(alias)
        trackManager.widgetUpdater.update()
    }

    /**
     * Only the default kind reads the task argument; kinds 2 and 3 work from the tasks stored in
     * param and param2.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Activation is skipped, with false, when fetched.configsJson equals activated.configsJson. Otherwise the
            // fetched container is written to the cache, then the continuation on cacheClient.executor
            // runs, then ActivateContinuation runs on config.executor.
            2 -> {
                val config = receiver as FirebaseRemoteConfig
                val fetchedTask = param as Task<*>
                val resultTask: Task<*>
                // A failed fetch, or one with a null result, yields false without touching the
                // cache. A failed activated-configs task does not stop activation; only a
                // successful one with equal JSON does.
                if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as ConfigContainer
                    val activatedTask = param2 as Task<*>
                    if (activatedTask.isSuccessful) {
                        val activated = activatedTask.result as ConfigContainer?
                        if (activated != null && fetched.configsJson.equals(activated.configsJson)) {
                            return Tasks.forResult(false)
                        }
                    }
                    val cacheClient: ConfigCacheClient = config.activatedConfigsCache
                    val writeCallable = CacheWriteCallable(0, cacheClient, fetched)
                    val executor: Executor = cacheClient.executor
                    // onSuccessTask runs the cache-update continuation only after a successful
                    // write. continueWith then runs ActivateContinuation on config.executor
                    // whatever the outcome of the put.
                    val putTask = Tasks.call(executor, writeCallable)
                        .onSuccessTask(executor, CacheUpdateContinuation(10, cacheClient, fetched))
                    resultTask = putTask.continueWith(config.executor, ActivateContinuation(config))
                } else {
                    resultTask = Tasks.forResult(false)
                }
                return resultTask
            }
            // Kind 3 checks the installation token first and the installation ID second, and turns
            // the first failure into a failed task that carries its cause.
            3 -> {
                var url: URL? = null
                val client = receiver as ConfigRealtimeHttpClient
                val tokenTask = param as Task<*>
                val resultTask: Task<*>
                if (!tokenTask.isSuccessful) {
                    resultTask = Tasks.forException<HttpURLConnection>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.exception))
                } else {
                    val idTask = param2 as Task<*>
                    if (!idTask.isSuccessful) {
                        resultTask = Tasks.forException<HttpURLConnection>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                                idTask.exception))
                    } else {
                        val connection: HttpURLConnection
                        try {
                            try {
                                url = URL(client.getRealtimeURL(client.namespace))
                            } catch (e: MalformedURLException) {
                                // url stays null
                            }
                            // openConnection does not contact the server, so the task returns an
                            // unconnected HttpURLConnection whose request parameters are set here.
                            connection = url!!.openConnection() as HttpURLConnection
                            val token = (tokenTask.result as InstallationTokenResult).token
                            client.setRequestParams(connection, idTask.result as String, token)
                        } catch (e: IOException) {
                            // An IOException while opening the connection or setting its
                            // parameters becomes a failed task instead of being thrown.
                            return Tasks.forException<HttpURLConnection>(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                                    e))
                        }
                        resultTask = Tasks.forResult(connection)
                    }
                }
                return resultTask
            }
            else -> {
                // The default kind copies the outcome of task into the TaskCompletionSource in
                // receiver; the trySet calls ignore any outcome that arrives after the source is
                // complete.
                val successful = task.isSuccessful
                val source = receiver as TaskCompletionSource<Any?>
                // A task that is neither successful nor failed flips the flag in param, and only a
                // call that finds the flag already set cancels the token in param2. For example,
                // the first such task moves the flag from false to true and does nothing; the
                // second finds true and cancels.
                if (successful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception)
                } else if ((param as AtomicBoolean).getAndSet(true)) {
                    (param2 as CancellationTokenSource).cancel()
                }
                // The returned task holds no value; the outcome is passed on only through the
                // completion source.
                return Tasks.forResult<Any?>(null)
            }
        }
    }

}
