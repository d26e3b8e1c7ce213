/*
 * Keeps consignments in a Room repository and serves them as Rx streams after adjusting fields to
 * match the app-config feature flags. Server services are created lazily from the injected
 * PostAPI, so every injected field must be set before any method or service is used. A single
 * lookup reads the stored copy first, then fetches from the server. A full listing reads one
 * repository snapshot, sorts it and applies pending operations. Marking as delivered saves locally
 * before notifying the server, and consignmentUpdates lets subclasses push fresh copies to
 * listeners.
 */
package au.com.zenroto.android.feature.track.data

import android.content.Context
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository
import au.com.zenroto.android.feature.track.data.service.MarkedAsDeliveredService
import au.com.zenroto.android.feature.track.data.service.ShipmentService
import au.com.zenroto.android.feature.track.data.service.ShipmentGatewayService
import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.data.util.ConsignmentMarkAsDeliveredHelper
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentImpl
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

abstract class BaseTrackManager : ITrackManager<Consignment> {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var operationManager: ConsignmentOperationManager

    @Inject
    lateinit var trackRepoManager: RoomLocalRepository

    /**
     * Created on first access, so reading it before api is injected fails on the uninitialized
     * lateinit.
     */
    val shipmentGatewayService: ShipmentGatewayService by lazy { api.createService(ShipmentGatewayService::class.java) }

    private val markedAsDeliveredService: MarkedAsDeliveredService by lazy { api.createService(MarkedAsDeliveredService::class.java) }

    /**
     * The shipment service, for the per-article notification subscriptions.
     */
    val secondaryService: ShipmentService by lazy { api.createService(ShipmentService::class.java) }

    /**
     * A PublishSubject has no replay, so a subscriber only sees consignments emitted after it
     * subscribes.
     */
    val consignmentUpdates = PublishSubject.create<Consignment>()

    val localRepository: RoomLocalRepository
        get() = trackRepoManager

    /**
     * Tells the subscribers of [consignmentUpdates] about a fresh copy of [consignment].
     */
    fun emitNewData(consignment: Consignment) {
        consignmentUpdates.onNext(consignment)
    }

    /**
     * The stored consignments, refreshed from the server where the user's state allows.
     */
    open fun all(): Observable<List<Consignment>> = trackRepoManager.observeAll()

    /**
     * Delegates to all(), so a subclass that overrides all() also changes what observeAll()
     * returns.
     */
    override fun observeAll(): Observable<List<Consignment>> = all()

    /**
     * Looks the ids up on the server and stores what it finds, one wrapper per response.
     */
    abstract fun add(ids: List<String>): Single<List<ConsignmentWrapper>>

    /**
     * The consignments that [add] found for [ids]; each answer first goes through
     * [ConsignmentWrapperFunction], which settles the offline adds and emits the operation events.
     */
    fun addConsignments(ids: List<String>): Single<List<Consignment>> =
        add(ids).map { wrappers -> wrappers.map(ConsignmentWrapperFunction(operationManager)::apply).mapNotNull { it.consignment } }

    /**
     * Finds a consignment on the server by id or barcode and stores it.
     */
    abstract fun search(idOrBarcode: String): Maybe<Consignment>

    abstract fun updateNickName(id: String, nickName: String): Completable

    /**
     * By default this only forwards to updateNotificationPreference, whose base body is empty, so
     * nothing happens unless a subclass overrides one of them.
     */
    open suspend fun updateTrackingPreference(id: String, enabled: Boolean) {
        updateNotificationPreference(id, enabled)
    }

    open suspend fun updateNotificationPreference(consignmentId: String, notify: Boolean) {
    }

    open fun saveConsignment(item: Consignment): Completable = trackRepoManager.saveConsignment(item)

    /**
     * Stores a changed copy of [consignment] locally.
     */
    fun updateConsignment(consignment: Consignment): Completable = saveConsignment(consignment)

    override fun emptyObservable(articleOrConsignmentId: String): Observable<Consignment> {
        // If the repository has no match, this falls back to findLocalConsignment, which by
        // default calls the abstract search() despite its name.
        val searchLocal = trackRepoManager.searchConsignment(articleOrConsignmentId)
            .switchIfEmpty(findLocalConsignment(articleOrConsignmentId))
        val searchRemote = fetchConsignment(articleOrConsignmentId)
        // concat subscribes to the remote fetch only after the local lookup completes, so a
        // subscriber can get up to two emissions, stored then fetched. A local error stops the
        // remote fetch. Both copies pass through the feature toggles.
        return applyFeatureToggles(Observable.concat(searchLocal.toObservable(), searchRemote.toObservable()))
    }

    open fun findLocalConsignment(identifier: String): Maybe<Consignment> = search(identifier)

    abstract fun fetchConsignment(identifier: String): Single<Consignment>

    /**
     * Takes only the first list the repository emits, then sorts it by Consignment's natural order
     * and applies pending operations. Any error, including a stream that ends without a list,
     * yields an empty list.
     */
    open fun getAllConsignments(): Single<List<Consignment>> =
        trackRepoManager.observeAll()
            .flatMap { consignments ->
                applyFeatureToggles(Observable.fromIterable(consignments))
                    .toSortedList()
                    .toObservable()
            }
            .map<List<Consignment>> { operationManager.applyOperations(it) }
            .firstOrError()
            .onErrorReturnItem(emptyList())

