/*
 * Abstract Room database that must also implement IInlineEddProvider.
 */
package au.com.zenroto.android.feature.track.service

import androidx.room.RoomDatabase

abstract class TrackDatabase : RoomDatabase(), IInlineEddProvider
