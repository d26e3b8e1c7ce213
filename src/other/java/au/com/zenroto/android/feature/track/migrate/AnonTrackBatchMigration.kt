/*
 * Moves consignments stored under the "anonymous" key to the server in one batch request once a
 * user is logged in, then follows the batch to its end. migrate checks hasAnonymousRecords, loads
 * the anonymous consignments, posts them as one add operation, starts a local task on success and
 * polls the batch report every 500 ms. Each report, starting with a local start report, is pushed
 * to reportSubject so observers can follow progress. api, credentialStore and localRepository must
 * be injected before any method runs.
 */
package au.com.zenroto.android.feature.track.migrate

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.model.domain.Operation
import au.com.zenroto.android.feature.track.model.domain.OperationReport
import au.com.zenroto.android.feature.track.service.ShipmentService
import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import tasks.SaveApcnTask
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class AnonTrackBatchMigration : MigrationManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var localRepository: RoomLocalRepository

    val reportSubject: PublishSubject<OperationReport> = PublishSubject.create()

    /**
     * Built from api on first use, so api must already be injected when a migration first reaches
     * it.
     */
    private val shipmentService by lazy { api.createService(ShipmentService::class.java) }

    override fun hasAnonymousRecords(): Boolean {
        // Anonymous records only count for a logged-in user; when logged out this returns false
        // without touching the repository.
        if (!credentialStore.isLoggedIn) return false
        // Blocks the calling thread until the first list arrives from the io scheduler; true when
        // that list holds at least one consignment.
        return !localRepository
                .loadConsignments("anonymous")
                .subscribeOn(Schedulers.io())
                .blockingFirst()
                .isEmpty()
    }

    /**
     * Migrate anonymous consignments using the batch API and
     * clear the anonymous cache once the batch operation is accepted.
     *
     * @return a completable that completes when the batch report is no longer in progress
     * or when polling the report times out
     */
    override fun migrate(trackManager: TrackManager): Completable {
        // hasAnonymousRecords loads the anonymous list here and the chain below loads it again;
        // with no records, or when logged out, nothing is sent and the result completes at once.
        return if (!hasAnonymousRecords()) {
            Completable.complete()
        } else {
            localRepository
                .loadConsignments("anonymous")
                .firstOrError()
                .flatMap {
                    // The start report is built from the number of consignments loaded, so
                    // observers get it before the request is sent.
                    val operationReport = OperationReport.start(it.size)
                    reportSubject.onNext(operationReport)
                    shipmentService.performMultiOperation(Operation.add(it))
                        .doOnSuccess {
                            Timber.d("clear anon cache")
                            // This task is subscribed on its own, not chained, so the returned
                            // Completable neither waits for it nor sees its errors; its outcome
                            // only reaches the two logging consumers.
                            Single.fromCallable(SaveApcnTask(localRepository, "anonymous", 2))
                                .subscribe(AnonCacheClearedConsumer, AnonCacheErrorConsumer)
                        }
                }
                .flatMapCompletable { receipt ->
                    Observable.interval(500, TimeUnit.MILLISECONDS)
                        .flatMapSingle {
                            // One report request per 500 ms tick, using the batch id from the
                            // accepted receipt; within the 15-second limit that is at most about
                            // 30 requests.
                            shipmentService.getMultiOperationReport(receipt.batchId)
                        }
                        .doOnNext {
                            // Pushed before takeWhile, so the first report that is no longer in
                            // progress is still published before polling stops and the Completable
                            // completes.
                            reportSubject.onNext(it)
                        }
                        .takeWhile { it.isInProgress }
                        .ignoreElements()
                        .timeout(15, TimeUnit.SECONDS)
                }
                .onErrorResumeNext {
                    // Only the timeout becomes a normal completion, so the caller sees success
                    // even if the batch is still running; errors from loading, posting or polling
                    // reach the subscriber.
                    if (it is TimeoutException) {
                        Timber.d("Migration timeout")
                        Completable.complete()
                    } else {
                        Completable.error(it)
                    }
                }
        }
    }
}
