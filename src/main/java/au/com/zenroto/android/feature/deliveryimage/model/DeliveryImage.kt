/*
 * Holds a delivery image's URL and its optional creation timestamp text.
 */
package au.com.zenroto.android.feature.deliveryimage.model

data class DeliveryImage(
    val url: String,
    val createdDateTime: String?,
)
