/*
 * A migration step: migrate returns a Completable for a TrackManager, and hasPendingAnonTracks
 * tells whether work is waiting.
 */
package au.com.zenroto.android.feature.track.migrate.data

import au.com.zenroto.android.feature.track.data.TrackManager
import io.reactivex.rxjava3.core.Completable

interface MigrationManager {
    fun migrate(trackManager: TrackManager): Completable
    fun hasPendingAnonTracks(): Boolean
}
