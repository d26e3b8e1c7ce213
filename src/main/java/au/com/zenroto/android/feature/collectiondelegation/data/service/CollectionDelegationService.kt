/*
 * Declares the single POST endpoint that generates a collection delegation form from a request
 * body.
 */
package au.com.zenroto.android.feature.collectiondelegation.data.service

import au.com.zenroto.delegation.model.DelegationRequestBody
import au.com.zenroto.delegation.model.DelegationResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit collection delegation service description
 */
interface CollectionDelegationService {

	/**
	 * The path is resolved against the base URL of the Retrofit instance that builds this service.
	 */
	@POST("delegation/v1/generate")
	@Headers("DESCRIPTION: generate delegation form")
	suspend fun generateDelegationForm(@Body request: DelegationRequestBody): DelegationResponseBody
}
