/*
 * Extends the simple track manager so that consignment reads and writes also call the widget
 * updater and push data to the wear helper under "/tracklist" or "/trackDetail". List reads first
 * run any migration pending for the REFRESHING_LIST scenario. Widget updates fire when a stream
 * completes or emits, depending on the method. Wear syncs fire after a successful fetch or lookup.
 * The companion object holds the nickname length limit and the pattern of disallowed nickname
 * characters.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.base.data.WidgetUpdater
import au.com.zenroto.android.feature.track.data.util.WearTrackMapper
import au.com.zenroto.android.feature.track.migrate.data.ScenarioMigrationManager.When
import au.com.zenroto.android.feature.track.migrate.data.ScenarioMigrationManager.When.REFRESHING_LIST
import au.com.zenroto.android.feature.track.migrate.data.TrackMigrationManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.wear.data.IWearSyncHelper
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

@Singleton
@InjectConstructor
open class TrackManager : SimpleTrackManager() {

    @Inject
    lateinit var wearSyncHelper: IWearSyncHelper

    @Inject
    lateinit var trackMigrationManager: TrackMigrationManager

    @Inject
    lateinit var widgetUpdater: WidgetUpdater

    @Inject
    lateinit var wearTrackMapper: WearTrackMapper

    @JvmField
    val idChangeSubject = PublishSubject.create<String>()

    /**
     * Empty list emissions are filtered out and never synced, but a repository error is turned
     * into one empty list, so an error does push an empty list.
     */
    fun syncTrackList() {
        wearSyncHelper.syncData(
            "/tracklist",
            wearTrackMapper.toWearTrackList(
                localRepository.observeAll().filter { list -> list.isNotEmpty() }.onErrorReturnItem(listOf())
            )
        )
    }

    /**
     * With no ids the whole list is synced; with one or more ids only the first id's detail is
     * synced and the rest are ignored.
     */
    fun syncWearData(vararg id: String) = if (id.isEmpty()) {
        syncTrackList()
    } else {
        syncTrackDetail(id[0])
    }

    /**
     * The lookup is subscribed on the io scheduler, and the mapper keeps only its first item.
     */
    fun syncTrackDetail(id: String) {
        wearSyncHelper.syncData(
            "/trackDetail",
            wearTrackMapper.firstWearTrackItem(emptyObservable(id).subscribeOn(Schedulers.io()))
        )
    }

    /**
     * The widget updates once, on completion, not for each item; an error ends the stream without
     * an update.
     */
    final override fun emptyObservable(articleOrConsignmentId: String): Observable<Consignment> =
        super.emptyObservable(articleOrConsignmentId).doOnComplete {
            widgetUpdater.update()
        }

    /**
     * andThen subscribes to the list only after the migration completes, so the list reflects
     * migrated tracks; a migration error ends the stream before the list is read and skips the
     * widget update.
     */
    final override fun observeAll(): Observable<List<Consignment>> = if (hasPendingMigration(REFRESHING_LIST)) {
        trackMigrationManager.migrate(REFRESHING_LIST, this)
            .andThen(super.observeAll())
            .doOnComplete { widgetUpdater.update() }
    } else {
        super.observeAll().doOnComplete { widgetUpdater.update() }
    }

    final override fun getAllConsignments(): Single<List<Consignment>> =
        super.getAllConsignments().doOnSuccess {
            syncTrackList()
        }

    /**
     * defer builds the lookup only after marking completes, and the widget updates for each
     * emitted item rather than on completion.
     */
    final override fun markItemAsDelivered(
        articleId: Long,
        consignmentId: String
    ): Completable = super.markItemAsDelivered(articleId, consignmentId)
        .andThen(Completable.defer {
            emptyObservable(consignmentId)
                .doOnNext { widgetUpdater.update() }
                .ignoreElements()
        })

    final override fun updateConsignment(
        id: String,
        nickName: String
    ): Completable {
        return super.updateConsignment(id, nickName).doOnComplete { widgetUpdater.update() }
    }
    /**
     * Only a found consignment triggers the wear sync. An empty result or an
     * error syncs nothing.
     */
    final override fun findLocalConsignment(idOrBarcode: String): Maybe<Consignment> {
        return super.findLocalConsignment(idOrBarcode)
            .doOnSuccess {
                syncTrackList()
            }
    }

    /**
     * Gives false when no migrations are registered for the scenario or none has pending anonymous
     * tracks; an empty list also gives false.
     */
    fun hasPendingMigration(scenario: When): Boolean {
        val migrations = trackMigrationManager.migrationsByScenario[scenario] ?: return false
        return migrations.any { it.hasPendingAnonTracks() }
    }

    companion object {
        // The longest nickname a consignment can take.
        @JvmField
        val NICKNAME_MAX_LENGTH = 30

        /**
         * Matches any character outside ASCII letters, digits, space and the listed punctuation,
         * so one find() hit marks disallowed text.
         */
        @JvmField
        val INVALID_CHARS: Pattern = Pattern.compile("[^A-Za-z0-9 `~!@#\$%\\^&*()_\\-+=\\[\\]{}\\\\|;:'\",<.>/?]")
    }
}
