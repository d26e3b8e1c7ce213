package au.com.zenroto.android.feature.track.migrate.data

/**
 * Names the moments at which TrackMigrationManager runs the migrations registered for them.
 */
object ScenarioMigrationManager {

    enum class When {
        REFRESHING_LIST,
        LOGGING_IN
    }
}
