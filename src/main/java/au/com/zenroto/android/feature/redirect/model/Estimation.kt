/*
 * One delivery estimate for a postcode; deliveryDate may be null.
 */
package au.com.zenroto.android.feature.redirect.model

data class Estimation(
    val postcode: String,
    val deliveryDate: String?,
    val status: String,
    val errorMessage: String,
    val price: String
)
