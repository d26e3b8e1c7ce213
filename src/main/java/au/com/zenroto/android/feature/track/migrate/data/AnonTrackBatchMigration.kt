/*
 * Moves shipments tracked anonymously on this device into the logged-in account through one server
 * batch operation, and streams progress reports to reportSubject. migrate first checks
 * hasPendingAnonTracks and then reads the anonymous shipments. It submits them as one add
 * operation, clears the local anonymous copies once the server returns a receipt, and polls the
 * batch report until it is no longer in progress. The injected api, credentialStore and
 * localRepository must be set before either method runs.
 */
package au.com.zenroto.android.feature.track.migrate.data

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.data.service.ShipmentService
import au.com.zenroto.android.feature.track.data.service.dto.Operation
import au.com.zenroto.android.feature.track.model.OperationReport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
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

    /**
     * Receives the start report and then every polled report, including the one that ends polling,
     * since doOnNext runs before takeWhile.
     */
    val reportSubject: PublishSubject<OperationReport> = PublishSubject.create()

    /**
     * Built on first use, so the service is created from api only after injection.
     */
    val shipmentServiceLazy: Lazy<ShipmentService> = lazy { api.createService(ShipmentService::class.java) }

    final override fun migrate(trackManager: TrackManager): Completable =
        when {
            // No pending anon track
            !hasPendingAnonTracks() -> Completable.complete()

            // Return multi-op task completable
            else -> localRepository.fetchAll(
                "anonymous"
            )
                .firstOrError()
                .flatMap { shipments ->
                    val report = OperationReport.start(shipments.size)
                    reportSubject.onNext(report)

                    // Polling starts 500 ms after the receipt arrives, and flatMapSingle lets a
                    // new request start before a slow earlier one has answered.
                    shipmentServiceLazy.value.performMultiOperation(Operation.add(shipments))
                        .doOnSuccess {
                            clearAnonCache()
                        }
                }
                .flatMapCompletable { receipt ->
                    Observable.interval(500, TimeUnit.MILLISECONDS)
                        .flatMapSingle { shipmentServiceLazy.value.getMultiOperationReport(receipt.batchId) }
                        .doOnNext { report ->
                            reportSubject.onNext(report)
                        }
                        .takeWhile { report -> report.isInProgress }
                        .ignoreElements()
                        .timeout(15L, TimeUnit.SECONDS, Schedulers.computation())
                }.onErrorResumeNext {
                    // The 15 second timeout covers the whole polling stream and ends the migration
                    // as a success; any other error, such as a failed fetch or submit, fails the
                    // returned Completable.
                    if (it is TimeoutException) {
                        Timber.d("Migration timeout")
                        Completable.complete()
                    } else {
                        Completable.error(it)
                    }
                }
        }

    private fun clearAnonCache() {
        Timber.d("clear anon cache")
        val repository = localRepository
        // With no scheduler given, the callable runs on the subscribing thread, so inside
        // doOnSuccess it blocks the chain until each anonymous shipment is removed; an error here
        // is only logged.
        Single.fromCallable {
            repository.fetchAll("anonymous").blockingFirst()
                .forEach { repository.removeByIdentifier(null, it.id ?: "").blockingAwait() }
        }
            .subscribe(
                { Timber.d("anon cache cleared") },
                { Timber.e(it) }
            )
    }

    /**
     * Returns true only for a logged-in user with at least one anonymous shipment, and blocks the
     * caller until the repository's first emission arrives.
     */
    final override fun hasPendingAnonTracks(): Boolean {
        if (credentialStore.isLoggedIn()) {
            val anonShipments = localRepository
                .fetchAll("anonymous")
                .subscribeOn(Schedulers.io())
                .blockingFirst()

            if (anonShipments.isNotEmpty()) {
                return true
            }
        }
        return false
    }
}
