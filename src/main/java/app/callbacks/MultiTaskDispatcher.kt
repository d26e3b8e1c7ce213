/*
 * Implements several callback interfaces in one class, so a single object can serve as a map
 * listener, a task continuation, a network callback, a failure listener or an Rx action. The
 * methods onFailure, then(Task) and run() branch on kind, and each branch casts target and payload
 * to the types it needs, so the caller must pair a kind with matching values. The methods
 * onCameraMove, then(Void), call(Int) and call(HttpConnecting) ignore kind. The network callback
 * expects target to be another dispatcher whose target is a PersistentHitQueue, and it reports
 * each outcome through that inner dispatcher's completeOrRetry.
 */
package app.callbacks

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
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
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import app.analytics.queue.PersistentHitQueueRunnable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Shared callback object; [kind] picks which of the merged behaviours the callback methods carry out,
 * with [target] and [payload] as the captured values.
 */
class MultiTaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Action,
    EventHistoryResultHandler<Int>,
    GoogleMap.OnCameraMoveListener,
    SuccessContinuation<Void, ConfigContainer>,
    Continuation<Any, Any>,
    NetworkCallback,
    OnFailureListener {

    /**
     * Each camera move reads the camera position from the GoogleMap in payload and pushes it into
     * the APMapFragment's cameraPositionSubject; when that subject is null, nothing is emitted.
     */
    override fun onCameraMove() {
        with(target as APMapFragment<*>) {
            cameraPositionSubject?.onNext((payload as GoogleMap).cameraPosition)
        }
    }

    /**
     * Kind 22 takes the fence id from target as a String, and every other kind reads it from a
     * GeoFenceEntity. Both paths log the failure and complete the emitter instead of signalling an
     * error, so a failed registration still lets the Completable chain finish normally.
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
     * The incoming result is ignored. The payload container replaces the cache client's
     * cachedContainerTask, and a separate already-completed task holding the same container is
     * returned, so the next step in the chain receives the new value.
     */
    override fun then(result: Void?): Task<ConfigContainer> = with(target as ConfigCacheClient) {
        val newValue = payload as ConfigContainer
        // The lock is the ConfigCacheClient instance itself, so code that synchronizes on the
        // client sees either the old cached task or the new one, never a partly set field.
        synchronized(this) {
            cachedContainerTask = Tasks.forResult<ConfigContainer>(newValue)
        }
        Tasks.forResult<ConfigContainer>(newValue)
    }

    /**
     * Kind 11 records the outcome of a fetch in shared preferences, kind 12 chains a further
     * fetch, and every other kind reads the realtime stream through ConfigRealtimeHttpClient.
     */
    override fun then(task: Task<Any>): Any = when (kind) {
        11 -> with(target as ConfigFetchHandler) {
            val currentTime = payload as Date
            // A success writes status -1 together with the payload time. A throttling failure
            // writes status 2, and any other failure writes 1, both leaving the stored fetch time
            // unchanged. A failed task whose exception is null writes nothing.
            if (task.isSuccessful) {
                val sharedPrefsClient = frcSharedPrefs
                // Each write holds sharedPrefsClient.frcInfoLock, so it does not interleave with
                // other writers holding the same lock.
                synchronized(sharedPrefsClient.frcInfoLock) {
                    sharedPrefsClient.frcSharedPrefs.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", currentTime.time).apply()
                }
            } else {
                val exception = task.exception
                if (exception != null) {
                    if (exception is FirebaseRemoteConfigFetchThrottledException) {
                        val sharedPrefsClient = frcSharedPrefs
                        synchronized(sharedPrefsClient.frcInfoLock) {
                            sharedPrefsClient.frcSharedPrefs.edit().putInt("last_fetch_status", 2).apply()
                        }
                    } else {
                        val sharedPrefsClient = frcSharedPrefs
                        synchronized(sharedPrefsClient.frcInfoLock) {
                            sharedPrefsClient.frcSharedPrefs.edit().putInt("last_fetch_status", 1).apply()
                        }
                    }
                }
            }
            // The incoming task is returned unchanged, so later continuations still see the
            // original success or failure.
            task
        }
        12 -> with(target as ConfigFetchHandler) {
            val fetchResponseData = payload as HashMap<String, String>
            // The incoming task, 0L and the payload map go to fetchIfCacheExpiredAndNotThrottled,
            // and whatever that call returns becomes this continuation's result.
            fetchIfCacheExpiredAndNotThrottled(task, 0L, fetchResponseData)
        }
        else -> with(target as ConfigRealtimeHttpClient) {
            // Payload is the task that opens the connection. A failed task is rethrown as an
            // IOException, so it takes the same catch and finally path as a read error, with
            // responseCode still null.
            val httpURLConnectionTask = payload as Task<*>
            var inputStream: InputStream? = null
            var errorStream: InputStream? = null
            var responseCode: Int? = null
            try {
                if (!httpURLConnectionTask.isSuccessful) {
                    throw IOException(httpURLConnectionTask.exception)
                }
                // The connection is stored in the client field so that the finally block can still
                // read its error stream for a 403.
                httpURLConnection = httpURLConnectionTask.result as HttpURLConnection
                inputStream = httpURLConnection.inputStream
                errorStream = httpURLConnection.errorStream
                responseCode = httpURLConnection.responseCode
                // Only a 200 resets the retry count and backoff metadata and starts auto-fetch.
                // Any other code skips straight to the finally block with responseCode set.
                if (responseCode == 200) {
                    synchronized(this) {
                        httpRetriesRemaining = 8
                    }
                    sharedPrefsClient.setRealtimeBackoffMetadata(0, ConfigSharedPrefsClient.NO_BACKOFF_TIME)
                    // Notifications are read on the current thread from the auto-fetch connection
                    // until the stream ends or throws. The inner finally closes that stream either
                    // way.
                    val autoFetch = startAutoFetch(httpURLConnection)
                    val notificationConnection = autoFetch.httpURLConnection
                    if (notificationConnection != null) {
                        var notificationStream: InputStream? = null
                        try {
                            notificationStream = notificationConnection.inputStream
                            autoFetch.handleNotifications(notificationStream)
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
                // After an IOException, httpRetriesRemaining is set to 8 only when isInBackground is set.
                if (isInBackground) {
                    synchronized(this) {
                        httpRetriesRemaining = 8
                    }
                }
            } finally {
                // This runs whether the response was read, rejected or threw: both streams go to
                // closeRealtimeHttpConnection, and isHttpConnectionRunning is reset under the
                // instance lock.
                closeRealtimeHttpConnection(inputStream, errorStream)
                synchronized(this) {
                    isHttpConnectionRunning = false
                }
                // retry unless in the background or the status code is not retryable
                val isRetryable = !(isInBackground || responseCode != null && !ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode))
                if (isRetryable) {
                    updateBackoffMetadataWithLastFailedStreamConnectionTime(Date(clock.currentTimeMillis()))
                }
                // When not retrying and the code is not 200, an error goes to propagateErrors. A
                // 403 takes its message from the error stream, while other codes use the fixed
                // text, so a 500 reads "...HTTP status code: 500". Every other path ends in
                // retryHttpConnectionWhenBackoffEnds().
                if (!isRetryable && responseCode != null && responseCode != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode
                    )
                    // This reads httpURLConnection while it is still set, because the field is
                    // cleared only after the finally block. The branch runs only when a response
                    // code was read, so the connection was assigned.
                    val errorMessage = if (responseCode == 403) {
                        ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(httpURLConnection.errorStream)
                    } else {
                        message
                    }
                    propagateErrors(FirebaseRemoteConfigServerException(responseCode, errorMessage, 0))
                } else {
                    retryHttpConnectionWhenBackoffEnds()
                }
            }
            // httpURLConnection is cleared after the finally, and the returned task always succeeds
            // with null. Failures are passed to propagateErrors rather than carried by this task.
            httpURLConnection = null
            Tasks.forResult<Void?>(null)
        }
    }

    /**
     * The status goes into the IntRef before the latch is counted down. A thread waiting on the
     * latch reads the element only after await returns, so reversing these two steps could let it
     * read the old value.
     */
    override fun call(status: Int?) {
        val intStatus = status as Int
        val resultHolder = target as Ref.IntRef
        val cb = payload as CountDownLatch
        resultHolder.element = intStatus
        cb.countDown()
    }

    /**
     * Inside this with block, completeOrRetry resolves to the inner dispatcher held in target.
     * That inner dispatcher's target must be a PersistentHitQueue and its payload the DataEntity.
     * The NetworkRequest, used only for log text, comes from this outer dispatcher's payload.
     */
    override fun call(httpConnecting: HttpConnecting?) = with(target as MultiTaskDispatcher) {
        val request = this@MultiTaskDispatcher.payload as NetworkRequest
        if (httpConnecting != null) {
            val responseCode = httpConnecting.responseCode
            // Codes in SignalConstants.HTTP_SUCCESS_CODES count as sent, and codes in SignalConstants.RECOVERABLE_ERROR_CODES are kept
            // for a retry. Any other code is dropped without a retry. A null connection is always
            // retried.
            if (responseCode in SignalConstants.HTTP_SUCCESS_CODES) {
                Log.debug("Signal request (${request.url}) successfully sent.")
                completeOrRetry(true)
            } else if (responseCode in SignalConstants.RECOVERABLE_ERROR_CODES) {
                Log.debug(
                    "Signal request failed with recoverable error ($responseCode)" +
                        ".Will retry sending the request (${request.url}) later."
                )
                completeOrRetry(false)
            } else {
                Log.warning(
                    "Signal",
                    "SignalHitProcessor",
                    "Signal request (${request.url}) failed with unrecoverable error ($responseCode)."
                )
                completeOrRetry(true)
            }
            // The connection is closed only after its outcome has been passed to completeOrRetry.
            // A null connection has nothing to close.
            httpConnecting.close()
        } else {
            Log.debug("Network request returned null connection. Will retry request later.")
            completeOrRetry(false)
        }
    }

    /**
     * The nested checks pick a branch by kind: 3, 5, 6, 16, 17, 18, 21, 24, 25 or 27. Any other
     * value falls through to the innermost branch, so an unexpected kind is still treated as the
     * postal address step, and its casts fail if the values don't match.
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
                                                // The default branch stores the address on the
                                                // current PostalAddressFlow before calling next(),
                                                // so the next step already sees it. The current flow
                                                // must be a PostalAddressFlow or the cast throws.
                                                val fragment = mgr as ProfilePreviewPostalAddressFragment
                                                (fragment.dispatchManager.obtainCurrentFlow() as PostalAddressFlow)
                                                    .address = item as DeliveryAddress
                                                fragment.dispatchManager.next()
                                            } else {
                                                // Kind 27 passes the created address to the
                                                // fragment's listener, and does nothing when no
                                                // listener is set.
                                                val fragment = mgr as AddAddressFragment
                                                (fragment.addressCreatedListener ?: null)?.onAddressCreated(
                                                    item as DeliveryAddress
                                                )
                                            }
                                        } else {
                                            // Kind 25 deletes the geofence rows stored under the
                                            // collection point id given in payload.
                                            val collectionPointId = item as String
                                            val database = (mgr as GeoFenceManager).geoFenceDatabase
                                            database.getGeoFenceDao().delete(collectionPointId)
                                        }
                                    } else {
                                        // Kind 24 inserts the payload fence through the same
                                        // geofence DAO.
                                        val fence = item as GeoFenceEntity
                                        val database = (mgr as GeoFenceManager).geoFenceDatabase
                                        database.getGeoFenceDao().insert(fence)
                                    }
                                } else {
                                    // The saved point finishes the flow, then the activity's
                                    // dispatch manager, as the flow's own save does.
                                    (mgr as AddCollectionPointAPIFlow).moveToState(Flow.FlowState.FINISHED)
                                    // The dispatch manager is finished only when the activity
                                    // implements FlowScope and its manager is non-null. Otherwise
                                    // only the flow's state changes.
                                    val activity = item as BaseActivity
                                    if (activity is FlowScope) {
                                        activity.dispatchManager?.finish()
                                    }
                                }
                            } else {
                                // Kind 18 saves the inline EDD entity on the IO scheduler.
                                val db = (mgr as TrackEddManager).db
                                // The insert ignores its errors and is subscribed here, and nothing
                                // observes its outcome.
                                db.getInlineEddDao().saveInlineEdd(item as InlineEddEntity)
                                    .subscribeOn(Schedulers.io())
                                    .onErrorComplete()
                                    .subscribe()
                            }
                        } else {
                            // Kind 17 wraps the single consignment in one UpdateConsignment and
                            // queues it on the track manager's operation manager.
                            val consignment = item as Consignment
                            val operationManager = (mgr as SimpleTrackManager).operationManager
                            val list = listOf(consignment)
                            val updateList = list.map { UpdateConsignment(it) }
                            operationManager.addOperations(updateList)
                            updateList.first()
                        }
                    } else {
                        // Kind 16 queues one DeleteConsignment built from the consignment id in
                        // payload, with null as its second argument.
                        val operationManager = mgr as ConsignmentOperationManager
                        val list = listOf(DeleteConsignment(item as String, null))
                        operationManager.addOperations(list)
                        list.first()
                    }
                } else {
                    // Kind 6 reloads the addresses with true, then sends one tracking event for
                    // the point's type. The checks run in order: parcel locker, post office,
                    // personal address. A point that matches none of them is not tracked.
                    val fragment = mgr as MyAccountFragment
                    fragment.getAddresses(true)
                    item as CollectionPoint
                    if (item.isParcelLocker()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_parcel_locker)
                    } else if (item.isPostOffice()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_post_office)
                    } else if (item.isPersonalAddress()) {
                        fragment.trackState(R.string.track_edit, R.string.track_edit_cpf_delivery_address)
                    }
                }
            } else {
                // Kind 5 reports the postal address held in the ObjectRef under the analytics
                // label.
                val fragment = mgr as MyAccountFragment
                val label = fragment.getString(R.string.analytics_post_address_label)
                val value = (item as Ref.ObjectRef<String?>).element
                val fields = mapOf(label to value)
                // only non-blank values are passed on
                val nonBlankFields = LinkedHashMap<String, String>()
                // Example: the value "abc" gives a one-entry map, while a null, empty or all-space
                // value gives an empty map, which is still emitted.
                for ((key, fieldValue) in fields) {
                    if (!fieldValue.isNullOrBlank()) {
                        nonBlankFields[key] = fieldValue
                    }
                }
                // The subject receives the filtered map, so subscribers never see a blank value.
                fragment.analyticsSubject.onSuccess(nonBlankFields)
            }
        } else {
            // Kind 3 removes the point from the hidden set before queuing a cache refresh, so the
            // refreshed address book no longer hides it.
            val accountManager = mgr as AddressBookManager
            item as CollectionPoint
            accountManager.hiddenCollectionPoints.remove(item)
            val addressBookCache = accountManager.addressBookCacheManager
            addressBookCache.enqueueRefresh()
        }
    }

    /**
     * On success, queue.remove() runs and isTaskScheduled is cleared before processNextHit() is called. On failure, the entity
     * goes to processor.retryInterval and the queue is run again 30 seconds later.
     */
    fun completeOrRetry(success: Boolean) {
        with(target as PersistentHitQueue) {
            if (success) {
                // The processed hit is removed only after a success or an unrecoverable response,
                // so a retried hit stays in the queue.
                queue.remove()
                // The scheduling flag is cleared before processNextHit runs, so that call finds no
                // task marked as scheduled.
                isTaskScheduled.set(false)
                processNextHit()
            } else {
                val entity = payload as DataEntity
                processor.retryInterval(entity)
                // On failure the entity is not removed and isTaskScheduled stays as it is. The
                // delayed runnable gets this queue and the value 1.
                scheduledExecutorService.schedule(PersistentHitQueueRunnable(this, 1), 30, TimeUnit.SECONDS)
            }
        }
    }
}
