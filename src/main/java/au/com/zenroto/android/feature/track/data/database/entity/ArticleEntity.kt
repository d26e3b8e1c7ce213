/*
 * Holds one tracked article's stored fields as a data class, with nested ineligibility entities
 * for redirect and VelveRix. Only consignmentId and apcn among the constructor properties are var,
 * so those two alone can be reassigned after construction. Status, ATL status and details are
 * attached afterwards through mutable body properties.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class ArticleEntity(
    val articleId               : String,
    var consignmentId           : String,
    var apcn                    : String,
    val trackStatusOfArticle    : String?,
    val statusColour            : String?,
    val serviceCode             : String?,
    val nickname                : String?,
    val articleRedirect         : Boolean?              = false,
    val userOwnership           : Boolean?              = false,
    val attemptedDeliveryImageExists : Boolean?         = false,
    val atlEligible             : Boolean?              = false,
    val atlLocation             : String?,
    val barcode                 : String?,
    val redirectIneligibility   : RedirectIneligibilityEntity?,
    val velveRixIneligibility   : VelveRixIneligibilityEntity?,
    val awaitingCollectionWorkCentreId: String?,
    val awaitingCollectionDeliveryPointId: String?
) {

    // Not part of equals/hashCode/toString/copy
    var atlStatus: AtlStatusEntity? = null
    var status: StatusEntity? = null
    /**
     * Each instance starts with its own empty ArrayList, so details can be appended without a null
     * check; copy() leaves the new object with a fresh empty list.
     */
    var details: MutableList<DetailEntity> = ArrayList()

} // Data class ArticleEntity
