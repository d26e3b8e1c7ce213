/*
 * Imports articles from the old consignment database into the track store, then deletes that
 * database. hasAnonymousRecords must run first, since it loads the rows into migratedItems that
 * migrate later sends.
 */
package au.com.zenroto.android.feature.track.migrate

import android.app.Application
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.service.TrackManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class RoomDBMigrationManager : MigrationManager {

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var requeryDBFileProvider: RequeryDBFileProvider

    @Inject
    lateinit var requeryMigrationDatabaseProvider: RequeryMigrationDatabaseProvider

    @Inject
    lateinit var context: Application

    /**
     * Filled by hasAnonymousRecords and emptied after import.
     */
    private val migratedItems: MutableList<LocalArticle> = mutableListOf()

    override fun hasAnonymousRecords(): Boolean {
        val dbFile = requeryDBFileProvider.get()
        if (dbFile.exists()) {
            // Cleared so repeated checks do not add the same rows twice.
            migratedItems.clear()
            requeryMigrationDatabaseProvider.also {
                it.databaseFile = dbFile
            }.get()?.getRawDao()?.getAll()?.let {
                migratedItems += it
            }
            return migratedItems.isNotEmpty()
        }
        return false
    }

    override fun migrate(trackManager: TrackManager): Completable {
        // When logged in nothing is imported; the old database is only deleted.
        return if (credentialStore.isLoggedIn()) {
            Completable.complete().doOnTerminate {
                context.deleteDatabase(requeryDBFileProvider.get().name)
            }
        } else {
            // doOnTerminate runs on both completion and error, so the old database is deleted
            // either way.
            trackManager.addArticles(migratedItems).ignoreElement().doOnTerminate {
                migratedItems.clear()
                context.deleteDatabase(requeryDBFileProvider.get().name)
            }
        }
    }
}
