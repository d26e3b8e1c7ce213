/*
 * Retrofit definition of the PUT request that records a marked-as-delivered event for one
 * consignment or article id.
 */
package au.com.zenroto.android.feature.track.service

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface MarkedAsDeliveredService {

    /**
     *  Marked As Delivered Communication
     */
    @Headers("DESCRIPTION: marked as delivered")
    @PUT("/markasdelivered/v1/customer/article/{consignmentIdOrArticleId}")
    fun createCommunicationEvent(@Path("consignmentIdOrArticleId") consignmentIdOrArticleId: String): Completable
}