    fun applyFeatureToggles(consignments: Observable<Consignment>): Observable<Consignment> {
        // The mapping changes each consignment object in place before handing it on to the
        // mark-as-delivered helper.
        return ConsignmentMarkAsDeliveredHelper.applyMarkAsDelivered(
            consignments.map { consignment ->
                // MDB Features
                if (!appConfigManager.hasFeature("mark_as_delivered")) {
                    // A zero timestamp clears any mark-as-delivered value while that feature is
                    // off.
                    consignment.markedAsDeliveredTimestamp = 0
                }
                // ATL Feature
                if (!appConfigManager.hasFeature("safe_drop")) {
                    consignment.atlStatus = null
                    consignment.atlEligible = false
                }

                if (!appConfigManager.hasFeature("native_redirect")) {
                    consignment.articleRedirect = false
                }

                // Only ConsignmentImpl carries these fields, so other Consignment implementations
                // keep their address data.
                if (!appConfigManager.hasFeature("delivery_address")) {
                    (consignment as? ConsignmentImpl)?.apply {
                        address = null
                        previousDelivery = null
                    }
                }

                (consignment as? ConsignmentImpl)?.apply {
                    // These flags are set to the current feature state every time, so a feature
                    // turned off resets them to false.
                    parcelLockerPinEnabled = appConfigManager.hasFeature("parcel_locker_pin")
                    lightWeightDelegationEnabled = appConfigManager.hasFeature("lightweight_delegation")
                }

                // A null article list, or a null entry in it, is skipped.
                consignment.articles?.forEach { article ->
                    article?.apply {
                        parcelLockerPinEnabled = appConfigManager.hasFeature("parcel_locker_pin")
                        lightWeightDelegationEnabled = appConfigManager.hasFeature("lightweight_delegation")
                    }
                }

                consignment
            },
            context
        )
    }

    open fun fetchConsignmentWrappers(references: List<String>): Single<List<ConsignmentWrapper>> = add(references)

    /**
     * First get the Consignment, then persist the updated local value.
     *
     */
    open fun markItemAsDelivered(timeStamp: Long, identifier: String): Completable =
        trackRepoManager.searchConsignment(identifier)
            .flatMapSingle {
                // Sets the timestamp on the stored instance, and toSingle passes that same saved
                // instance on to the server step. If no consignment is found, the whole chain
                // completes without saving or calling the server.
                it.markedAsDeliveredTimestamp = timeStamp
                trackRepoManager.saveConsignment(it).toSingle {
                    it
                }
            }
            .flatMapCompletable {
                // A consignment without an id completes without a server call. The plain
                // onErrorComplete swallows every error from the event call, so the Completable
                // succeeds once the local save has succeeded.
                it.consignmentIdOrArticleId?.let { trackId ->
                    markedAsDeliveredService.createCommunicationEvent(trackId)
                        .onErrorComplete { error -> error is NoContentException }
                        .onErrorComplete()
                } ?: Completable.complete()
            }

    /**
     * Only saves to the local repository and makes no server call.
     */
    override fun add(item: Consignment): Completable =
        trackRepoManager.saveConsignment(item)


    /**
     * Copies stored values onto the incoming consignment without saving it. If nothing is stored
     * under its id, the consignment is left untouched and fixMissingField is not called.
     */
    fun syncLocalValue(consignment: Consignment?): Completable {
        return if (consignment != null) {
            trackRepoManager.searchConsignment(consignment.id)
                .doOnSuccess {
                    consignment.fixMissingField()
                    it.milestone?.let { stored ->
                        consignment.milestone?.previousProgressPercentage = stored.previousProgressPercentage
                        consignment.articles?.firstOrNull()?.details?.firstOrNull()?.currentMilestone?.previousProgressPercentage = stored.previousProgressPercentage
                    }
                    // The stored timestamp always wins, so a fresh server copy keeps a locally set
                    // delivered mark.
                    consignment.markedAsDeliveredTimestamp = it.markedAsDeliveredTimestamp
                }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /**
     * @param id can be either a consignment number or article barcode
     */
    open fun updateConsignment(
        id: String,
        friendlyName: String
    ): Completable = updateNickName(id, friendlyName)

    /**
     * @param id can be either a consignment number or article barcode
     */
    open suspend fun updateConsignmentFlag(
        id: String?,
        isImported: Boolean
    ) {
        // A null id makes this a no-op.
        id?.let { updateTrackingPreference(it, isImported) }
    }

    companion object {
        /**
         * @param ids List of article IDs to filter by.
         * @return The IDs contained in a barcode of the response's shipment articles
         */
        @JvmStatic
        fun filterArticlesByIds(
            ids: List<String>,
            response: ShipmentGatewayResponse
        ): ArrayList<String> {
            val filteredArticles = ArrayList<String>()
            // Matches by substring, and an id is added once for each barcode that contains it.
            // With ids ["123"] and barcodes "A123" and "B123", the result is ["123", "123"]. A
            // null shipment or null article list gives an empty list, and the output follows the
            // order of ids.
            for (articleId in ids) {
                response.shipment?.articles?.forEach { article ->
                    if (article.barcode?.contains(articleId) == true) {
                        filteredArticles.add(articleId)
                    }
                }
            }
            return filteredArticles
        }
    }
}
