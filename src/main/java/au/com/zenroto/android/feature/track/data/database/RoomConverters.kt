package au.com.zenroto.android.feature.track.data.database

import androidx.room.TypeConverter
import java.util.Date

class RoomConverters {

    /**
     * A date is stored as its epoch milliseconds; null stays null.
     */
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * A flag is stored as 1 or 0; null stays null.
     */
    @TypeConverter
    fun booleanToInt(value: Boolean?): Int? = value?.let { if (it) 1 else 0 }
}
