/*
 * Pairs an article id with an optional href, compared and hashed on both values.
 */
package au.com.zenroto.android.feature.track.data.database.entity

data class InternationalTrackingEntity constructor(
    var articleId: String,
    var href: String?
) {
    override fun toString(): String {
        return "InternationalTrackingEntity(articleId=" + this.articleId + ", href=" + this.href + ")"
    }
    override fun hashCode(): Int {
        // With href null this is just articleId's hash times 31, and the product may overflow and
        // wrap.
        return this.articleId.hashCode() * 31 + (if ((this.href == null)) 0 else this.href.hashCode())
    }
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is InternationalTrackingEntity)) {
            return false
        }
        val internationaltrackingentity: InternationalTrackingEntity = other
        if ((this.articleId != internationaltrackingentity.articleId)) {
            return false
        }
        // Strings compare by content, and two null hrefs count as equal.
        return !((this.href != internationaltrackingentity.href))
    }
}
