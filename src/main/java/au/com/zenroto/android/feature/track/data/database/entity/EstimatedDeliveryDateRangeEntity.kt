/*
 * Holds an estimated delivery window as two nullable date strings, optionally linked to a
 * consignment, article or apcn.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class EstimatedDeliveryDateRangeEntity(
    val id: Int,
    val consignmentId: String? = null,
    var articleId: String? = null,
    var apcn: String? = null,
    val fromDate: String?,
    val toDate: String?
)
