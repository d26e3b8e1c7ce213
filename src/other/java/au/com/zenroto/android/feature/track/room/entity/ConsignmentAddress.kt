/*
 * A Room entity that adds nothing to BaseAddress except its type.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity

@Entity
class ConsignmentAddress : BaseAddress()
