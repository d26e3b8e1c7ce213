/*
 * Predicate that matches a consignment when its id, or any of its articles' ids, equals the given
 * id ignoring case; null articles never match.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.track.model.domain.Consignment

class ConsignmentIdOrArticleMatcher(
    private val manager: ConsignmentOperationManager,
    private val id: String
) : (Consignment) -> Boolean {

    override fun invoke(consignment: Consignment): Boolean =
            consignment.id.equals(id, true) ||
                consignment.articles?.any { it.articleId.equals(id, true) } ?: false
}
