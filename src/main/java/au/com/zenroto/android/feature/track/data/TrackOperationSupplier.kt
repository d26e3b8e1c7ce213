/*
 * Builds, when get() is called, an Rx source for one of two jobs chosen by kind. The untyped first
 * and second are cast to the types that kind needs, so mismatched arguments fail with a cast error
 * in get(). Kind 0 yields a Single of the consignment carrying its locally stored nickname. Any
 * other kind yields a Completable that runs pending offline operations and re-adds offline-added
 * consignments at the same time, then saves the operations.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.Consignment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeArray
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable
import timber.log.Timber

/**
 * Deferred track work; [kind] 0 syncs a local nickname, any other kind runs the offline operations.
 */
class TrackOperationSupplier<T : Any>(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Supplier<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val manager = first as AnonymousTrackManager
                val repository = manager.localRepository
                val consignment = second as Consignment
                val maybe = repository.searchConsignment(consignment.id)
                // When a local record is found, its nickname is copied onto the passed
                // consignment, which is mutated, not copied. When none is found, MaybeToSingle
                // emits the consignment unchanged as its default.
                val flatten = MaybeFlatten(maybe) { local ->
                    Maybe.just(consignment.apply { nickname = local.nickname })
                }
                return MaybeToSingle(flatten, consignment) as T
            }
            else -> {
                Timber.d("executeOfflineOperations() - start")
                val manager = first as ConsignmentOperationManager
                // Operations are loaded for the stored credential in get() itself, before
                // subscription, so the pending list below reflects that load.
                manager.loadOperations(manager.credentialStore.getApcn())
                val list = manager.pendingOperations()
                // This is a lazy sequence of ids of non-add operations; it is evaluated only when
                // runOperations consumes it.
                val sequence = list.asSequence().filter { !it.isOfflineAdd() }.mapNotNull { it.id }
                val trackManager = second as BaseTrackManager
                val defer = CompletableDefer { manager.runOperations(sequence, trackManager) }
                // Unlike the deferred branch, addConsignments is called now. Blank ids are dropped
                // and the rest trimmed, for example " ABC1234 " becomes "ABC1234".
                val single = trackManager.addConsignments(
                    list.asSequence()
                        .filter { it.isOfflineAdd() }
                        .mapNotNull { it.id }
                        .filter { it.isNotBlank() }
                        .map { it.trim() }
                        .toList()
                )
                val completable: Completable = SingleFlatMapIterableObservable(single) { consignments -> consignments }
                    .map { consignment -> manager.markAdded(consignment) }
                    .ignoreElements()
                val sources = arrayOf<CompletableSource>(defer, completable)
                // Both branches run concurrently; the first error ends the merge and disposes the
                // other.
                val merged = CompletableMergeArray(sources)
                val onTerminate = Action { manager.saveCurrentOperations() }
                // The fourth action is onTerminate, so operations are saved after completion or
                // error but not on disposal.
                return CompletablePeek(
                    merged,
                    Functions.emptyConsumer(),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION,
                    onTerminate,
                    Functions.EMPTY_ACTION,
                    Functions.EMPTY_ACTION
                ) as T
            }
        }
    }
}
