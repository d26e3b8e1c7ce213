/*
 * Stores a consignment's address in consignment_address using the BaseAddress columns; its apcn
 * must match a ConsignmentEntity row, and deleting that consignment deletes the address.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "consignment_address",
    foreignKeys = [
        ForeignKey(
            entity = ConsignmentEntity::class,
            parentColumns = ["apcn"],
            childColumns = ["apcn"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class ConsignmentAddressEntity : BaseAddress()
