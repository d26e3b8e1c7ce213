/*
 * Request body carrying the address a redirect should deliver to.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectDestination(
    val destinationAddress: RedirectDestinationAddress
)
