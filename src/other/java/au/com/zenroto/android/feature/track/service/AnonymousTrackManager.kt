/*
 * Keeps the tracked consignments of a user with no account, stored under the "anonymous" key in
 * the local repository, in step with the shipment gateway. Most load paths fetch from the gateway,
 * carry over any locally stored nickname through deferSingle and SyncLocalNicknameFunction, and
 * save the result back to the repository. observeConsignments emits the stored list first, then
 * refreshes online in batches of five, syncs pending operations, and then follows the repository's
 * live list. Successfully fetched shipments are also pushed to consignmentSubject.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.ConsignmentIdList
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.domain.Consignment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class AnonymousTrackManager : BaseTrackManager() {

    override fun observeConsignments(): Observable<List<Consignment>> {

        // Flattens the stored list into single consignments and drops repeats, judged by
        // Consignment equality.
        val loadLocal = trackRepoManager.loadConsignments("anonymous")
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .distinct()

        // Groups stored consignments into requests of up to five, so 12 stored items make three
        // gateway calls of 5, 5 and 2. ignoreElements discards every result, so the stream only
        // signals completion or error.
        val getOnlineUpdate = loadLocal.buffer(5)
            .flatMap { list ->
                shipmentGatewayService.getDetailsAndAdd(ConsignmentIdList(list), 0)
                    .subscribeOn(Schedulers.computation())
                    .flattenAsObservable { it }
                    .flatMapMaybe { wrapper ->
                        val consignment = wrapper.shipment
                        // On success the local nickname is carried onto the fresh data. Otherwise
                        // the stored copy is looked up by the requested ID, so a failed refresh
                        // still re-saves the last known record. If no record is found, nothing is
                        // saved.
                        if (wrapper.isSuccess && consignment != null) {
                            syncLocalValue(consignment).andThen(
                                deferSingle(consignment, this)
                                    .toMaybe()
                            )
                        } else {
                            syncLocalValue(consignment).andThen(
                                trackRepoManager.searchConsignment(
                                    wrapper.idRequested
                                )
                            )
                        }
                    }
                    .flatMap {
                        trackRepoManager.saveConsignment(it)
                            .andThen(Observable.just(it))
                    }

            }.ignoreElements()

        // The stored snapshot is sorted by Consignment's natural ordering and emitted before any
        // network work, so callers see cached data at once.
        val updateSource = trackRepoManager.loadConsignments("anonymous")
            .flatMapIterable { it }
            .distinct()
            .toSortedList()
            .toObservable()

        // concat runs the parts in order: the stored snapshot, then the refresh, then pending
        // operations, then the live list. An error from the refresh ends the stream.
        // onErrorComplete stops a failed operation sync from blocking the live list.
        return Observable.concat(
            updateSource,
            getOnlineUpdate
                .andThen(
                    Completable.defer { operationManager.syncPendingOperations(this) }
                        .onErrorComplete()
                )
                .andThen(trackRepoManager.observeConsignmentList())
        )
    }


    /**
     * Emits one wrapper per gateway result. Batches run concurrently, so the output order may
     * differ from the order of ids.
     */
    override fun fetchConsignmentWrappers(ids: List<String>): Single<List<ConsignmentWrapper>> {
        return Observable.fromIterable(ids)
            .buffer(5)
            .flatMapSingle {
                shipmentGatewayService.getDetailsAndAdd(ConsignmentIdList(it), 0)
                    .subscribeOn(Schedulers.io())
            }
            .flatMapIterable { it }
            .flatMap { wrapper ->
                wrapper.shipment?.let { shipment ->
                    if (wrapper.isSuccess) {
                        val ancestorIds = filterMatchingIds(ids, wrapper)
                        consignmentSubject.onNext(shipment)

                        // return@flatMap skips the error wrapper below. The consignment is saved
                        // before its success wrapper is emitted.
                        return@flatMap deferSingle(shipment, this).flatMap { consignment ->

                            consignment.fixMissingField()
                            consignment.apcn = trackRepoManager.accountManager.apcn
                            Completable.fromCallable(SaveShipmentTask(trackRepoManager, consignment))
                                .andThen(
                                    Single.just(consignment)
                                )

                        }
                            .flatMapObservable {

                                Observable.just(
                                    ConsignmentWrapper(
                                        wrapper.idRequested,
                                        shipment = shipment,
                                        ancestorTrackingNumbers = ancestorIds
                                    )
                                )
                            }
                    }
                }
                // Reached when the shipment is null or the result is not a success, and wraps the
                // gateway's exception.
                Observable.just(
                    ConsignmentWrapper(
                        wrapper.idRequested,
                        error = wrapper.exception
                    )
                )
            }
            .toList()
    }

    override fun fetchConsignment(articleOrConsignmentId: String): Single<Consignment> {

        return shipmentGatewayService.getDetail(articleOrConsignmentId, 0)
            .subscribeOn(Schedulers.io())
            .flatMap {
                syncLocalValue(it).andThen(
                    deferSingle(it, this)
                )
            }
    }

    override fun loadLocalConsignment(idOrBarcode: String): Maybe<Consignment> {

        // if there's a matched shipment id, use that local consignment id to load the new shipment,
        // otherwise use the id to load shipment(all shipment record should has an id)
        return trackRepoManager.searchConsignment(idOrBarcode)
            .flatMap { it.id?.let { id -> Maybe.just(id) } ?: Maybe.just(idOrBarcode) }
            .switchIfEmpty(Maybe.just(idOrBarcode))
            .flatMap { loadId ->
                shipmentGatewayService.getDetailsAndAdd(ConsignmentIdList(loadId), 0)
                    .subscribeOn(Schedulers.io())
                    .flattenAsObservable { it }
                    .firstElement()
                    .flatMap { it.validate() }
                    .flatMap {
                        // A missing shipment yields empty, which also skips the save step further
                        // down.
                        it.shipment?.let { consignment ->
                            syncLocalValue(consignment).andThen(
                                deferSingle(consignment, this).toMaybe()
                            )
                        } ?: Maybe.empty()
                    }
                    .doOnSuccess { consignmentSubject.onNext(it) }
            }
            .onErrorResumeNext(FallbackOnError(this))
            .flatMap {
                // Runs for both the network result and the result from FallbackOnError, and stamps
                // each with the account's apcn before saving.
                it.fixMissingField()
                it.apcn = trackRepoManager.accountManager.apcn
                Completable.fromCallable(SaveShipmentTask(trackRepoManager, it))
                    .andThen(
                        Maybe.just(it)
                    )
            }
    }


    override fun updateConsignment(id: String, nickName: String): Completable {
        // When no local match exists, the Completable finishes without saving anything.
        return trackRepoManager.searchConsignment(id)
            .flatMapCompletable {
                it.nickname = nickName
                trackRepoManager.saveConsignment(it)
            }
    }

    override suspend fun setMarkedAsDelivered(id: String, isDelivered: Boolean) {
        // no marked delivered support
    }

    override fun markAsDelivered(id: String, deliveredAt: Long?): Completable {
        return markAsDeliveredDefault(trackRepoManager, id)
    }

    companion object {

        // Carries a nickname stored locally over to the freshly loaded consignment.
        fun deferSingle(
            it: Consignment,
            manager: AnonymousTrackManager
        ): Single<Consignment> {
            // defer delays the local lookup until subscription, so in callers it runs after
            // syncLocalValue has completed. When no record matches, the fresh consignment is
            // returned unchanged and is not saved here.
            return Single.defer {
                manager.trackRepoManager.searchConsignment(it.id.orEmpty())
                    .flatMap(SyncLocalNicknameFunction(it, manager))
                    .defaultIfEmpty(it)
            }
        }

    }
}
