/*
 * Keeps the user's pending consignment operations, loads and saves them per apcn through
 * ConsignmentOperationHelper, and folds them into remote consignment lists. Session events drive
 * the stored set: login moves the in-memory operations to the user's apcn and drops the anonymous
 * set, and logout empties it. applyOperations and findLastOfflineAdd both read the merged
 * operation list, so the offline add merge rule registered in init affects both. subject carries
 * the events that ConsignmentWrapperHandler publishes.
 */
package au.com.zenroto.android.feature.track.service

import android.annotation.SuppressLint
import android.content.Context
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.model.Add
import au.com.zenroto.android.feature.track.model.AddConsignment
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.Identifiable
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Update
import au.com.zenroto.android.feature.track.model.UpdateConsignment
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.util.ConsignmentOperationHelper
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import toothpick.InjectConstructor
import javax.inject.Singleton

@Singleton
@InjectConstructor
@SuppressLint("CheckResult")
class ConsignmentOperationManager(
    val context: Context,
    private val sessionManager: ISessionManager,
    private val credentialStore: APCredentialStore,
    private val appConfigManager: ILocalAppConfigManager,
    val analyticsManager: IAnalyticsManager,
    private val consignmentOperationHelper: ConsignmentOperationHelper
) : OperationManager<Consignment>() {

    /**
     * Hot stream with no replay, so subscribers only receive events emitted after they subscribe.
     */
    val subject: PublishSubject<ConsignmentOperationEvent> = PublishSubject.create()

    init {
        // add offline add merge rule to the base set of merge rules
        mergeRules += OfflineAddShouldBeOverwrittenByUpdate.instance
        // The subscription lasts for the manager's whole life; if events() returns null, session
        // changes are never handled.
        sessionManager.events()?.subscribe { event ->
            when (event) {
                is ISessionManager.Event.Login -> {
                    // Skipped when operations are already held in memory, so operations added
                    // while logged out are kept and then saved under the new apcn on the next
                    // line.
                    loadOperations(event.apcn)
                    saveOperations(event.apcn)
                    // operations stored while logged out are not kept after login
                    consignmentOperationHelper.removeOperations("anonymous")
                }
                is ISessionManager.Event.Logout -> {
                    // Logout clears memory, then saves the empty merged list under
                    // credentialStore.apcn.
                    operations.clear()
                    saveOperations()
                }
            }
        }
    }

    override fun toAdd(identifiable: Identifiable): Add =
        AddConsignment(identifiable as Consignment)

    override fun toUpdate(identifiable: Identifiable): Update =
        UpdateConsignment(identifiable as Consignment)

    override fun saveOperations() {
        saveOperations(credentialStore.apcn)
    }

    fun saveOperations(apcn: String) {
        Timber.d("saving() for apcn : %s", apcn)
        consignmentOperationHelper.saveOperations(apcn, mergeOperations())
    }

    /**
     * Loads only into an empty set, so a second call, or a call for another apcn, leaves the
     * current operations untouched.
     */
    override fun loadOperations(apcn: String) {
        if (operations.isNotEmpty()) {
            return
        }
        addOperations(consignmentOperationHelper.loadOperations(apcn))
    }

    /**
     * Example: remote [A, B], an offline delete of B and offline adds of A and C give [A, C];
     * remote A is kept over the offline A because remote items come first in the merge.
     */
    fun applyOperations(objects: List<Consignment>): List<Consignment> {
        Timber.d("applyOperations() - start")
        loadOperations(credentialStore.apcn)
        val list = mergeOperations()
        // convert offline added items, invalidating expired unconfirmed ones
        val offlineAddList = list.filterIsInstance<OfflineAddConsignment>().also { offlineAddedList ->
            offlineAddedList.forEach {
                // Expired UNCONFIRMED adds become INVALID and are flagged for removal; OFFLINE and
                // other statuses stay as they are.
                if (it.expired() && it.executionStatus == "UNCONFIRMED") {
                    it.executionStatus = "INVALID"
                    it.shouldBeRemoved = true
                }
                // Runs once per offline add and persists the merged list, so the status changes
                // above are stored.
                saveOperations()
            }
        }.sorted()
            .map { op ->
                OfflineConsignment.from(op)
            }
        Timber.d("Offline Add List size : %d", offlineAddList.size)

        // apply any delete changes
        val offlineDeleteList = list.filterIsInstance<OfflineDeleteConsignment>().map(OfflineDeleteConsignment::id)
        Timber.d("Offline Delete List size : %d", offlineDeleteList.size)

        // Matching here is case-sensitive, unlike findLastOfflineAdd.
        val afterOfflineDeleteList = objects.filterNot { offlineDeleteList.contains(it.id) }
        Timber.d("After Offline Delete List size : %d", afterOfflineDeleteList.size)

        // merge the remote items with the offline added items, keeping the first item for each id
        val mergedList = (afterOfflineDeleteList + offlineAddList).distinctBy { it.id }
        Timber.d("Merged list size : %d", mergedList.size)

        Timber.d("applyOperations() - mergedList")
        Timber.d("---------------")
        mergedList.forEach {
            Timber.d("id : %s , type : %s", it.id, it.javaClass.simpleName)
        }
        Timber.d("---------------")
        return mergedList
    }

    /**
     * Searches the merged list, not the raw operations. Only OfflineAddConsignment entries with a
     * non-null id equal to idRequested, ignoring case, match; returns null when none do.
     */
    fun findLastOfflineAdd(wrapper: ConsignmentWrapper) =
        mergeOperations().findLast {
            it is OfflineAddConsignment && it.id?.equals(wrapper.idRequested, ignoreCase = true) ?: false
        }

    fun mergeOperations() = mergeOperations(operations)

    /**
     * Records a bare AddConsignment that carries only the id; a null id is passed through as is.
     */
    fun addOperation(id: String?) {
        val added = listOf(AddConsignment(null, id))
        addOperations(added)
        added.first()
    }
}
