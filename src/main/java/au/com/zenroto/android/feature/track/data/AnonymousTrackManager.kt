/*
 * Keeps a locally stored list of tracked consignments in step with the shipment gateway for users
 * without an account. Reads fetch remote details again in batches, merge local state through
 * syncLocalValue, run a TrackOperationSupplier step and save the result. Lookups fall back to the
 * local repository when the gateway returns no shipment. Writes go through trackRepoManager, and
 * new or found consignments are pushed to observers with emitNewData.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentIdList
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Singleton
import app.track.data.ConsignmentSaveCallable
import toothpick.InjectConstructor

/**
 * provides read, write methods for non-authenticated users
 */
@Singleton
@InjectConstructor
class AnonymousTrackManager : BaseTrackManager() {

    /**
     * The userId argument is ignored and null is passed, so removal matches by identifier alone.
     */
    override fun removeByIdentifier(userId: Long?, id: String): Completable {
        return trackRepoManager.removeByIdentifier(null, id)
    }

    override fun all(): Observable<List<Consignment>> {
        // Stored entries under the anonymous key are flattened and de-duplicated before the
        // refresh, so each identifier is requested once.
        val trackedIdsFromStorage = trackRepoManager.fetchAll("anonymous")
            .subscribeOn(Schedulers.io())
            .flatMapIterable { ids -> ids }
            .distinct()

        // Groups ids into batches of five, so 12 ids make three gateway calls of 5, 5 and 2;
        // results are saved and then discarded by ignoreElements, leaving only completion.
        val updateTrackingIds = trackedIdsFromStorage
            .buffer(5)
            .flatMap {
                shipmentGatewayService
                    .getDetailsAndAdd(
                        ConsignmentIdList(it),
                        0
                    )
                    .subscribeOn(Schedulers.computation())
                    .flattenAsObservable { responses -> responses }
                    .flatMapMaybe { response ->
                        val shipment: Consignment? = response.shipment
                        if (response.isSuccess && shipment != null) {
                            syncLocalValue(shipment)
                                .andThen(Single.defer(TrackOperationSupplier<SingleSource<Consignment>>(0, this, shipment)).toMaybe())
                        } else {
                            // A failed or empty response falls back to the stored consignment for
                            // the requested id; if none is stored, nothing is emitted for it.
                            syncLocalValue(shipment)
                                .andThen(trackRepoManager.searchConsignment(response.idRequested))
                        }
                    }
                    .flatMap { consignment: Consignment ->
                        trackRepoManager.saveConsignment(consignment)
                            .andThen(Observable.just(consignment))
                    }
            }
            .ignoreElements()

        // errors of the deferred operation are ignored so the local list is still emitted
        val validatedFromRemote = updateTrackingIds
            .andThen(Completable.defer(TrackOperationSupplier<CompletableSource>(1, operationManager, this)).onErrorComplete())
            .andThen(trackRepoManager.observeAll())

        // Emits the sorted local list at once, then, after every batch is refreshed and the
        // deferred step has run, the repository's live list; an error from a batch ends the stream
        // after the first emission.
        return Observable.concat(
            trackRepoManager.fetchAll("anonymous")
                .flatMapIterable { it }
                .distinct()
                .toSortedList()
                .toObservable(),
            validatedFromRemote
        )
    }

    /**
     * Responses are wrapped rather than dropped, so the result holds one ConsignmentWrapper per
     * gateway response; flatMap merges batches as they finish, so the order can differ from ids.
     */
    override fun add(ids: List<String>): Single<List<ConsignmentWrapper>> {
        return Observable.fromIterable(ids)
            .buffer(5)
            .flatMapSingle { items ->
                shipmentGatewayService
                    .getDetailsAndAdd(
                        ConsignmentIdList(items),
                        0
                    )
                    .subscribeOn(Schedulers.io())
            }
            .flatMapIterable { items -> items }
            .flatMap { response ->
                val shipment: Consignment? = response.shipment
                if (response.isSuccess && shipment != null) {
                    val articleList = filterArticlesByIds(ids, response)
                    // Observers get the shipment before the deferred step and the save run.
                    super.emitNewData(shipment)
                    Single.defer(TrackOperationSupplier<SingleSource<Consignment>>(0, this, shipment))
                        .flatMap { consignment ->
                            val repository = trackRepoManager
                            consignment.fixMissingField()
                            consignment.apcn = credentialStore.getApcn()
                            Completable.fromCallable(ConsignmentSaveCallable(repository, consignment, 1))
                                .andThen(Single.just(consignment))
                        }
                        .flatMapObservable {
                            // Wraps the original response shipment, not the value produced by the
                            // deferred step and saved.
                            Observable.just(
                                ConsignmentWrapper(response.idRequested, shipment, null, articleList)
                            )
                        }
                } else {
                    // Failures carry the gateway exception and an empty article list instead of
                    // failing the whole Single.
                    Observable.just(ConsignmentWrapper(response.idRequested, null, response.exception, emptyList()))
                }
            }.toList()
    }

    /**
     * Unlike search, there is no local fallback, so gateway errors reach the caller.
     */
    override fun fetchConsignment(articleOrConsignmentId: String): Single<Consignment> {
        return shipmentGatewayService
            .getDetail(articleOrConsignmentId, 0)
            .subscribeOn(Schedulers.io())
            .flatMap { consignment ->
                syncLocalValue(consignment)
                    .andThen(Single.defer(TrackOperationSupplier<SingleSource<Consignment>>(0, this, consignment)))
            }
    }

    /**
     * If no consignment is stored under id, the Maybe is empty and this completes without saving.
     */
    override fun updateNickName(id: String, nickName: String): Completable {
        return trackRepoManager
            .searchConsignment(id)
            .flatMapCompletable { consignment ->
                consignment.nickname = nickName
                trackRepoManager.saveConsignment(consignment)
            }
    }

    override suspend fun updateTrackingPreference(id: String, enabled: Boolean) {
    }

    override fun search(idOrBarcode: String): Maybe<Consignment> {
        return trackRepoManager
            .searchConsignment(idOrBarcode)
            .flatMap {
                // Prefers the stored id when a local match has one, else uses the raw input.
                Maybe.just(it.id ?: idOrBarcode)
            }
            .switchIfEmpty(Maybe.just(idOrBarcode))
            .flatMap { articleId ->
                shipmentGatewayService
                    .getDetailsAndAdd(
                        ConsignmentIdList(articleId),
                        0
                    )
                    .subscribeOn(Schedulers.io())
                    .flattenAsObservable { it }
                    .firstElement()
                    .flatMap { it.validate() }
                    .flatMap { response ->
                        response.shipment?.let {
                            syncLocalValue(it)
                                .andThen(Single.defer(TrackOperationSupplier<SingleSource<Consignment>>(0, this, it)).toMaybe())
                        } ?: Maybe.empty()
                    }
                    .doOnSuccess { emitNewData(it) }
            }
            .onErrorResumeNext {
                // Any lookup, validation or gateway error becomes an empty result, so callers
                // cannot tell a failure from a consignment that was not found.
                Maybe.empty()
            }
            .flatMap { consignment ->
                val repository = trackRepoManager
                // Only consignments that reach this point are normalised, stamped with the apcn
                // and saved before being returned.
                consignment.fixMissingField()
                consignment.apcn = credentialStore.getApcn()
                Completable.fromCallable(ConsignmentSaveCallable(repository, consignment, 1))
                    .andThen(Maybe.just(consignment))
            }
    }
}
