/*
 * Pairs a display label with the deep link for one redirect outcome.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectCallback(
    val label: String,
    val link: String
)
