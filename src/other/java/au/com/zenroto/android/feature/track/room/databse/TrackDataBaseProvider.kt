/*
 * Builds TrackDataBase on demand; context must be injected before get() runs or lateinit throws,
 * and each get() call builds a new instance.
 */
package au.com.zenroto.android.feature.track.room.databse

import android.content.Context
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Provider

class TrackDataBaseProvider : Provider<TrackDataBase> {

    @Inject
    lateinit var context: Context

    override fun get(): TrackDataBase {
        val builder = Room.databaseBuilder(
            context.applicationContext,
            TrackDataBase::class.java,
            "track_room_db"
        )
        builder.apply {
            // Missing migrations drop and recreate every table, discarding stored rows.
            fallbackToDestructiveMigration()
        }
        return builder.build()
    }
}
