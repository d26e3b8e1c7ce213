/*
 * Fetches a delivery image through a service built from the injected PostAPI and returns its URL
 * and creation time as a DeliveryImage. HTTP 400, 403 and 404 responses become the three nested
 * exception types so callers can tell them apart, and any other HttpException is rethrown
 * unchanged. api must be injected before the first call, because the service is created from it.
 */
package au.com.zenroto.android.feature.deliveryimage.data

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryimage.data.service.DeliveryImageService
import au.com.zenroto.android.feature.deliveryimage.model.DeliveryImage

import retrofit2.HttpException

import java.net.HttpURLConnection
import java.util.NoSuchElementException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DeliveryImageManager {

    @Inject lateinit var api: PostAPI

    /**
     * Created on first use and then reused for the rest of the singleton's life.
     */
    private val deliveryImageService by lazy {
        api.createService(DeliveryImageService::class.java)
    }

    suspend fun getDeliveryImage(
        imageId: String,
        imageKey: String
    ): DeliveryImage {
        return try {
            val response = deliveryImageService.getDeliveryImage(imageId, imageKey)
            DeliveryImage(response.url, response.imageMetadata.createdOffsetDateTime)
        } catch (e: HttpException) {
            when (e.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> throw RestrictedException()
                HttpURLConnection.HTTP_FORBIDDEN -> throw NotOwnerException()
                HttpURLConnection.HTTP_NOT_FOUND -> throw NotFoundException()
                else -> throw e
            }
        }
    }

    class RestrictedException : IllegalStateException()

    class NotOwnerException : UnsupportedOperationException()

    class NotFoundException : NoSuchElementException()

}
