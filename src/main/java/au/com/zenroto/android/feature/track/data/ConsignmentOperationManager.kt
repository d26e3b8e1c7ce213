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
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation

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
     * Applies operations to incoming [remoteResult]
     */
    fun applyOperations2(remoteResult: List<Consignment>): MutableList<Consignment> {
        Timber.d("applyOperations() - start")

        // This reads storage only on the first call while the in-memory list is empty.
        loadOperations(credentialStore.apcn)

        val allOperations = mergeOperations()

        // Each offline add becomes a placeholder flagged as error and added. An article id gets
        // one "Unknown" article and a null barcodeId. sortedDescending reverses Consignment's
        // natural ordering.
        val offlineAddList = allOperations.filter { it.isOfflineAdd() }
            .map { it as OfflineAddConsignment }
            .map {
                val consignment = Consignment(
                    id = it.id,
                    isError = true,
                    isAdded = true,
                    isOffline = it.executionStatus == "OFFLINE",
                    barcodeId = if (it.isArticleId()) null else it.id
                )
                if (it.isArticleId()) {
                    // Build an article from an id
                    consignment.articles = listOf(Article(articleId = it.id, status = "Unknown"))
                    consignment
                } else consignment
            }
            .sortedDescending()
            .toList()

        Timber.d("Offline Add List size : %d", offlineAddList.size)

        // filter only delete operation
        val offlineDeleteList = allOperations.filter { it.isDeleted() }
            .map { (it as OfflineDeleteConsignment).id }.toList()

        Timber.d("Offline Delete List size : %d", offlineDeleteList.size)

        // Offline-add placeholders come before remote items, and distinctBy keeps the first per
        // id, so a placeholder "ABC" hides a remote "ABC".
        val remoteResultList = remoteResult.filter { !offlineDeleteList.contains(it.id) }.toList()
        Timber.d("After Offline Delete List size : %d", remoteResultList.size)

        // append remote list to Offline Add consignment item on top.

        val mergedList = (offlineAddList + remoteResultList).asSequence()
            .distinctBy{ it.id }.toMutableList()

        Timber.d("Merged list size : %d", mergedList.size)

        Timber.d("applyOperations() - mergedList")

        return mergedList
    }

    fun findOfflineAddFor(action: ConsignmentWrapper): Operation<Consignment>? {
        // Merging leaves at most one operation per upper-cased id. The match ignores case, and
        // null means no offline add exists.
        return mergeOperations().lastOrNull {
            it.isOfflineAdd() && (it as OfflineAddConsignment).id.equals(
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
                analyticsManager.trackEvent(
                    mapOf(context.getString(R.string.action) to true,
                        context.getString(R.string.offline_elapsed_days) to it.elapsedDays,
                        context.getString(R.string.id) to it.id),R.string.offline_consignment)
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
            it.id?.toUpperCase(Locale.ROOT)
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

    fun queueAddConsignment(trackId: String) {
        // trackId is queued as given, with no upper-casing.
        val operation = AddConsignment(trackId = trackId)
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
            id = id.toUpperCase(Locale.ROOT),
            executionStatus = if (isOffline) "OFFLINE" else "UNCONFIRMED",
            safeForLaterExpiryTime = appConfigManager.getConfig()?.safeForLaterExpiryTime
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
        saveOperations(credentialStore.apcn)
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
