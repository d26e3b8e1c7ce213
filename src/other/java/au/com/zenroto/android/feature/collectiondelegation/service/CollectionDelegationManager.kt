/*
 * Builds a delegation request from the form details and a caller-supplied reference. It posts the
 * request through a lazily created service and returns the signed image URL from the response.
 */
package au.com.zenroto.android.feature.collectiondelegation.service

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.delegation.model.Address
import au.com.zenroto.delegation.model.DelegationRequestBody
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionDelegationManager {

    @Inject
    lateinit var api: PostAPI

    /**
     * The service is created on first use, so api must be injected before generateDelegationForm
     * is first called, or the lateinit read throws.
     */
    private val collectionDelegationServiceLazy: Lazy<CollectionDelegationService> =
        lazy {
            api.createService(CollectionDelegationService::class.java)
        }

    suspend fun generateDelegationForm(
        reference: String,
        details: CollectionDelegationDetails
    ): String? {
        val deliveryAddress = details.deliveryAddress
        // A null delivery address still yields an Address: line1, suburb, state and postcode fall
        // back to empty strings, while line2 and line3 stay null.
        val address = Address(
            deliveryAddress?.line1 ?: "",
            deliveryAddress?.line2,
            deliveryAddress?.line3,
            deliveryAddress?.suburb ?: "",
            deliveryAddress?.state ?: "",
            deliveryAddress?.postcode ?: ""
        )
        val body = DelegationRequestBody(
            details.consignmentId,
            details.articleIds.toList(),
            details.addressee ?: "",
            reference,
            address
        )
        // Nothing here catches errors, so any exception from the call reaches the caller; null is
        // returned only when the response carries no URL.
        val response = collectionDelegationServiceLazy.value.generateDelegationForm(body)
        return response.signedImageUrl
    }
}
