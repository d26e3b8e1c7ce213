/*
 * Room table whose columns all come from fields inherited from BaseAddress.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity

@Entity
class Address : BaseAddress()
