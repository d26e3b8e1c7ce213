/*
 * Declares a Retrofit PUT that marks a consignment or article as delivered. It returns a
 * Completable, so no response body is read.
 */
package au.com.zenroto.android.feature.track.data.service

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface MarkedAsDeliveredService {

    @PUT("/markasdelivered/v1/customer/article/{consignmentIdOrArticleId}")
    @Headers("DESCRIPTION: marked as delivered")
    fun createCommunicationEvent(
        @Path("consignmentIdOrArticleId")
        consignmentIdOrArticleId: String
    ): Completable
}
