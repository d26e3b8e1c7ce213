/*
 * Routes track operations to the logged-in or the anonymous manager, chosen on every call from
 * credentialStore. It also puts pending operations from the operation manager over the results
 * before returning them. Saves and fetched wrappers queue new operations. Marking as delivered
 * queues an offline delete whether the remote call succeeds or fails. sanitise normalises ids so
 * that lookups ignore punctuation and spacing.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.DoNothing
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.model.domain.Consignment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class SimpleTrackManager : BaseTrackManager() {

    @Inject
    open lateinit var anonymousTrackManager: AnonymousTrackManager

    @Inject
    open lateinit var loggedInTrackManager: LoggedInTrackManager

    override fun fetchConsignment(articleOrConsignmentId: String): Single<Consignment> {
        return getActiveTrackManager().fetchConsignment(articleOrConsignmentId)
    }

    override fun markItemAsDelivered(consignmentId: Long, timestamp: String): Completable {
        return getActiveTrackManager().markItemAsDelivered(consignmentId, timestamp)
    }

    override fun saveConsignment(item: Consignment): Completable {
        // After the active manager's save, the block passed to l queues one operation built from
        // item, so later reads apply it over stored data.
        return getActiveTrackManager().saveConsignment(item).l {
            getOperationManager().let { manager ->
                manager.addOperations(listOf(manager.createOperation(item)))
            }
        }
    }

    override fun updateConsignment(id: String, nickName: String): Completable {
        return getActiveTrackManager().updateConsignment(id, nickName)
    }

    /**
     * Reads from the local repository, not the active manager, then applies pending operations
     * before matching. The match lowercases and then sanitises both sides and compares with id,
     * barcode and consignmentId, so "AB-12 34" matches a barcode "ab1234".
     */
    override fun findLocalConsignment(articleOrConsignmentId: String): Maybe<Consignment> {
        return getTrackRepoManager()
                .fetchConsignment(articleOrConsignmentId).flatMap { consignment ->
                    getOperationManager()
                            .applyPendingOperations(arrayListOf(consignment))
                            .asSequence()
                            .filter { it ->
                                sanitise(articleOrConsignmentId.toLowerCase()) in listOf(
                                        sanitise(it.id.toLowerCase()),
                                        sanitise(it.barcode.toLowerCase()),
                                        sanitise(it.consignmentId.toLowerCase())
                                )
                            }.firstOrNull()?.let {
                                // Only the first match is emitted; when nothing matches, the Maybe
                                // completes empty rather than failing.
                                Maybe.just(it)
                            } ?: Maybe.empty()
                }
    }

    /**
     * Each emitted list is passed through applyFeatureToggles and sorted on Consignment's natural
     * order before pending operations are applied.
     */
    override fun observeConsignments(): Observable<List<Consignment>> {
        return getActiveTrackManager().observeConsignments()
                .flatMap {
                    Observable.fromIterable(it)
                            .applyFeatureToggles()
                            .toSortedList().toObservable()
                }.map { getOperationManager().applyPendingOperations(it) }
    }

    /**
     * Evaluated on every call, so a login or logout changes the delegate for all later calls
     * without rebuilding this singleton.
     */
    fun getActiveTrackManager(): BaseTrackManager = if (credentialStore.isLoggedIn) {
        loggedInTrackManager
    } else {
        anonymousTrackManager
    }

    /**
     * Queues an offline delete for the given id and processes the pending operations.
     * Returns [DoNothing] when no id is given.
     */
    fun createOfflineDelete(id: String?, timestamp: Long?): Operation<Consignment>? {
        // A null id skips queueing and returns DoNothing(). Otherwise exactly one
        // OfflineDeleteConsignment is queued and processOperations runs before it is returned.
        return id?.let {
            getOperationManager().let {
                val list = listOf(OfflineDeleteConsignment(id, timestamp))
                it.addOperations(list)
                // Returns from the inner let only. The list always holds one element, so the
                // result is never null and the elvis branch applies only to a null id.
                return@let list.firstOrNull()
            }.also {
                // process them immediately
                getOperationManager().processOperations()
            }
        } ?: DoNothing()
    }

    /**
     * Queueing happens in doOnSuccess, so a failed fetch queues nothing and the wrappers reach the
     * caller unchanged.
     */
    override fun fetchConsignmentWrappers(ids: List<String>): Single<List<ConsignmentWrapper>> {
        return getActiveTrackManager().fetchConsignmentWrappers(ids).doOnSuccess {
            it.forEach {
                // Wrappers with a null consignment are skipped and queue no operation.
                it.consignment?.apply {
                    getOperationManager().let { manager ->
                        val operations = listOf(this).map { manager.createOperation(it) }
                        manager.addOperations(operations)
                        operations.firstOrNull()
                    }
                }
            }
        }
    }

    override suspend fun setMarkedAsDelivered(consignmentId: String, isMarked: Boolean) {
        getActiveTrackManager().setMarkedAsDelivered(consignmentId, isMarked)
    }

    /**
     * On success the block passed to l queues the offline delete. On any error, onErrorResumeNext
     * queues it instead and completes, so the returned Completable does not pass on the remote
     * failure.
     */
    override fun markAsDelivered(id: String, timestamp: Long?): Completable {
        return getActiveTrackManager().markAsDelivered(id, timestamp)
            .l { createOfflineDelete(id, timestamp) }
            .onErrorResumeNext {
                Completable.fromAction { createOfflineDelete(id, timestamp) }
            }
    }

    override fun loadLocalConsignment(idOrBarcode: String): Maybe<Consignment> {
        return getActiveTrackManager().loadLocalConsignment(idOrBarcode)
    }

    companion object {
        @JvmStatic
        fun sanitise(str: String): String {
            val regex = Regex("[a-zA-Z0-9]")
            return str.asSequence().filter { regex.matches(it.toString()) }.joinToString("")
        }
    }
}
