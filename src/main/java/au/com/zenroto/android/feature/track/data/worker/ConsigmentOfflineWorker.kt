/*
 * Runs a background job that watches consignment operation events and passes the non-final events
 * to the offline local notification during configured hours, while also keeping a track
 * observation running. doWork blocks its thread on a one-count latch. cleanUp disposes the
 * subscriptions and releases the latch; it is called on a Finished event, when the track
 * observation terminates, or when the work is stopped. The result starts as success and is
 * switched to retry by a subscription error, so doWork returns whatever was set before the latch
 * opened.
 */
package au.com.zenroto.android.feature.track.data.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.data.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.data.SimpleTrackManager
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import timber.log.Timber

import toothpick.Toothpick

class ConsigmentOfflineWorker(applicationContext: Context, workerParams: WorkerParameters) :
    Worker(applicationContext, workerParams) {

    @Inject
    lateinit var operationManager: ConsignmentOperationManager

    @Inject
    lateinit var offlineLocalNotification: IOfflineLocalNotification

    @Inject
    lateinit var trackManager: SimpleTrackManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * Holds the two subscriptions made in doWork so cleanUp can dispose them.
     */
    private val disposables = arrayListOf<Disposable>()

    /**
     * Only cleanUp counts it down, and counting past zero has no effect, so repeated cleanUp calls
     * leave it open.
     */
    private val finishedLatch = CountDownLatch(1)

    init {
        // Fills the four @Inject fields when the worker is constructed, before WorkManager calls
        // doWork.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    /**
     * When WorkManager stops the work, cleanUp releases the latch so the blocked doWork returns.
     */
    override fun onStopped() {
        Timber.i("ConsigmentOfflineWorker onStopped()")
        cleanUp()
    }

    override fun doWork(): Result {

        Timber.d("doWork()")
        // runAttemptCount is 0 on the first run, so runs 0 to 3 (four in all) are attempted; on
        // the fifth run the count is 4 and the work fails without subscribing.
        if (runAttemptCount > 3) {
            return Result.failure()
        }

        // An error from either subscription changes this to retry. The return waits until cleanUp
        // ends the work, so an error on the io thread is still reported.
        var result = Result.success()
        try {
            disposables.add(
                operationManager.operationEvents
                    .subscribe(
                        { event ->
                            Timber.d("ConsigmentOfflineWorker processing event  %s", event.javaClass.simpleName)
                            // Finished ends the work: cleanUp disposes this subscription too and
                            // opens the latch, so doWork returns the current result.
                            if (event is ConsignmentOperationEvent.Finished) {
                                cleanUp()
                            } else {
                                val currentTime = DateUtil.now()
                                val currentHour = currentTime.hour
                                val startTime = appConfigManager.getConfig()?.localNotification?.startHour
                                val endTime = appConfigManager.getConfig()?.localNotification?.endHour
                                // Notifications are only shown within the configured hours
                                if (startTime != null && endTime != null) {
                                    // The range is by whole hour and inclusive at both ends: with
                                    // start 8 and end 20, an event at 20:59 still notifies. If
                                    // start is greater than end, the range is empty and nothing is
                                    // shown.
                                    if (currentHour in startTime..endTime) {
                                        offlineLocalNotification.onOperationEvent(event)
                                    }
                                }
                            }
                        },
                        { throwable ->
                            Timber.d("Failure", throwable)
                            result = Result.retry()
                        }
                    )
            )

            // Runs on the io thread and ignores its values. doAfterTerminate calls cleanUp after
            // completion or after the error handler, so after an error the latch opens with result
            // already set to retry.
            disposables.add(trackManager.observeAll()
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(Action { cleanUp() })
                .subscribe(
                    {  },
                    { throwable ->
                        Timber.d("Failure", throwable)
                        result = Result.retry()
                    }
                )
            )

            // Waits until cleanUp counts down, which comes from a Finished event, termination of
            // the track observation, or onStopped.
            finishedLatch.await()
            return result
        } catch (ex: Exception) {
            Timber.d("ConsigmentOfflineWorker failed", ex)
            // An exception while subscribing, or an interrupt while waiting on the latch, is
            // reported as retry.
            return Result.retry()
        }

    }

    fun cleanUp() {
        Timber.d("CleanUp()")
        // Disposes only the subscriptions still active, then empties the list so a later call has
        // nothing left to dispose.
        disposables.filter { it.isDisposed.not() }.forEach { it.dispose() }
        disposables.clear()
        finishedLatch.countDown()
    }

}
