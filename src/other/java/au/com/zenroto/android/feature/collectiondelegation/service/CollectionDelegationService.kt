/*
 * Declares a single POST endpoint that sends a delegation request body and suspends until the
 * response body arrives.
 */
package au.com.zenroto.android.feature.collectiondelegation.service

import au.com.zenroto.delegation.model.DelegationRequestBody
import au.com.zenroto.delegation.model.DelegationResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CollectionDelegationService {

    @Headers("DESCRIPTION: generate delegation form")
    @POST("delegation/v1/generate")
    suspend fun generateDelegationForm(@Body request: DelegationRequestBody): DelegationResponseBody
}
