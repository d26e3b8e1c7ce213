/*
 * Room entity pairing a unit with a nullable value, keyed by a supplied id.
 */
package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Measurement
    (
    @PrimaryKey
    val id: Int,
    val unit: String?,
    val value: Float?,
) {
}
