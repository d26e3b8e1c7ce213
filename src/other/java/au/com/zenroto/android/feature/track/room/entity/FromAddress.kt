/*
 * Room entity keeping the columns inherited from BaseAddress in a table named FromAddress.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity

@Entity
class FromAddress : BaseAddress()
