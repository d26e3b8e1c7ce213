/*
 * Extends the base consignment manager so that loading, observing and updating consignments also
 * pushes data to the wearable sync helper and refreshes the track-list widget. Before observing
 * the list, it checks whether any migration for the list-refresh scenario still has anonymous
 * records, and only then chains that migration ahead of the base stream. Wearable updates use two
 * paths: the whole list goes to tracklist and one consignment goes to trackDetail. The lateinit
 * fields must be injected before any method runs.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.base.WidgetUpdater
import au.com.zenroto.android.feature.track.migrate.ScenarioMigrationManager
import au.com.zenroto.android.feature.track.migrate.TrackMigrationManager
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.util.WearTrackMapper
import au.com.zenroto.android.feature.wear.base.service.WearSyncHelper
import au.com.zenroto.android.feature.wear.base.service.WearSyncable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * a wrapper around the tracking repository that provides migration capabilities
 */
@Singleton
@InjectConstructor
open class TrackManager : SimpleTrackManager(), WearSyncable<String> {

    @Inject
    lateinit var trackMigrationManager: TrackMigrationManager

    /**
     * Toothpick injection
     */

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var wearSyncHelper: WearSyncHelper

    @Inject
    lateinit var wearTrackMapper: WearTrackMapper

    private val syncSubject: PublishSubject<String> = PublishSubject.create()


    /**
     * will potentially call any anonymous migrations of track IDs before returning an observe of consignments.
     */
    override fun observeConsignments(): Observable<List<Consignment>> {

        // process REFRESHING_LIST migrations ON DEMAND
        val scenario= ScenarioMigrationManager.When.REFRESHING_LIST
        // Both branches attach the same completion hook, so the wearable list sync and widget
        // refresh run only when the stream completes, not on each emitted list.
        return if(hasPendingMigration(scenario))
            trackMigrationManager.migrate(scenario, this)
                .i(super.observeConsignments())
                .doOnComplete {
                    syncTrackListToWear()
                    widgetUpdater.updateWidgets(TrackWidgetStateView.View.TRACK_LIST)
                }
        // otherwise go straight to the default observable
        else
            super.observeConsignments()
                .doOnComplete {
                    syncTrackListToWear()
                    widgetUpdater.updateWidgets(TrackWidgetStateView.View.TRACK_LIST)
                }
    }

    /**
     * The list sent to the wearable is read again from the repository, not taken from this result.
     */
    override fun getAllConsignments(): Single<List<Consignment>> {
        return super.getAllConsignments()
            .doOnSuccess {
                syncTrackListToWear()
            }
    }

    override fun observeConsignment(articleOrConsignmentId: String): Observable<Consignment> {
        return super.observeConsignment(articleOrConsignmentId).doOnComplete {
            syncTrackDetailToWear(articleOrConsignmentId)
        }
    }

    /**
     * With a null consignment ID, the detail sync is skipped but the track-list widget is still
     * refreshed.
     */
    override fun markItemAsDelivered(itemId: Long, consignmentId: String?): Completable {
        return super.markItemAsDelivered(itemId, consignmentId)
            .l {
                consignmentId?.let { syncTrackDetailToWear(it) }
                widgetUpdater.updateWidgets(TrackWidgetStateView.View.TRACK_LIST)
            }
    }

    override fun updateConsignment(id: String, nickName: String): Completable {
        return super.updateConsignment(id, nickName).l {
            operationManager.saveInfo()
            syncTrackListToWear()
        }
    }

    /**
     * An empty Maybe, meaning no local match, skips both the wearable sync and the operation
     * manager notice.
     */
    override fun loadLocalConsignment(idOrBarcode: String): Maybe<Consignment> {
        return super.loadLocalConsignment(idOrBarcode).doOnSuccess {
            syncTrackListToWear()
            operationManager.onConsignmentLoaded(idOrBarcode)
        }
    }

    private fun hasPendingMigration(scenario: ScenarioMigrationManager.When): Boolean {
        val list = trackMigrationManager.migrationsByScenario[scenario]
        // Elvis binds tighter than &&, so a null list yields false before the !! runs; for
        // example, a null or empty list gives false, and a list with one migration holding
        // anonymous records gives true.
        return list?.isNotEmpty() ?: false && list!!.any { it.hasAnonymousRecords() }
    }

    companion object {
        const val listLimit = 30

        /**
         * Matches any character that is not valid in a tracking ID.
         */
        val invalidCharPattern = Pattern.compile("[^A-Za-z0-9 `~!@#\$%\\^&*()_\\-+=\\[\\]{}\\\\|;:'\",<.>/?]")
    }

    override fun syncToWear(vararg arg: String) {
        when {
            // With no argument the whole list is synced; otherwise only the first argument is used
            // as a consignment ID.
            arg.isEmpty() -> syncTrackListToWear()
            else -> syncTrackDetailToWear(arg[0])
        }
    }

    private fun syncTrackListToWear() {
        // An error becomes one empty list after the filter has run, so an empty list can still
        // reach the wearable that way.
        val consignments = trackRepoManager.observeConsignmentList()
            .filter { it.isNotEmpty() } // prevent propagating empty lists
            .onErrorReturnItem(listOf())

        wearSyncHelper.syncData("/tracklist", wearTrackMapper.mapToTrackList(consignments))
    }

    private fun syncTrackDetailToWear(consignmentId: String) {
        // Calls the base observeConsignment because this class's override adds a completion hook
        // that calls this method again; the subscription runs on the IO scheduler.
        val consignment = super.observeConsignment(consignmentId).subscribeOn(Schedulers.io())
        wearSyncHelper.syncData("/trackDetail", wearTrackMapper.mapToTrackItem(consignment))
    }
}
