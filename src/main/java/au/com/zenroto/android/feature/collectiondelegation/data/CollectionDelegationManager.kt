/*
 * Turns CollectionDelegationDetails into a DelegationRequestBody and posts it through a Retrofit
 * service created from the injected PostAPI. generateDelegationForm returns the signed image URL
 * from the response.
 */
package au.com.zenroto.android.feature.collectiondelegation.data

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.collectiondelegation.data.service.CollectionDelegationService
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.delegation.model.Address
import au.com.zenroto.delegation.model.DelegationRequestBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles API requests related to the Collection Delegation service.
 */
@Singleton
open class CollectionDelegationManager {

	@Inject
	lateinit var api: PostAPI
	/**
	 * Created on first use, so api must be injected before then or the lateinit access throws.
	 */
	private val service: CollectionDelegationService by lazy { api.createService(CollectionDelegationService::class.java) }

	/**
	 * Generates a Delegation Form for the person named [delegateName] to collect the items.
	 */
	suspend fun generateDelegationForm(
		delegateName: String,
		details: CollectionDelegationDetails,
	): String {
		val address = details.deliveryAddress
		// A missing address or missing required fields become empty strings, while the optional
		// lines stay null.
		val delegationAddress = Address(
			addressLine1 = address?.line1.orEmpty(),
			addressLine2 = address?.line2,
			addressLine3 = address?.line3,
			suburb = address?.suburb.orEmpty(),
			state = address?.state.orEmpty(),
			postcode = address?.postcode.orEmpty(),
			)
		// A failed request surfaces as an exception from this suspend call and is not caught here.
		val generate = service.generateDelegationForm(
			DelegationRequestBody(
				consignmentId = details.consignmentId,
				articleIds = details.articleIds.toList(),
				recipientName = details.addressee.orEmpty(),
				delegateName = delegateName,
				deliveryAddress = delegationAddress,
			)
		)

		return generate.signedImageUrl
	}

}
