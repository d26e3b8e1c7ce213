/*
 * Runs the migrations registered for a scenario against a TrackManager as one Completable. init
 * fills the table after injection: refreshing the list runs dbMigrationV0toV1 and
 * roomDBMigrationManager, and logging in runs anonTrackBatchMigration.
 */
package au.com.zenroto.android.feature.track.migrate

import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.EnumMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackMigrationManager {

    @Inject
    lateinit var anonTrackBatchMigration: AnonTrackBatchMigration

    @Inject
    lateinit var dbMigrationV0toV1: DBMigrationV0toV1

    @Inject
    lateinit var roomDBMigrationManager: RoomDBMigrationManager

    private val migrationsByScenario = EnumMap<ScenarioMigrationManager.When, List<MigrationManager>>(ScenarioMigrationManager.When::class.java)

    fun migrate(scenario: ScenarioMigrationManager.When, trackManager: TrackManager): Completable {
        // A scenario with no entry completes at once; flatMapCompletable starts each migration
        // without awaiting earlier ones and fails if any fails.
        return migrationsByScenario[scenario]?.let { migrations ->
            Observable.fromIterable(migrations)
                    .flatMapCompletable { it.migrate(trackManager) }
        } ?: Completable.complete()
    }

    @Inject
    fun init() {
        // ordering the migrations
        migrationsByScenario[ScenarioMigrationManager.When.REFRESHING_LIST] = listOf(dbMigrationV0toV1, roomDBMigrationManager)
        migrationsByScenario[ScenarioMigrationManager.When.LOGGING_IN] = listOf(anonTrackBatchMigration)
    }

}
