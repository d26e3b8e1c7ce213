/*
 * Opens the old consignmentDB file as a Room database, with migrations that bring any stored
 * version from 4 up to 16, each built with the apcn from the credential store. Callers must set
 * databaseFile before get(); otherwise get() returns null.
 */
package au.com.zenroto.android.feature.track.migrate

import android.app.Application
import androidx.room.Room
import au.com.zenroto.android.feature.base.APCredentialStore
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

class RequeryMigrationDatabaseProvider : Provider<RequeryDBtoRoom?> {
    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var context: Application

    /**
     * Set by RoomDBMigrationManager just before get() and left in place afterwards.
     */
    var databaseFile: File? = null

    override fun get(): RequeryDBtoRoom? {
        databaseFile?.let { dbFile ->
            val migration4 = MigrationAPCN(credentialStore.apcn, 4, 15)
            val migration5 = MigrationAPCN(credentialStore.apcn, 5, 15)
            val migration6 = MigrationAPCN(credentialStore.apcn, 6, 15)
            val migration7 = MigrationAPCN(credentialStore.apcn, 7, 15)
            val migration8 = MigrationAPCN(credentialStore.apcn, 8, 15)
            val migration9 = MigrationAPCN(credentialStore.apcn, 9, 15)
            val migration10 = MigrationAPCN(credentialStore.apcn, 10, 15)
            val migration11 = MigrationAPCN(credentialStore.apcn, 11, 15)
            val migration12 = MigrationAPCN(credentialStore.apcn, 12, 15)
            val migration13 = MigrationAPCN(credentialStore.apcn, 13, 15)
            val migration14 = MigrationAPCN(credentialStore.apcn, 14, 15)
            val migration15 = MigrationAPCN(credentialStore.apcn, 15, 16)
            // Each call builds a new instance; nothing is cached.
            return Room.databaseBuilder(context, RequeryDBtoRoom::class.java, "consignmentDB")
                    .apply { s = dbFile }
                    .addMigrations(migration4, migration5, migration6, migration7, migration8, migration9, migration10, migration11, migration12, migration13, migration14, migration15)
                    .apply { j = true }
                    .c().build()
        }
        return null
    }
}
