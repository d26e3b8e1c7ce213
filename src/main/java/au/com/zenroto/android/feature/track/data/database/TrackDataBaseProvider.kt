/*
 * Builds the track Room database on the application context under the file name track_room_db,
 * dropping and recreating all tables when no migration covers a version change.
 */
package au.com.zenroto.android.feature.track.data.database

import android.content.Context
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Provider

class TrackDataBaseProvider: Provider<TrackDataBase> {
    @Inject
    lateinit var context: Context

    /**
     * Each call builds a new database instance.
     */
    override fun get(): TrackDataBase {
        return Room.databaseBuilder(
            context.applicationContext,
            TrackDataBase::class.java,
            "track_room_db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}
