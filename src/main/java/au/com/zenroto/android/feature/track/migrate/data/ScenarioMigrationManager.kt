/*
 * Holds only the When enum; DispatchActivity checks for a pending LOGGING_IN migration after
 * login.
 */
package au.com.zenroto.android.feature.track.migrate.data

/**
 * Groups the scenarios in which TrackMigrationManager runs its registered migrations.
 */
interface ScenarioMigrationManager {

    /**
     * Only two cases exist, so a when over this enum must cover both.
     */
    enum class When {
        REFRESHING_LIST,
        LOGGING_IN
    }
}
