/*
 * Contract with a single mutable, nullable href string property.
 */
package au.com.zenroto.android.feature.track.model.domain

interface InternationalTracking {
    var href: String?
}
