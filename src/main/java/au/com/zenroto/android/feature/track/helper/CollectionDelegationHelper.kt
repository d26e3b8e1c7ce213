/*
 * Builds collection delegation details from the consignment's articles that show collection
 * delegation. It returns null when no such article has an id.
 */
package au.com.zenroto.android.feature.track.helper

import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.deliveryaddress.model.ShortAddress
import au.com.zenroto.android.feature.track.model.Consignment

fun createCollectionDelegationDetails(
    consignment: Consignment,
    profileFirstName: String?,
    profileLastName: String?
): CollectionDelegationDetails? {
    val consignmentNumber = consignment.id
    val delegateArticleIds = consignment.articles?.filter {
        it.showCollectionDelegation()
    }?.mapNotNull { it.articleId }

    // A null article list, or delegable articles that all lack an id, leads to the null return.
    if (delegateArticleIds != null && delegateArticleIds.isNotEmpty()) {
        // The address is null when the consignment has none, and the details then carry no
        // delivery address.
        val shortAddress = consignment.address?.let {
            ShortAddress(
                line1 = it.addressLine1,
                line2 = it.addressLine2,
                line3 = it.addressLine3,
                suburb = it.suburb,
                state = it.state,
                postcode = it.postCode
            )
        }

        val fullName = profileFirstName.orEmpty() + " " + profileLastName.orEmpty()
        // The consignment addressee comes first. Otherwise the profile name is used, trimmed so
        // that a missing part leaves no stray space; both parts missing give an empty string.
        val addressee = consignment.address?.addressee ?: fullName.trim()

        return CollectionDelegationDetails(
            consignmentId = consignmentNumber,
            articleIds = delegateArticleIds.toTypedArray(),
            addressee = addressee,
            deliveryAddress = shortAddress
        )
    }
    return null
}
