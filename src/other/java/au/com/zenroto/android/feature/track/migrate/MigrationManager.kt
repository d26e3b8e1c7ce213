/*
 * Contract for migration strategies: a synchronous check for anonymous records, and a migrate that
 * receives a TrackManager and returns a Completable.
 */
package au.com.zenroto.android.feature.track.migrate

import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable

interface MigrationManager {

    fun hasAnonymousRecords(): Boolean

    fun migrate(trackManager: TrackManager): Completable
}
