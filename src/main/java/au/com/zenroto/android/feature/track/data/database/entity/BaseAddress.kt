/*
 * Declares the address columns shared by the Room entities that extend it, so the
 * consignment_address and consignment_previous_address tables get the same layout. Each subclass
 * maps to its own table. The fields are mutable and are set after construction, not through a
 * constructor.
 */
package au.com.zenroto.android.feature.track.data.database.entity

import androidx.room.ColumnInfo

sealed class BaseAddress {

    /**
     * externalId and apcn are lateinit, so both must be assigned before the entity is inserted or
     * read, or access throws UninitializedPropertyAccessException. apcn is the column that the
     * subclasses' foreign keys use to point at ConsignmentEntity.
     */
    @ColumnInfo(name = "external_id")
    lateinit var externalId: String

    @ColumnInfo(name = "apcn")
    lateinit var apcn: String

    @ColumnInfo(name = "address_line1")
    var addressLine1: String? = null

    @ColumnInfo(name = "address_line2")
    var addressLine2: String? = null

    @ColumnInfo(name = "address_line3")
    var addressLine3: String? = null

    @ColumnInfo(name = "suburb")
    var suburb: String? = null

    @ColumnInfo(name = "state")
    var state: String? = null

    @ColumnInfo(name = "postcode")
    var postCode: String? = null

    @ColumnInfo(name = "delivery_point_id")
    var deliveryPointId: String? = null

    @ColumnInfo(name = "country")
    var country: String? = null

    @ColumnInfo(name = "country_name")
    var countryName: String? = null

    @ColumnInfo(name = "international")
    var internationalAddress: Boolean? = null

    @ColumnInfo(name = "addressee")
    var addressee: String? = null

    @ColumnInfo(name = "phone")
    var phone: String? = null

    @ColumnInfo(name = "mobile")
    var mobile: String? = null

    @ColumnInfo(name = "email")
    var email: String? = null

    @ColumnInfo(name = "article_address_type")
    var articleAddressType: String? = null

    @ColumnInfo(name = "customer_pickup_address")
    var customerPickupAddress: Boolean? = null

    @ColumnInfo(name = "postal_address")
    var postalAddress: Boolean? = null
}
