package app.callbacks

import android.content.Intent
import android.os.Trace
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.streamsharing.StreamSharing
import androidx.camera.core.streamsharing.VirtualCameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.deliveryaddress.R
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.geofence.data.GeoFenceManager
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import au.com.zenroto.android.feature.homeaddress.ui.AddAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.ProfilePreviewPostalAddressFragment
import au.com.zenroto.android.feature.homeaddress.ui.flow.PostalAddressFlow
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.data.SimpleTrackManager
import au.com.zenroto.android.feature.track.data.TrackEddManager
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.DeleteConsignment
import au.com.zenroto.android.feature.track.model.UpdateConsignment
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.services.DataEntity
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.NetworkCallback
import com.adobe.marketing.mobile.services.NetworkRequest
import com.adobe.marketing.mobile.services.PersistentHitQueue
import com.adobe.marketing.mobile.signal.internal.SignalConstants
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import app.dispatch.DispatchRunnable
import app.tasks2.FlagSetterTask
import app.analytics.queue.PersistentHitQueueRunnable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Shared callback object; [kind] picks which of the merged behaviours the callback methods carry out,
 * with [target] and [payload] as the captured values.
 */
class MultiTaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : AsyncFunction<Void, Void>,
    OnCompleteListener<Void>,
    SingleOnSubscribe<Any>,
    Action,
    EventHistoryResultHandler<Int>,
    GoogleMap.OnCameraMoveListener,
    SuccessContinuation<Void, ConfigContainer>,
    Continuation<Any, Any>,
    NetworkCallback,
    ComponentFactory<Any>,
    SynchronizationGuard.CriticalSection<Any?>,
    OnFailureListener,
    CallbackToFutureAdapter.Resolver<Void>,
    CompletableOnSubscribe {

    /**
     * Kind 26 pairs an ExecutorService with the function that f() submits to it.
     */
    constructor(executor: ExecutorService, function: Function0<Unit>) : this(
        kind = 26,
        target = executor,
        payload = function
    )

    /**
     * This fires on every camera move and forwards the current camera position. Nothing is sent
     * while the fragment's subject is null.
     */
    override fun onCameraMove() {
        with(target as APMapFragment) {
            mapMovementSubject?.onNext((payload as GoogleMap).cameraPosition)
        }
    }

    /**
     * A failed registration is logged and the emitter completes rather than errors, so one fence
     * does not fail the chain. Kind 22 carries the fence id itself, while every other kind carries
     * the GeoFenceEntity.
     */
    override fun onFailure(exception: Exception) = when (kind) {
        22 -> {
            val fenceId = target as String
            val emitter = payload as CompletableEmitter
            Timber.d(exception, "Fence %s could not be registered.", fenceId)
            emitter.onComplete()
            Unit
        }
        else -> {
            val fenceId = (target as GeoFenceEntity).id
            val emitter = payload as CompletableEmitter
            Timber.d(exception, "Fence %s could not be registered.", fenceId)
            emitter.onComplete()
            Unit
        }
    }

    /**
     * The cached task is replaced under the client's lock. The caller gets a separate completed
     * task holding the same container.
     */
    override fun then(result: Void?): Task<ConfigContainer> = with(target as ConfigCacheClient) {
        val newValue = payload as ConfigContainer
        synchronized(this) {
            c = Tasks.forResult<ConfigContainer>(newValue)
        }
        Tasks.forResult<ConfigContainer>(newValue)
    }

    override fun then(task: Task<Any>): Any = when (kind) {
        11 -> with(target as ConfigFetchHandler) {
            val currentTime = payload as Date
            // Success writes status -1 and the fetch time in one edit. A throttled failure writes
            // 2 and any other failure writes 1. A failed task without an exception writes nothing.
            // The task itself is returned unchanged either way.
            if (task.isSuccessful) {
                val sharedPrefsClient = h
                // Each write holds sharedPrefsClient.b, so it does not interleave with other
                // writers holding the same lock.
                synchronized(sharedPrefsClient.b) {
                    sharedPrefsClient.a.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", currentTime.time).apply()
                }
            } else {
                val exception = task.exception
                if (exception != null) {
                    if (exception is FirebaseRemoteConfigFetchThrottledException) {
                        val sharedPrefsClient = h
                        synchronized(sharedPrefsClient.b) {
                            sharedPrefsClient.a.edit().putInt("last_fetch_status", 2).apply()
                        }
                    } else {
                        val sharedPrefsClient = h
                        synchronized(sharedPrefsClient.b) {
                            sharedPrefsClient.a.edit().putInt("last_fetch_status", 1).apply()
                        }
                    }
                }
            }
            task
        }
        12 -> with(target as ConfigFetchHandler) {
            val fetchResponseData = payload as HashMap<String, String>
            b(task, 0L, fetchResponseData)
        }
        else -> with(target as ConfigRealtimeHttpClient) {
            val httpURLConnectionTask = payload as Task<*>
            val clock = o
            var inputStream: InputStream? = null
            var errorStream: InputStream? = null
            var responseCode: Int? = null
            try {
                // A failed connection task is rethrown as an IOException, so it goes through the
                // same catch and finally as a failed read.
                if (!httpURLConnectionTask.isSuccessful) {
                    throw IOException(httpURLConnectionTask.exception)
                }
                f = httpURLConnectionTask.result as HttpURLConnection
                inputStream = f.inputStream
                errorStream = f.errorStream
                responseCode = f.responseCode
                // Only a 200 response is read here. Other codes go straight to the finally, which
                // decides on a retry.
                if (responseCode == 200) {
                    synchronized(this) {
                        c_2 = 8
                    }
                    p.e(ConfigSharedPrefsClient.f, 0)
                    val autoFetch = j(f)
                    val notificationConnection = autoFetch.b
                    if (notificationConnection != null) {
                        var notificationStream: InputStream? = null
                        // The notification stream is closed in its own try, so a failure on close
                        // cannot skip the outer finally.
                        try {
                            notificationStream = notificationConnection.inputStream
                            autoFetch.b(notificationStream)
                        } catch (ignored: IOException) {
                            // a broken notification stream only ends this round of listening
                        } finally {
                            try {
                                notificationStream?.close()
                            } catch (ignored: IOException) {
                            }
                        }
                    }
                }
            } catch (iOException: IOException) {
                // After an IOException, c_2 is set to 8 only when e is set.
                if (e) {
                    synchronized(this) {
                        c_2 = 8
                    }
                }
            } finally {
                // This runs whether the response was read, rejected or threw: both streams go to
                // b, and b is reset under the instance lock.
                b(inputStream, errorStream)
                synchronized(this) {
                    b = false
                }
                // retry unless in the background or the status code is not retryable
                val isRetryable = !(e || responseCode != null && !ConfigRealtimeHttpClient.d(responseCode))
                if (isRetryable) {
                    k(Date(clock.currentTimeMillis()))
                }
                // When not retrying and the code is not 200, an error goes to g. A 403 takes its
                // message from the error stream, while other codes use the fixed text, so a 500
                // reads "...HTTP status code: 500". Every other path ends in h().
                if (!isRetryable && responseCode!! != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode
                    )
                    val errorMessage = if (responseCode == 403) {
                        ConfigRealtimeHttpClient.f(f.errorStream)
                    } else {
                        message
                    }
                    g(FirebaseRemoteConfigServerException(responseCode, errorMessage, 0))
                } else {
                    h()
                }
            }
            // f is cleared after the finally, and the returned task always succeeds with null.
            // Failures are passed to g rather than carried by this task.
            f = null
            Tasks.forResult<Void?>(null)
        }
    }

    /**
     * The status is stored in the shared holder before the latch is counted down, so a thread
     * returning from await reads the stored value.
     */
    override fun a(status: Int?) {
        val intStatus = status as Int
        val resultHolder = target as Ref.IntRef
        val cb = payload as CountDownLatch
        resultHolder.element = intStatus
        cb.countDown()
    }

    /**
     * Only the first capture config's options are read. If reading either option throws
     * IllegalArgumentException, quality falls back to 100 and rotation to 0.
     */
    override fun apply(input: Void?): ListenableFuture<Void> = with(target as VirtualCameraControl) {
        val captureConfigList = payload as List<CaptureConfig>

        val jpegQuality: Int = try {
            captureConfigList[0].b.a(CaptureConfig.j) as Int
        } catch (e: IllegalArgumentException) {
            100
        }

        val rotation: Int = try {
            captureConfigList[0].b.a(CaptureConfig.i) as Int
        } catch (e: IllegalArgumentException) {
            0
        }

        val surfaceProcessorNode = (c.h as StreamSharing).t

        // Without a processor node, an already failed future is returned instead of throwing, so
        // the error reaches the caller through the future.
        return@with if (surfaceProcessorNode != null) {
            Futures.h(
                CallbackToFutureAdapter.getFuture(
                    androidx.camera.core.processing.a_2(
                        surfaceProcessorNode.a,
                        jpegQuality,
                        rotation
                    )
                )
            )
        } else {
            Futures.e(
                Exception("Failed to take picture: pipeline is not ready.")
            )
        }
    }

    override fun b(httpConnecting: HttpConnecting?) = with(target as MultiTaskDispatcher) {
        // completeOrRetry runs on the dispatcher held in target, not on this one. That inner
        // dispatcher must therefore hold a PersistentHitQueue as its target and, for retries, a
        // DataEntity as its payload, while this dispatcher's own payload is the NetworkRequest.
        val request = this@MultiTaskDispatcher.payload as NetworkRequest
        if (httpConnecting != null) {
            val responseCode = httpConnecting.c()
            // Codes in SignalConstants.b count as sent, and codes in SignalConstants.a are kept
            // for a retry. Any other code is dropped without a retry. A null connection is always
            // retried.
            if (responseCode in SignalConstants.b) {
                Log.a("Signal request (${request.a}) successfully sent.")
                completeOrRetry(true)
            } else if (responseCode in SignalConstants.a) {
                Log.a(
                    "Signal request failed with recoverable error ($responseCode)" +
                        ".Will retry sending the request (${request.a}) later."
                )
                completeOrRetry(false)
            } else {
                Log.d(
                    "Signal",
                    "SignalHitProcessor",
                    "Signal request (${request.a}) failed with unrecoverable error ($responseCode)."
                )
                completeOrRetry(true)
            }
            httpConnecting.close()
        } else {
            Log.a("Network request returned null connection. Will retry request later.")
            completeOrRetry(false)
        }
    }

    override fun c(e: SingleEmitter<Any>?) {
        val holder = payload as Ref.ObjectRef<*>
        NetworkChecker.hasGoodConnectionSubscribe(target as NetworkChecker, holder, e)
    }

    override fun d(e: CompletableEmitter) {
        with(target as APPermissionHelper) {
            val permission = payload as String
            APPermissionHelper.requestPermissionSubscribe(this, permission, e)
        }
    }

    /**
     * The finally ends the trace section even when the factory throws, keeping begin and end
     * paired on this thread.
     */
    override fun e(componentContainer: ComponentContainer?): Any? {
        val name = this.target as String
        val component = this.payload as Component<Any>
        try {
            Trace.beginSection(name)
            return component.f.e(componentContainer)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Kind 19 hands the payload to uploader.c.s. Other kinds log one drop count per key, so {"m1"
     * to 3} records 3 events dropped for "m1" with reason INVALID_PAYLOD.
     */
    override fun execute(): Any? = when (kind) {
        19 -> {
            val uploader = this.target as Uploader
            uploader.c.s(this.payload as Iterable<Nothing>)
            null
        }
        else -> {
            val uploader = this.target as Uploader
            val map = this.payload as HashMap<String, Int>
            for (entry in map.entries) {
                val count = entry.value.toLong()
                val reason = LogEventDropped.Reason.INVALID_PAYLOD
                val modelName = entry.key
                val loggingClient = uploader.i
                loggingClient.d(count, reason, modelName)
            }
            null
        }
    }

    /**
     * The same AtomicBoolean goes to the cancellation listener and to the runnable. The listener
     * is attached before the work is submitted, so a cancellation after submission reaches it.
     */
    override fun f(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val canceled = AtomicBoolean(false)
        val canceledData = FlagSetterTask(canceled, 1)
        completer.addCancellationListener(canceledData, DirectExecutor.INSTANCE)
        DispatchRunnable(canceled, completer, payload as Function0<Unit>).also {
            (target as ExecutorService).execute(it)
        }
        return Unit
    }

    /**
     * This runs whatever the task's outcome, and the intent is always passed to context.a.
     */
    override fun onComplete(task: Task<Void>) {
        val context = this@MultiTaskDispatcher.target as EnhancedIntentService
        val intent = this@MultiTaskDispatcher.payload as Intent
        context.a(intent)
    }

    /**
     * Dispatch by kind: 3 unhides a collection point, 5 sends label values, 6 reloads addresses
     * and tracks, 16 deletes and 17 updates a consignment, 18 inserts an EDD entry, 21 finishes
     * the flow, 24 inserts and 25 deletes a fence, and 27 reports a created address. Any other
     * kind takes the last branch, which needs a ProfilePreviewPostalAddressFragment.
     */
    override fun run() {
        val item = this.payload
        val mgr = this.target
        if (kind != 3) {
            if (kind != 5) {
                if (kind != 6) {
                    if (kind != 16) {
                        if (kind != 17) {
                            if (kind != 18) {
                                if (kind != 21) {
                                    if (kind != 24) {
                                        if (kind != 25) {
                                            if (kind != 27) {
                                                val fragment = mgr as ProfilePreviewPostalAddressFragment
                                                (fragment.dispatchManager.obtainCurrentFlow() as PostalAddressFlow)
                                                    .setAddress(item as DeliveryAddress)
                                                fragment.dispatchManager.next()
                                            } else {
                                                val fragment = mgr as AddAddressFragment
                                                (fragment.addressCreatedListener ?: null)?.onAddressCreated(
                                                    item as DeliveryAddress
                                                )
                                            }
                                        } else {
                                            val collectionPointId = item as String
                                            val database = (mgr as GeoFenceManager).getGeoFenceDatabase()
                                            database.geoFenceDao().delete(collectionPointId)
                                        }
                                    } else {
                                        val fence = item as GeoFenceEntity
                                        val database = (mgr as GeoFenceManager).getGeoFenceDatabase()
                                        database.geoFenceDao().insert(fence)
                                    }
                                } else {
                                    AddCollectionPointAPIFlow.finishFlowFromActivity(
                                        mgr as AddCollectionPointAPIFlow,
                                        item as BaseActivity
                                    )
                                }
                            } else {
                                val db = (mgr as TrackEddManager).db
                                // The insert is wrapped in CompletableOnErrorComplete with
                                // Functions.f and subscribed here, and nothing observes its
                                // outcome.
                                val completable = db.getInlineEddDao().insert(item as InlineEddEntity)
                                    .o(Schedulers.b)
                                CompletableOnErrorComplete(completable, Functions.f).a()
                            }
                        } else {
                            val c = item as Consignment
                            val operationManager = (mgr as SimpleTrackManager).getOperationManager()
                            val list = listOf(c)
                            val updateList = list.map { UpdateConsignment(it) }
                            operationManager.addOperations(updateList)
                            updateList.first()
                        }
                    } else {
                        val operationManager = mgr as ConsignmentOperationManager
                        val list = listOf(DeleteConsignment(item as String, null))
                        operationManager.addOperations(list)
                        list.first()
                    }
                } else {
                    val fragment = mgr as MyAccountFragment
                    fragment.loadAddresses(true)
                    item as CollectionPoint
                    // At most one event is tracked, checked in the order parcel locker, post
                    // office, personal address. A point matching none is reloaded but not tracked.
                    if (item.isParcelLocker()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_parcel_locker)
                    } else if (item.isPostOffice()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_post_office)
                    } else if (item.isPersonalAddress()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_address)
                    }
                }
            } else {
                val fragment = mgr as MyAccountFragment
                val label = fragment.getString(2132017511)
                val value = (item as Ref.ObjectRef<String?>).element
                val fields = mapOf(label to value)
                // only non-blank values are passed on
                val nonBlankFields = LinkedHashMap<String, String?>()
                for ((key, fieldValue) in fields) {
                    if (!fieldValue.isNullOrBlank()) {
                        nonBlankFields[key] = fieldValue
                    }
                }
                fragment.valuesSubject.onSuccess(nonBlankFields)
            }
        } else {
            val accountManager = mgr as AddressBookManager
            item as CollectionPoint
            accountManager.hiddenCollectionPoints.remove(item)
            val addressBookCache = accountManager.addressBookCacheManager
            addressBookCache.enqueueRefresh()
        }
    }

    /**
     * On success, a.remove() runs and e is cleared before g() is called. On failure, the entity
     * goes to b.b and the queue is run again 30 seconds later.
     */
    fun completeOrRetry(success: Boolean) {
        with(target as PersistentHitQueue) {
            if (success) {
                a.remove()
                e.set(false)
                g()
            } else {
                val entity = payload as DataEntity
                b.b(entity)
                d.schedule(PersistentHitQueueRunnable(this, 1), 30, TimeUnit.SECONDS)
            }
        }
    }
}
