/*
 * Serves consignment tracking data by combining the local repository with subclass-supplied local
 * and remote sources. Every consignment it emits passes through applyFeatureToggles, so data for
 * disabled features is stripped before callers see it. Subclasses provide loading, fetching,
 * wrapper lookup, updates and the delivered flag; this class supplies the shared reads, saves,
 * sync and the delivered upload. All injected lateinit fields must be set before any method runs,
 * and the HTTP services are built lazily from api on first use. Consignments are changed in place
 * rather than copied throughout.
 */
package au.com.zenroto.android.feature.track.service

import android.content.Context

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.ArticleImpl
import au.com.zenroto.android.feature.track.model.domain.ConsignmentImpl
import au.com.zenroto.android.feature.track.util.ConsignmentMarkAsDeliveredHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

abstract class BaseTrackManager : ITrackManager<Consignment> {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var api: PostAPI
    /**
     * Lazy, so api is read only on first access; touching this before injection fails because api
     * is still uninitialised.
     */
    val shipmentGatewayService: ShipmentGatewayService by lazy {
        api.createService(ShipmentGatewayService::class.java) as ShipmentGatewayService
    }
    private val shipmentService: ShipmentService by lazy {
        api.createService(ShipmentService::class.java) as ShipmentService
    }

    private val markedAsDeliveredService: MarkedAsDeliveredService by lazy {
        api.createService(MarkedAsDeliveredService::class.java) as MarkedAsDeliveredService
    }

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var trackRepoManager: RoomLocalRepository

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var operationManager: ConsignmentOperationManager

    /**
     * A PublishSubject replays nothing, so a subscriber sees only consignments pushed after it
     * subscribes.
     */
    val consignmentSubject = PublishSubject.create<Consignment>()

    override fun observeConsignment(articleOrConsignmentId: String): Observable<Consignment> {
        // Emits the repository match, or the subclass local result if the repository has none.
        // concat subscribes to the remote fetch only after that local part completes, so a fetch
        // error ends the stream after any local emission.
        val commonSource = trackRepoManager.searchConsignment(articleOrConsignmentId)

        val localSource = loadLocalConsignment(articleOrConsignmentId)

        val externalSource = fetchConsignment(articleOrConsignmentId).toObservable()

        return applyFeatureToggles(
            Observable.concat(
                commonSource.switchIfEmpty(localSource).toObservable(),
                externalSource
            )
        )
    }

    /**
     * Always empty here; subclasses that keep their own local copy must override it.
     */
    override fun findLocalConsignment(id: String): Maybe<Consignment> {
        return Maybe.empty()
    }

    override fun saveConsignment(item: Consignment): Completable {
        return trackRepoManager.saveConsignment(item)
    }

    abstract fun loadLocalConsignment(id: String): Maybe<Consignment>

    abstract fun fetchConsignment(id: String): Single<Consignment>

    open fun getAllConsignments(): Single<List<Consignment>> {

        // Only the first list from the repository is used: each item is toggled, the list is
        // sorted, then operationManager applies pending operations. Any error, or no emission at
        // all, yields an empty list instead of failing.
        return trackRepoManager.observeConsignments().flatMap { consignments ->
            applyFeatureToggles(
                io.reactivex.rxjava3.core.Observable.fromIterable(consignments)
            )
                .toSortedList().toObservable()
        }.map { list ->
            operationManager.applyOperations(list)
        }.firstOrError().onErrorReturnItem(emptyList())
    }

    abstract fun fetchConsignmentWrappers(consignmentIDs: List<String>): Single<List<ConsignmentWrapper>>

    abstract fun updateConsignment(id: String, deliveryInstructions: String): Completable

    abstract suspend fun setMarkedAsDelivered(trackId: String, isMarkedAsDelivered: Boolean)

