/*
 * Declares a merchant's logo URL and display name, both nullable and mutable.
 */
package au.com.zenroto.android.feature.track.model.domain

interface Merchant {
    var logoUrl: String?
    var displayName: String?
}
