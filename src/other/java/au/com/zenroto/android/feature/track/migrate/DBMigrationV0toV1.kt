/*
 * Implements MigrationManager with no work: it always reports no anonymous records, and migrate
 * returns an already completed Completable without using the TrackManager.
 */
package au.com.zenroto.android.feature.track.migrate

import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DBMigrationV0toV1 @Inject constructor() : MigrationManager {

    override fun hasAnonymousRecords(): Boolean {
        return false
    }

    override fun migrate(trackManager: TrackManager): Completable {
        return Completable.complete()
    }

}
