/*
 * Runs the migrations registered for a scenario. After injection, init fills migrationsByScenario,
 * mapping only LOGGING_IN to the anonymous track batch migration. migrate looks up the list for
 * the given scenario and completes at once when the scenario is null or has no list.
 */
package au.com.zenroto.android.feature.track.migrate.data

import au.com.zenroto.android.feature.track.data.TrackManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.EnumMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackMigrationManager {

    @Inject
    lateinit var anonTrackBatchMigration: AnonTrackBatchMigration

    val migrationsByScenario = EnumMap<ScenarioMigrationManager.When, List<MigrationManager>>(ScenarioMigrationManager.When::class.java)

    fun migrate(scenario: ScenarioMigrationManager.When?, trackManager: TrackManager): Completable {
        val migrations: List<MigrationManager>? = scenario?.let { migrationsByScenario[it] }

        if (migrations != null) {
            // flatMapCompletable subscribes to every migration without waiting for the one before,
            // and the first error fails the whole result.
            return Observable.fromIterable(migrations)
                .flatMapCompletable { migrationManager ->
                    migrationManager.migrate(trackManager)
                }
        }

        return Completable.complete()
    }

    @Inject
    fun init() {
        migrationsByScenario[ScenarioMigrationManager.When.LOGGING_IN] = listOf(anonTrackBatchMigration)
    }
}
