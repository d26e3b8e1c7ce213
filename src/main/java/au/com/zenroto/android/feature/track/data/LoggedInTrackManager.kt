/*
 * Serves tracked consignments for a logged-in user by pairing remote shipment gateway calls with
 * writes to the local repository. Gateway calls are subscribed on the io scheduler, and a remote
 * change is followed by the matching local save, mostly through the small function classes in this
 * package. Nickname, notification and add changes are also published on consignmentUpdates. all()
 * emits local data before the gateway result, while search() and fetchConsignment() save what they
 * find before emitting it.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.data.service.dto.UpdateNickNameRequest
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentIdList
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.suspendCancellableCoroutine

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class LoggedInTrackManager : BaseTrackManager() {

    /**
     * Field-injected, so it is usable only after injection; all() reads it to choose between
     * clearing and the local read.
     */
    @Inject
    lateinit var appconfigManager: ILocalAppConfigManager

    override suspend fun updateNotificationPreference(consignmentId: String, notify: Boolean) {
        // Only NoContentException is tolerated here; any other remote exception escapes, and the
        // local update below never runs.
        try {
            if (notify) {
                secondaryService.subscribe(consignmentId)
            } else {
                secondaryService.unsubscribe(consignmentId)
            }
        } catch (ex: NoContentException) {
            // a no-content reply still updates the local preference
        }

        // Bridges Rx to the coroutine: the caller resumes once the save completes, and because
        // lookup and save errors are swallowed, the caller resumes on those too.
        suspendCancellableCoroutine<Unit> { continuation ->
            trackRepoManager.searchConsignment(consignmentId)
                .flatMapCompletable(
                    NotificationPreferenceMapper(
                        notify,
                        this@LoggedInTrackManager
                    )
                )
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe(ResumeOnCompleteAction(continuation))
        }
    }

    /**
     * localId is ignored. The local removal always passes null and the id, and it starts only
     * after the gateway delete completes.
     */
    override fun removeByIdentifier(
        localId: Long?,
        id: String
    ): Completable {
        return shipmentGatewayService.deleteShipments(ConsignmentIdList(id))
            .subscribeOn(Schedulers.io())
            .andThen(
                trackRepoManager.removeByIdentifier(null, id)
            )
    }

    /**
     * concat subscribes to the gateway search only after the local source completes. In the
     * default branch, empty local lists are dropped and a read error becomes one empty list.
     */
    override fun all(): Observable<List<Consignment>> {
        val localConsignmentList: Observable<List<Consignment>> =
            if (appconfigManager.hasFeature("clear_track_database_on_launch")) {
                //feature flag - return empty list to logged in track manager for clear data
                Observable.just(emptyList<Consignment>()) //emit empty list
                    .doOnComplete {
                        // Runs as a side effect when the one-item source completes, just before
                        // concat moves on to the gateway search.
                        trackRepoManager.deleteAll()
                    }
            } else {
                //default behaviour - local search
                trackRepoManager.observeAll()
                    .filter(NonEmptyListPredicate)
                    .onErrorReturnItem(emptyList())
            }
        val manager = operationManager
        // Errors from the deferred operation are ignored, so the shipment fetch always follows it.
        // The fetched list is then stamped, saved, replaced and checked for emptiness.
        val gatewaySearch = Completable.defer(TrackOperationSupplier<CompletableSource>(1, manager, this))
            .onErrorComplete()
            .andThen(
                shipmentGatewayService.getShipments(0)
                    .subscribeOn(Schedulers.io())
                    .flatMap(ConsignmentListMapper(this))
                    .flatMap(EnsureNonEmptyFunction(this))
            )
            .toObservable()
            .distinct()
        return Observable
            .concat(localConsignmentList, gatewaySearch)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Example: 12 ids become chunks of 5, 5 and 2, giving three addShipments calls. Each call runs
     * on io and flatMap does not keep chunk order, so the wrappers can arrive in any order.
     */
    override fun add(ids: List<String>): Single<List<ConsignmentWrapper>> {
        return Observable.fromIterable(ids)
            //chunking Ids in groups of 5
            .buffer(5)
            .flatMapSingle {
                shipmentGatewayService.addShipments(ConsignmentIdList(it), 0)
                    .subscribeOn(Schedulers.io())
            }
            .flatMapIterable(ListIdentityFunction)
            .flatMap { response: ShipmentGatewayResponse ->
                // the requested id itself, else the last id found in an article barcode
                val idRequested = ids.firstOrNull { it == response.idRequested } ?: ids.lastOrNull { item ->
                    response.shipment?.articles?.any {
                        // Example: with ids A and B, no exact match, and an article barcode
                        // containing B, B is chosen. If nothing matches, the id is an empty
                        // string.
                        it.barcode?.contains(item) == true
                    } ?: false
                } ?: ""
                when {
                    // Only a successful response that has a shipment is published and saved. Any
                    // other response yields a wrapper with the response exception and no shipment,
                    // so one bad id does not fail the batch.
                    response.isSuccess && response.shipment != null -> {
                        val shipment = response.shipment!!
                        val articles = filterArticlesByIds(ids, response)
                        consignmentUpdates.onNext(shipment)
                        trackRepoManager.saveConsignment(shipment)
                            .andThen(Observable.just(
                                ConsignmentWrapper(idRequested, shipment, null, articles)
                            ))
                    }
                    else ->
                        Observable.just(
                        ConsignmentWrapper(idRequested, null, response.exception, emptyList())
                    )
                }
            }
            .toList()
    }

    /**
     * The detail is synced with local values and saved before it is emitted; a failure in either
     * step fails the Single.
     */
    override fun fetchConsignment(articleOrConsignmentId: String): Single<Consignment> {
        return shipmentGatewayService.getDetail(articleOrConsignmentId,
            0
        )
            .subscribeOn(Schedulers.io())
            .flatMap { consignment: Consignment ->
                return@flatMap syncLocalValue(consignment)
                    .andThen(trackRepoManager.saveConsignment(consignment))
                    .andThen(Maybe.just(consignment))
                    .toSingle()
            }
    }

    /**
     * The local nickname changes only after the remote patch completes; if the patch fails, the
     * local copy is left as is.
     */
    override fun updateNickName(
        id: String,
        nickName: String
    ): Completable {
        return shipmentGatewayService.updateNickname(
            id,
            UpdateNickNameRequest(nickName).jsonPatchOpList
        )
            .subscribeOn(Schedulers.io())
            .andThen(
                trackRepoManager.searchConsignment(id)
                    .flatMapCompletable(
                        NicknameUpdateMapper(
                            nickName,
                            this@LoggedInTrackManager
                        )
                    )
            )
    }

    /**
     * Only the first response is used. A missing shipment or an ArticleNotFoundException ends
     * empty, while other errors reach the subscriber.
     */
    override fun search(idOrBarcode: String): Maybe<Consignment> {
        return shipmentGatewayService.getDetailsAndAdd(
            ConsignmentIdList(idOrBarcode),
            0
        )
            .subscribeOn(Schedulers.io())
            .flattenAsObservable(ListPassthroughFunction)
            .firstElement()
            .flatMap(ValidateResponseFunction)
            .filter(HasShipmentPredicate)
            .map(ShipmentExtractFunction)
            .flatMap(SaveAndMarkFunction(this))
            .onErrorResumeNext(EmptyOnNotFoundFunction(this))
    }
}
