/*
 * Room entity reusing the BaseAddress columns in its own table named PreviousAddress.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity

@Entity
class PreviousAddress : BaseAddress()
