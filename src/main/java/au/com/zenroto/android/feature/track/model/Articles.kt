/*
 * Immutable record linking an id and href to an EstimatedDelivery.
 */
package au.com.zenroto.android.feature.track.model

data class Articles(
    val id: String,
    val href: String,
    val estimatedDelivery: EstimatedDelivery
)
