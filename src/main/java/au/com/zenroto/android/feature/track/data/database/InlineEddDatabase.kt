/*
 * A Room database that exposes its DAOs through the inline EDD provider interface.
 */
package au.com.zenroto.android.feature.track.data.database

import androidx.room.RoomDatabase
import au.com.zenroto.android.feature.track.data.database.dao.IInlineEddProvider

abstract class InlineEddDatabase : RoomDatabase(), IInlineEddProvider
