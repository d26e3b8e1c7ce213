/*
 * Mutable record of a postcode location whose fourteen fields mirror BranchLocation, the model
 * that toModel converts it into field by field.
 */
package au.com.zenroto.android.feature.postcode.data.database.entity

data class BranchLocationEntity(
    var id: Int,
    var postcode: String?,
    var locality: String?,
    var state: String?,
    var comments: String? = null,
    var delivery: String? = null,
    var presort: String? = null,
    var parcelzone: String? = null,
    var bspnumber: String? = null,
    var bspname: String? = null,
    var category: String?,
    var longitude: String?,
    var latitude: String?,
    var revision: String? = null
)