    /**
     * The feature checks run again for every emission, so a changed toggle affects the next value.
     * The mapped stream is then handed to the helper along with context.
     */
    fun applyFeatureToggles(observable: Observable<Consignment>): Observable<Consignment> {
        return ConsignmentMarkAsDeliveredHelper.applyMarkAsDelivered(
            observable.map { consignment ->
                if (!appConfigManager.isFeatureEnabled("mark_as_delivered")) {
                    // Zero clears any stored delivered time while the feature is off.
                    consignment.markedAsDeliveredTimestamp = 0L
                }

                if (!appConfigManager.isFeatureEnabled("safe_drop")) {
                    consignment.atlStatus = null
                    consignment.atlEligible = false
                }

                if (!appConfigManager.isFeatureEnabled("native_redirect")) {
                    consignment.articleRedirect = false
                }

                // Only ConsignmentImpl carries these address fields; other Consignment types pass
                // through untouched.
                if (!appConfigManager.isFeatureEnabled("delivery_address")) {
                    (consignment as? ConsignmentImpl)?.apply {
                        address = null
                        previousDelivery = null
                    }
                }

                (consignment as? ConsignmentImpl)?.apply {
                    // Unlike the clearing blocks above, these flags are written on every emission,
                    // to true or false.
                    parcelLockerPinEnabled = appConfigManager.isFeatureEnabled(
                        "parcel_locker_pin"
                    )
                    lightWeightDelegationEnabled =
                        appConfigManager.isFeatureEnabled("lightweight_delegation")
                }
                // Articles may be null, and any article that is not an ArticleImpl is skipped.
                consignment.articles?.forEach { article ->
                    (article as? ArticleImpl)?.apply {
                        parcelLockerPinEnabled = appConfigManager.isFeatureEnabled(
                            "parcel_locker_pin"
                        )
                        lightWeightDelegationEnabled =
                            appConfigManager.isFeatureEnabled("lightweight_delegation")
                    }
                }
                consignment
            },
            context
        )
    }

/**
 * Set the time this consignment was marked as delivered, and upload an event to the gateway
 *
 * @param timestamp the time this consignment was marked as delivered
 * @param articleOrConsignmentId the id to mark as delivered
 */
open fun markItemAsDelivered(timestamp: Long, articleOrConsignmentId: String) =
        trackRepoManager.searchConsignment(articleOrConsignmentId)
            .flatMapSingle  {consignment ->
                consignment.markedAsDeliveredTimestamp = timestamp
                    // The timestamp is saved locally before the upload, and toSingle passes the
                    // same consignment on once the save completes.
                    trackRepoManager.saveConsignment(consignment).toSingle { consignment }
            }
            .flatMapCompletable { consignment ->
                consignment.consignmentIdOrArticleId?.let {
                    // NoContentException, and then every other error, is turned into completion,
                    // so the result succeeds even when the upload fails. A null id skips the
                    // upload entirely.
                    markedAsDeliveredService.createCommunicationEvent(it)
                        .onErrorComplete { it is NoContentException }
                        .onErrorComplete()
                } ?: Completable.complete()
            }

    /**
     * Sync current status with remote status
     */
    fun syncLocalValue(
        trackedConsignment: Consignment?
    ): Completable {
        // A null argument completes at once. Inside run the passed consignment is the receiver, so
        // fixMissingField and the assignments below act on it, copying values from the stored
        // match only when the result is subscribed to.
        return trackedConsignment?.run {
            trackRepoManager.searchConsignment(id)
                .doOnSuccess { consignment ->
                    fixMissingField()
                    // sync progress bar
                    milestone.previousProgressPercentage = consignment.milestone.previousProgressPercentage
                    // Safe calls mean nothing is copied when there is no first article or no first
                    // detail.
                    articles?.getOrNull(0)?.details?.getOrNull(0)?.currentMilestone?.previousProgressPercentage =
                        consignment.milestone.previousProgressPercentage

                    // sync marked as delivered
                    markedAsDeliveredTimestamp = consignment.markedAsDeliveredTimestamp
                }
                .ignoreElement()
        } ?: Completable.complete()
    }

    companion object {
        /**
         * Each id appears once per article whose barcode contains it as a substring, so duplicates
         * are possible. For example, ids ["AB"] with barcodes "XAB1" and "AB2" give ["AB", "AB"];
         * a null shipment or article list adds nothing.
         */
        fun filterMatchingIds(
            ids: List<String>,
            response: ShipmentGatewayResponse
        ) = ids.flatMap { id ->
            response.shipment?.articles?.flatMap {
                if (it.barcode?.contains(id) == true) listOf(id) else emptyList()
            } ?: emptyList<String>()
        }
    }
}
