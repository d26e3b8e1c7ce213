/*
 * Abstract Room database with one RawDao accessor; Room generates its implementation.
 */
package au.com.zenroto.android.feature.track.migrate

import androidx.room.RoomDatabase

abstract class RequeryDBtoRoom : RoomDatabase() {
    abstract fun getRawDao(): RawDao
}
