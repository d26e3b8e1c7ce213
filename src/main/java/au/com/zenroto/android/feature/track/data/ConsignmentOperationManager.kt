package au.com.zenroto.android.feature.track.data

import android.annotation.SuppressLint
import android.content.Context

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.track.data.util.ConsignmentOperationHelper
import au.com.zenroto.android.feature.track.model.AddConsignment
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.DoNothing
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.model.OfflineOperation
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Locale

import javax.inject.Singleton

import timber.log.Timber

import toothpick.InjectConstructor

/**
 * Manages operations around adding, deleting a consignment or article in offline mode or when an API call fails.
 */
@SuppressLint("CheckResult")
@InjectConstructor
@Singleton
class ConsignmentOperationManager(
    val context: Context,
    val sessionManager: ISessionManager,
    val credentialStore: APCredentialStore,
    val appConfigManager: ILocalAppConfigManager,
    val analyticsManager: IAnalyticsManager,
    val consignmentOperationHelper: ConsignmentOperationHelper
) : OperationManager<Consignment>() {
    /**
     * PublishSubject only delivers events emitted after a subscriber attaches; nothing is replayed
     * to late subscribers.
     */
    val operationEvents = PublishSubject.create<ConsignmentOperationEvent>()

    init {
        // Prepended so it runs before the inherited rules, because mergeGroup stops at the first
        // rule that leaves a single operation.
        mergeRules = listOf(OfflineAddShouldBeOverwrittenByUpdate) + mergeRules
        sessionManager.events?.subscribe {
            when (it) {
                is ISessionManager.Event.Login  -> {
                    // loadOperations returns early when operations are already in memory, so
                    // anonymous operations held at login are kept and saved under the username.
                    loadOperations(it.username)
                    saveOperations(it.username)
                    // Cleared only after the save, so the anonymous operations are written to the
                    // user's store before the anonymous store is wiped.
                    consignmentOperationHelper.clearOperations("anonymous")
                }

                is ISessionManager.Event.Logout -> {
                    // Cleared before saving so the save writes an empty merged list rather than
                    // the old operations.
                    operations.clear()
                    saveCurrentOperations()
                }
            }
        }
    }

    /**
     * Returns the remote items without offline-deleted ids, followed by offline-added items. For
     * example, remote [A, B], delete B and offline add [A, C] give [A(remote), C].
     */
    fun applyOperations(objects: List<Consignment>): MutableList<Consignment> {
        Timber.d("applyOperations() - start")

        // This reads storage only on the first call while the in-memory list is empty.
        loadOperations(credentialStore.getApcn())

        val allOperations = mergeOperations()

        // convert offline added items, invalidating expired unconfirmed ones
        val offlineAddList = allOperations.filterIsInstance<OfflineAddConsignment>().also { offlineAddedList ->
            offlineAddedList.forEach {
                // Expired UNCONFIRMED adds become INVALID and are flagged for removal. Other
                // statuses are left as they are.
                if (it.expired() && it.executionStatus == "UNCONFIRMED") {
                    it.executionStatus = "INVALID"
                    it.shouldBeRemoved = true
                }
                saveCurrentOperations()
            }
        }.sorted()
            .map { op ->
                OfflineConsignment.from(op)
            }

        Timber.d("Offline Add List size : %d", offlineAddList.size)

        // filter only delete operation
        val offlineDeleteList = allOperations.filterIsInstance<OfflineDeleteConsignment>().map { it.id }

        Timber.d("Offline Delete List size : %d", offlineDeleteList.size)

        val remoteResultList = objects.filter { !offlineDeleteList.contains(it.id) }.toList()
        Timber.d("After Offline Delete List size : %d", remoteResultList.size)

        // merge the remote items with the offline added items, keeping the first item for each id
        val mergedList = (remoteResultList + offlineAddList).asSequence()
            .distinctBy{ it.id }.toMutableList()

        Timber.d("Merged list size : %d", mergedList.size)

        Timber.d("applyOperations() - mergedList")

        return mergedList
    }

    /**
     * True when [consignment] is the one [id] names: its own id, or the id of one of its articles,
     * ignoring case.
     */
    fun isSameConsignmentAs(consignment: Consignment, id: String): Boolean =
        consignment.id.equals(id, ignoreCase = true) ||
            consignment.articles?.any { it.articleId.equals(id, ignoreCase = true) } == true

    /**
     * The queued offline adds and deletes, merged.
     */
    fun pendingOperations(): List<Operation<Consignment>> =
        mergeOperations().filter { it is OfflineOperation }

    /**
     * Removes every queued delete for [ids] from the server and locally, then drops those
     * deletes from the queue.
     */
    fun runOperations(ids: Sequence<String>, trackManager: BaseTrackManager): Completable =
        Completable.defer(DeletedTracksSupplier(this, ids, trackManager))

    /**
     * Drops the offline adds that [consignment] now stands for, by its id or an article id.
     */
    @Synchronized
    fun markAdded(consignment: Consignment) {
        operations.removeAll { it is OfflineAddConsignment && it.id != null && isSameConsignmentAs(consignment, it.id!!) }
    }

    /**
     * Drops the queued deletes of [id].
     */
    @Synchronized
    fun deleteOperations(id: String) {
        operations.removeAll { it is OfflineDeleteConsignment && it.id.equals(id, ignoreCase = true) }
    }

    /**
     * Stores what is left of the queue once a replay of the offline operations has ended.
     */
    fun finishOfflineOperations() {
        saveCurrentOperations()
    }

    fun findOfflineAddFor(action: ConsignmentWrapper): Operation<Consignment>? {
        // Merging leaves at most one operation per upper-cased id. The match ignores case, and
        // null means no offline add exists.
        return mergeOperations().lastOrNull {
            it is OfflineAddConsignment && it.id.equals(
                action.idRequested, ignoreCase = true
            )
        }
    }

    /**
     * Loads Operation from source
     */
    fun loadOperations(apcn: String) {
        // If operations are already in memory, storage for a different apcn is never read here.
        if (operations.isNotEmpty()) return
        val loadedOperations = consignmentOperationHelper.loadOperations(apcn)
        val keptOperations = loadedOperations.filter {
            // Offline adds flagged shouldBeRemoved, for example untrackable ones, are dropped at
            // load and reported with their elapsed days.
            if(it is OfflineAddConsignment && it.shouldBeRemoved) {
                analyticsManager.trackActionResIdsWithData(
                    hashMapOf(context.getString(R.string.action) to true,
                        context.getString(R.string.offline_elapsed_days) to it.getElapsedDays(),
                        context.getString(R.string.id) to it.id) as HashMap<String, Any>,R.string.offline_consignment)
                false
            }else{
                true
            }
        }
        addOperations(keptOperations)
    }


    /**
     * Merges operations and optimises the merge by removing any that have no effect e.g. if an offline delete
     * followed an offline add then this could be reduced to a DoNothing which can then be removed.
     */
    fun mergeOperations(): MutableList<Operation<Consignment>> {
        // This is the same list reference as operations, not a copy.
        val beforeMerge = operations

        Timber.d("Before merge")
        logOperations(operations)

        // Locale.ROOT keeps casing independent of the device locale, so "abc" and "ABC" share one
        // group. Operations with a null id form a null-key group that becomes DoNothing and is
        // filtered out.
        val afterMerge = beforeMerge.groupBy {
            it.id?.uppercase(Locale.ROOT)
        }.map {
            mergeGroup(it.key, it.value.toList())
        }.filter { it !is DoNothing }.toMutableList()

        Timber.d("After merge")
        logOperations(afterMerge)

        return afterMerge
    }

    /**
     * Merges multiple operations on a single [group] using the registered rules ([mergeRules])
     */
    private fun mergeGroup(key: String?, group: List<Operation<Consignment>>): Operation<Consignment> = synchronized(this) {
        // Null or empty ids are discarded rather than merged.
        if (key.isNullOrEmpty()) return DoNothing()
        if (group.isEmpty()) return DoNothing()
        // Rules run in list order. If none reduces the group to one operation, the last remaining
        // one wins. A rule leaving an empty list makes last() throw NoSuchElementException.
        var merging = group
        for (rule in mergeRules) {
            merging = rule.merge(merging)
            if (merging.size == 1) return merging.single()
        }
        return merging.last()
    }

    fun queueAddConsignment(trackId: String?) {
        // trackId is queued as given, with no upper-casing.
        val operation = AddConsignment(null, trackId)
        listOf(operation).apply {
            addOperations(this)
            single()
        }
    }

    /**
     * Returns an [Operation] of the type [OfflineAddConsignment] for this operations [id] and updates the list of current operations
     */
    fun addOfflineConsignment(id: String, isOffline: Boolean): Operation<Consignment> {
        // The id is upper-cased with Locale.ROOT to match the merge grouping key.
        // safeForLaterExpiryTime is null when no config is available.
        val operation = OfflineAddConsignment(
            id.uppercase(Locale.ROOT),
            if (isOffline) "OFFLINE" else "UNCONFIRMED",
            null
        )
        listOf(operation).apply {
            addOperations(this)
            // Returns the same instance that was queued.
            return single()
        }
    }

    /**
     * Saves current operations using the active credentials
     */
    fun saveCurrentOperations() {
        saveOperations(credentialStore.getApcn())
    }

    /**
     * Saves the merged operations for [apcn]
     */
    fun saveOperations(apcn: String) {
        Timber.d("saving() for apcn : %s", apcn)
        // The merged list is persisted, so operations reduced to DoNothing are not saved.
        consignmentOperationHelper.saveOperations(mergeOperations(), apcn)
    }
}
