/*
 * Describes one step of a tracked delivery: a name, description, colour, status, current and
 * previous progress percentages, an event code, and optional links to a Consignment and a Detail.
 * equals and hashCode are written by hand over every property, and toString prints each one, so a
 * new property must be added to all three to keep them consistent.
 */
package au.com.zenroto.android.feature.track.model

data class Milestone(
    var id: Int? = 0,
    var name: String = "",
    var description: String? = null,
    var colour: String? = null,
    var status: String? = null,
    var progressPercentage: Float = 0.0F,
    var previousProgressPercentage: Float = 0.0F,
    var eventCode: String? = null,
    var consignment: Consignment? = null,
    var detail: Detail? = null
) {

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (colour?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // Float.hashCode is derived from the float's bit pattern, which agrees with the
        // compareTo-based checks in equals.
        result = 31 * result + progressPercentage.hashCode()
        result = 31 * result + previousProgressPercentage.hashCode()
        result = 31 * result + (eventCode?.hashCode() ?: 0)
        result = 31 * result + (consignment?.hashCode() ?: 0)
        result = 31 * result + (detail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Milestone(" +
                "id=$id, " +
                "name=$name, " +
                "description=$description, " +
                "colour=$colour, " +
                "status=$status, " +
                "progressPercentage=$progressPercentage, " +
                "previousProgressPercentage=$previousProgressPercentage, " +
                "eventCode=$eventCode, " +
                "consignment=$consignment, " +
                "detail=$detail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Milestone) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (colour != other.colour) return false
        if (status != other.status) return false
        // compareTo is used rather than ==, so NaN counts as equal to NaN and -0.0 differs from
        // 0.0, matching how hashCode treats these floats.
        if (progressPercentage.compareTo(other.progressPercentage) != 0) return false
        if (previousProgressPercentage.compareTo(other.previousProgressPercentage) != 0) return false
        if (eventCode != other.eventCode) return false
        // These comparisons delegate to the equals of Consignment and Detail, so how deep equality
        // goes depends on those types.
        if (consignment != other.consignment) return false
        if (detail != other.detail) return false

        return true
    }

}
