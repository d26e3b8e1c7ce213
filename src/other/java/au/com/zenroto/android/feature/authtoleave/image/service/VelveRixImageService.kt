package au.com.zenroto.android.feature.authtoleave.image.service

import au.com.zenroto.microservice.safedropimage.model.VelveRixImageUrlResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit endpoint that GETs an article's image response. articleId is placed into the path, and
 * a DESCRIPTION header is sent with each request.
 */
interface VelveRixImageService {

    @Headers("DESCRIPTION: get safe drop image")
    @GET("safedropimage/v2/articles/{articleId}/image")
    suspend fun generateDelegationForm(@Path("articleId") articleId: String?): VelveRixImageUrlResponse
}
