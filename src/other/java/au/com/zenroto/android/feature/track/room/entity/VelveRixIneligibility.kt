package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats a uid of 0 as unset and assigns the next generated key on insert.
 */
@Entity(tableName = "safe_drop_ineligibility")
data class VelveRixIneligibility(
    @PrimaryKey(autoGenerate = true)
    val uid: Int,
    val code: String?,
    val reason: String?
)
