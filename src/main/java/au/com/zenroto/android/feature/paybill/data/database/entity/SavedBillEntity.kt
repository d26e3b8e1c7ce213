/*
 * Converts a saved bill between its Room row and the SavedBill model; both mappers pass the same
 * six fields in order, so a round trip keeps every value, the id included.
 */
package au.com.zenroto.android.feature.paybill.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import au.com.zenroto.android.feature.paybill.model.SavedBill

@Entity(tableName = "saved_bills")
data class SavedBillEntity(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Int = 0,
                           @ColumnInfo(name = "biller_name") val billerName: String? = null,
                           @ColumnInfo(name = "bill_pay_code") val billpayCode: String?,
                           @ColumnInfo(name = "reference_number") val referenceNumber: String?,
                           @ColumnInfo(name = "alias") val alias: String? = null,
                           @ColumnInfo(name = "barcode") val barcode: String? = null)

fun SavedBillEntity.toModel() = SavedBill(id, billerName, billpayCode, referenceNumber, alias, barcode)

fun SavedBill.toEntity() = SavedBillEntity(id, billerName, billpayCode, referenceNumber, alias, barcode)
