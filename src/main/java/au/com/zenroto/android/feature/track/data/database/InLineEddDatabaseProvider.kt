/*
 * Builds a new Room database named "track_db" on the application context; a schema change without
 * a migration wipes the stored data.
 */
package au.com.zenroto.android.feature.track.data.database

import android.content.Context
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Provider

open class InLineEddDatabaseProvider : Provider<InlineEddDatabase> {

    @Inject
    lateinit var context: Context

    final override fun get(): InlineEddDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            InlineEddDatabase::class.java,
            "track_db"
        ).fallbackToDestructiveMigration().build()
    }
}
