/*
 * Records a typed facility by work centre and delivery point, with optional, mutable consignment,
 * article and apcn links.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class FacilityEntity(
    val id: Int,
    var consignmentId: String? = null,
    var articleId: String? = null,
    var apcn: String? = null,
    val type: String?,
    val workCentreId: String?,
    val deliveryPointId: String?
)
