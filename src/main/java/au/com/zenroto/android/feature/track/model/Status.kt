/*
 * Mutable record pairing a status attribute name and value with a modification date-time string.
 */
package au.com.zenroto.android.feature.track.model

data class Status(
    var statusAttributeName: String? = null,
    var statusAttributeValue: String? = null,
    var statusModificationDateTime: String? = null
)
