/*
 * Declares a suspending Retrofit call that asks the safedropimage endpoint for one article's image
 * of a given type and returns the image URL response.
 */
package au.com.zenroto.android.feature.deliveryimage.data.service

import au.com.zenroto.microservice.safedropimage.model.ImageUrlResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryImageService {

    @Headers("DESCRIPTION: get delivery image")
    @GET("safedropimage/v2/articles/{articleId}/image")
    suspend fun getDeliveryImage(
        @Path("articleId") articleId: String,
        @Query("type") type: String
    ): ImageUrlResponse
}
