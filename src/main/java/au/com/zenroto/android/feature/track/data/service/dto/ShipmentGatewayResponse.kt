/*
 * Wraps one gateway result and turns it into either success or an exception. It counts as success
 * only when the trimmed status is "200" and the shipment reports success. Otherwise exception maps
 * the status to an article exception or a RuntimeException, and validate emits either the response
 * or that error as a Maybe.
 */
package au.com.zenroto.android.feature.track.data.service.dto

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

data class ShipmentGatewayResponse(
        var status: String? = null,
        var trackingIds: List<String>? = null,
        var shipment: Consignment? = null,
        var error: Error? = null,
) {

    fun getConsignmentId() = shipment?.id

    val idRequested: String?
        get() {
            // Returns the first tracking ID, or null when the list is null or empty.
            val ids = trackingIds ?: return null
            return if (ids.isNotEmpty()) ids[0] else null
        }

    val isSuccess: Boolean
        get() = status?.trim().equals("200") && shipment?.isSuccess == true

    fun validate(): MaybeSource<ShipmentGatewayResponse> {
        return if (isSuccess) {
            Maybe.just(this)
        } else {
            // The !! holds because exception is non-null whenever isSuccess is false.
            Maybe.error(exception!!)
        }
    }

    val exception: Exception?
        get() = if (isSuccess) {
            null
        } else {
            when (status?.trim()) {
                ERROR_CODE_NOT_TRACKABLE -> ArticleNotTrackableException(idRequested)
                ERROR_CODE_NOT_FOUND -> ArticleNotFoundException(idRequested)
                else -> RuntimeException("unknown error code for shipment gateway response $status, message ${error?.message}")
            }
        }

    companion object {
        private const val ERROR_CODE_NOT_FOUND = "400"
        private const val ERROR_CODE_NOT_TRACKABLE = "404"

    }

}
