package au.com.zenroto.android.feature.track.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats a uid of 0 as unset and assigns the next generated key on insert.
 */
@Entity(tableName = "redirect_ineligibility")
data class RedirectIneligibility(
    @PrimaryKey(autoGenerate = true)
    val uid: Int,
    val code: String?,
    val reason: String?
)
