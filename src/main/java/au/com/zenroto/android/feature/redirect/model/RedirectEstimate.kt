/*
 * Request body listing the postcodes to estimate delivery dates for.
 */
package au.com.zenroto.android.feature.redirect.model

data class RedirectEstimate(val toPostcodes: Array<String>)
