/*
 * Room entity mapped to the Address table; it declares no columns itself, so any come from
 * BaseAddress.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.Entity

@Entity(tableName = "Address")
class AddressEntity() : BaseAddress() {
}
