/*
 * Provides the Room TrackDatabase named track_db from the application context, and builds a new
 * instance on every call to get.
 */
package au.com.zenroto.android.feature.track.service

import android.content.Context

import androidx.room.Room

import javax.inject.Inject
import javax.inject.Provider

open class InLineEddDatabaseProvider :
    Provider<TrackDatabase> {

    @Inject
    lateinit var context: Context

    final override fun get(): TrackDatabase {
        return Room.databaseBuilder(
            context.applicationContext,
            TrackDatabase::class.java,
            "track_db"
        ).c().build()
    }
}
