/*
 * Requires each implementer to expose a mutable, nullable string id.
 */
package au.com.zenroto.android.feature.track.model

interface Identifiable {
    var id: String?
}
