package au.com.zenroto.android.feature.authtoleave.image.service

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.microservice.safedropimage.model.VelveRixImage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton that fetches safe drop image data for an article. It uses a service created from the
 * injected PostAPI and unwraps the image from the response.
 */
@Singleton
open class VelveRixImageManager {

    @Inject
    lateinit var api: PostAPI

    /**
     * Lazy, so api must be injected before the first fetch. After that, the one created service is
     * reused for every call.
     */
    private val collectionDelegationService: VelveRixImageService by lazy {
        api.createService(
            VelveRixImageService::class.java
        ) as VelveRixImageService
    }

    internal suspend fun fetchVelveRixImage(articleId: String?): VelveRixImage? {
        // Fetch the url from the API
        val response = collectionDelegationService.generateDelegationForm(articleId)
        return response.velveRixImage
    }
}
