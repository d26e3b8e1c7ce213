/*
 * A WorkManager worker that blocks its thread while two streams run. The first is a stream of
 * consignment operation events, which may post a local notification inside a configured hour
 * window. The second is the consignment tracking stream. cleanUp disposes both subscriptions and
 * releases the latch that doWork waits on. It is reached on a Finished event, when the tracking
 * stream terminates or when the worker is stopped. An error from either stream, or a thrown
 * exception, turns the result into retry.
 */
package au.com.zenroto.android.feature.track.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.service.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.service.SimpleTrackManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class ConsigmentOfflineWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var offlineLocalNotification: IOfflineLocalNotification

    @Inject
    lateinit var operationManager: ConsignmentOperationManager

    @Inject
    lateinit var trackManager: SimpleTrackManager

    private val disposables = ArrayList<Disposable>()

    /**
     * Starts at one, so the first cleanUp call unblocks doWork; later countDown calls have no
     * effect.
     */
    private val finishedLatch = CountDownLatch(1)

    init {
        val scope = Toothpick.openScopes("rootscope", "appscope")
        Toothpick.inject(this, scope)
    }

    override fun onStopped() {
        Timber.i("ConsigmentOfflineWorker onStopped()")
        cleanUp()
    }

    override fun doWork(): Result {
        Timber.d("doWork()")
        //this is to prevent re-attempts after 3 attempts
        if (runAttemptCount > 3) {
            return Result.failure()
        }
        // Set from the subscribers' error callbacks and read only after the latch releases;
        // success stands unless an error or exception replaces it.
        var result: Result = Result.success()
        try {
            operationManager.events
                    .subscribe({ event ->
                        Timber.d("ConsigmentOfflineWorker processing event  %s", event.javaClass.simpleName)
                        if (event is ConsignmentOperationEvent.Finished) {
                            cleanUp()
                        } else {
                            //check config and post notification
                            val currentTime = DateUtil.now()
                            val currentHour = currentTime.hour
                            val startHour: Int? = appConfigManager.getConfig()?.localNotification?.startHour
                            val endHour: Int? = appConfigManager.getConfig()?.localNotification?.endHour
                            if (startHour != null && endHour != null) {
                                // Both bounds are inclusive: with start 8 and end 20, hours 8
                                // through 20 notify; if start exceeds end, no hour matches and
                                // nothing is posted.
                                if ((startHour <= currentHour) && (currentHour <= endHour)) {
                                    offlineLocalNotification.onConsignmentOperation(event)
                                }
                            }
                        }
                    }, { throwable ->
                        Timber.e(throwable, "Failure")
                        result = Result.retry()

                    })
                    .let {
                        disposables.add(it)
                    }

            trackManager.observeConsignments()
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        cleanUp()
                    }.subscribe({
                    }, { throwable ->
                        Timber.e(throwable, "Failure")
                        result = Result.retry()
                    })
                    .let {
                        disposables.add(it)
                    }
            // Waits with no timeout, so the worker only returns once some path reaches cleanUp.
            finishedLatch.await()
        } catch (ex: Exception) {
            Timber.e(ex, "ConsigmentOfflineWorker failed")
            result = Result.retry()
        }
        return result
    }


    /**
     * May run more than once from different callers; already disposed subscriptions are skipped
     * and the latch ignores extra counts.
     */
    private fun cleanUp() {
        Timber.d("CleanUp()")
        disposables.filter { !it.isDisposed }.forEach {
            it.dispose()
        }
        disposables.clear()
        finishedLatch.countDown()
    }

}
