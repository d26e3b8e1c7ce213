/*
 * Routes each consignment call to the logged-in or the anonymous manager, picked from the
 * credential store when the call is made, and adds local bookkeeping on top. Removals are staged
 * in an in-memory map and hidden from getAllConsignments until confirmRemoval sends them to the
 * active manager, or drops them when they were undone. Failed remote removals and freshly fetched
 * consignments are recorded with the shared operation manager. Its operations are then applied to
 * the observeAll stream and to single searches in emptyMaybe.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.AddConsignment
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.DeleteConsignment
import au.com.zenroto.android.feature.track.model.DoNothing
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Manager which delegates to the Logged In or the Anonymous track manager, depending on the login state
 */
@Singleton
@InjectConstructor
open class SimpleTrackManager : BaseTrackManager()
{

    @Inject
    @Suppress("LateinitUsage")
    lateinit var loggedInTrackManager: LoggedInTrackManager

    @Inject
    @Suppress("LateinitUsage")
    lateinit var anonymousTrackManager: AnonymousTrackManager

    override fun saveConsignment(item: Consignment) = getActiveTrackManager().saveConsignment(item)
        .doOnComplete { Timber.d("Consignment saved") }

    override fun updateConsignment(id: String, nickName: String)
    : Completable = getActiveTrackManager().updateConsignment(id, nickName)

    override fun updateNickName(id: String, nickName: String): Completable =
        getActiveTrackManager().updateNickName(id, nickName)

    override fun add(ids: List<String>): Single<List<ConsignmentWrapper>> =
        getActiveTrackManager().add(ids)

    override fun search(idOrBarcode: String): Maybe<Consignment> =
        getActiveTrackManager().search(idOrBarcode)

    /**
     * A null tracking id returns a DoNothing and queues nothing. Otherwise the offline delete is
     * appended, the current operations are saved straight away, and the queued operation is
     * returned.
     */
    @Suppress("ReturnCount")
    fun queueOfflineDelete(
        prevImsId: Long? = null,
        trackingId: String? = null
    ): Operation<*> {
        if (trackingId == null) return DoNothing<Consignment>()
        val offlineDelete = OfflineDeleteConsignment(trackingId, prevImsId)
        operationManager.addOperations(listOf(offlineDelete))
        operationManager.saveCurrentOperations()
        return offlineDelete
    }

    /**
     * Keyed by tracking id, so staging a second removal for the same id replaces the first.
     * Entries leave the map only through confirmRemoval.
     */
    private val pendingRemovals = mutableMapOf<String, Operation<*>>()

    /**
     * Stages the removal of [trackingId]. Nothing is removed until [confirmRemoval] runs, and the
     * returned operation's undo calls the removal off.
     */
    fun removeConsignment(prevImsId: Long?, trackingId: String?): Operation<*> {
        if (trackingId == null) return DoNothing<Consignment>()
        val removal = DeleteConsignment(trackingId, prevImsId)
        pendingRemovals[trackingId] = removal
        return removal
    }

    /**
     * Removes a staged consignment, stamping the removal with [timeStamp]. An undone or unknown
     * removal completes without removing anything.
     */
    fun confirmRemoval(timeStamp: Long, trackingId: String): Completable {
        // The entry is taken out first, so a second confirm for the same id finds nothing and
        // completes without a call.
        val removal = pendingRemovals.remove(trackingId)
        return if (removal == null || removal.undone) {
            Completable.complete()
        } else {
            removeByIdentifier(timeStamp, trackingId)
        }
    }

    /**
     * The stored consignments less those whose removal is staged and not undone.
     */
    override fun getAllConsignments(): Single<List<Consignment>> =
        super.getAllConsignments().map { list -> list.filter { pendingRemovals[it.id]?.undone != false } }

    // When the removal fails, the delete is queued to be done later
    override fun removeByIdentifier(prevImsId: Long?, id: String) =
        getActiveTrackManager()
            .removeByIdentifier(prevImsId, id)
            .doOnComplete { Timber.d("Consignment removed") }
            .onErrorResumeNext { Completable.fromAction { queueOfflineDelete(prevImsId, id) } }

    override suspend fun updateConsignmentFlag(trackingId: String?, flag: Boolean)
    = getActiveTrackManager().updateConsignmentFlag(trackingId, flag)

    override fun findLocalConsignment(idOrBarcode: String): Maybe<Consignment> =
        getActiveTrackManager().findLocalConsignment(idOrBarcode)

    /**
     * Runs the pending operations over a one-item list holding the repository's match, then keeps
     * the first result that still counts as the same consignment. An empty search, or no matching
     * result, gives an empty Maybe.
     */
    override fun emptyMaybe(articleOrConsignmentId: String): Maybe<Consignment> =
        trackRepoManager.searchConsignment(articleOrConsignmentId).flatMap { consignment ->
            val manager = operationManager
            manager.applyOperations(arrayListOf(consignment))
                .asSequence()
                .filter { manager.isSameConsignmentAs(it, articleOrConsignmentId) }
                .firstOrNull()
                ?.let { Maybe.just(it) } ?: Maybe.empty()
        }

    /**
     * Each successful fetch appends one AddConsignment per wrapper that carries a consignment, so
     * fetching the same ids again appends them again. Wrappers with a null consignment add
     * nothing.
     */
    override fun fetchConsignmentWrappers(ids: List<String>) =
        getActiveTrackManager()
            .fetchConsignmentWrappers(ids)
            .doOnSuccess { list ->
                list.forEach {
                    it.consignment?.let {
                        operationManager.addOperations(listOf(AddConsignment(it)))
                    }
                }
            }

    override fun markItemAsDelivered(consignmentId: Long, trackingId: String): Completable =
        getActiveTrackManager().markItemAsDelivered(consignmentId, trackingId)

    @SuppressWarnings("UnusedPrivateMember")
    fun getActiveTrackManager(): BaseTrackManager {
        return if (credentialStore.isLoggedIn()) {
            loggedInTrackManager
        } else {
            anonymousTrackManager
        }
    }

    override fun fetchConsignment(articleOrConsignmentId: String): Single<Consignment> =
        getActiveTrackManager().fetchConsignment(articleOrConsignmentId)

    /**
     * Each emitted list goes through the feature toggles and is sorted by the elements' natural
     * order, and only then are the pending operations applied to it.
     */
    override fun observeAll(): Observable<List<Consignment>> =
        getActiveTrackManager().observeAll()
            .flatMap { consignmentList ->
                applyFeatureToggles(Observable.fromIterable(consignmentList))
                    .toSortedList()
                    .toObservable()
            }
            .map { operationManager.applyOperations(it) }

    companion object {
        @JvmStatic
        fun keepAlphanumeric(s: String): String {
            // Each character is matched on its own against the ASCII class, so accented letters
            // and other scripts are dropped too: "AB-12 é3" gives "AB123".
            val regex = Regex("[a-zA-Z0-9]")
            return s.asSequence().filter { ch -> regex.matches(ch.toString()) }.joinToString("")
        }
    }
}
