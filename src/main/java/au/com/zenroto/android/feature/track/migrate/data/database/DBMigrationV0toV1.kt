/*
 * A migration step that does no work. It finishes at once without touching the track manager, and
 * it reports no pending anonymous tracks.
 */
package au.com.zenroto.android.feature.track.migrate.data.database

import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.migrate.data.MigrationManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBMigrationV0toV1 @Inject constructor() : MigrationManager {

    override fun migrate(trackManager: TrackManager): Completable {
        return CompletableEmpty.INSTANCE
    }

    /**
     * This is constant false, which matches a migration that moves nothing.
     */
    override fun hasPendingAnonTracks(): Boolean = false

}
