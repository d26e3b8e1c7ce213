package au.com.zenroto.android.feature.paybill.model

/**
 * A bill the user saved, as stored in the saved_bills table (see SavedBillEntity). An id of 0
 * means not stored yet; the alias is the user's own name for the bill.
 */
data class SavedBill(
    val id: Int = 0,
    val billerName: String?,
    val billpayCode: String?,
    val referenceNumber: String?,
    var alias: String?,
    val barcode: String?
)
