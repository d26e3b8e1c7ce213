/*
 * Holds a shipment gateway reply; validate passes it on as a Maybe or fails with an exception
 * chosen by status code.
 */
package au.com.zenroto.android.feature.track.model

import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

data class ShipmentGatewayResponse(
        var status: String? = null,
        var trackingIds: List<String>? = null,
        var shipment: Consignment? = null,
        var error: Error? = null
) {

    fun isSuccess(): Boolean {
        return when {
            status == null -> false
            // Success needs status "200" after trimming and a shipment whose own isSuccess is
            // true; a missing shipment counts as failure.
            status?.trim() == "200" && shipment?.isSuccess() ?: false -> true
            else -> false
        }
    }

    /**
     * exception is non-null whenever isSuccess is false, so the !! here cannot throw.
     */
    fun validate(): MaybeSource<ShipmentGatewayResponse> {
        return when {
            isSuccess() -> Maybe.just(this)
            else -> Maybe.error(exception!!)
        }
    }

    val consignmentId: String?
        get() = shipment?.id

    val idRequested: String?
        get() = trackingIds?.let {
            // Only the first tracking id is used; an empty or null list gives null.
            if (it.isNotEmpty()) it[0] else null
        }

    val exception: Exception?
        get() {
            return if (isSuccess()) {
                null
            } else {
                // A new exception is built on each read; e.g. status " 404 " trims to "404" and
                // gives ArticleNotTrackableException, while a null status falls to the
                // RuntimeException.
                when (status?.trim()) {
                    ERROR_CODE_NOT_TRACKABLE -> ArticleNotTrackableException(idRequested)
                    ERROR_CODE_NOT_FOUND -> ArticleNotFoundException(idRequested)
                    else -> RuntimeException("unknown error code for shipment gateway response $status, message ${error?.message}")
                }
            }
        }

    companion object {
        private const val ERROR_CODE_NOT_TRACKABLE = "404"
        private const val ERROR_CODE_NOT_FOUND = "400"
    }
}
