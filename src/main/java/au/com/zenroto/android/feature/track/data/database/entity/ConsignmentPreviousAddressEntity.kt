/*
 * Holds rows of consignment_previous_address, with the same BaseAddress columns and the same
 * cascading apcn link to ConsignmentEntity as consignment_address.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "consignment_previous_address",
    foreignKeys = [
        ForeignKey(
            entity = ConsignmentEntity::class,
            parentColumns = ["apcn"],
            childColumns = ["apcn"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class ConsignmentPreviousAddressEntity : BaseAddress()
