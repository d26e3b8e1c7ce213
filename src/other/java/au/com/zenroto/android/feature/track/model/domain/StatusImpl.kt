/*
 * Mutable implementation of Status with three nullable string properties that all default to null,
 * so StatusImpl() builds an empty status.
 */
package au.com.zenroto.android.feature.track.model.domain

data class StatusImpl(
    override var statusAttributeName: String? = null,
    override var statusAttributeValue: String? = null,
    override var statusModificationDateTime: String? = null
) : Status {
    override fun toString(): String {
        return "StatusImpl(statusAttributeName=$statusAttributeName, statusAttributeValue=$statusAttributeValue, statusModificationDateTime=$statusModificationDateTime)"
    }
}
