package au.com.zenroto.android.feature.track.model.exception

/**
 *
 * Thrown when a shipment item in a list returns an error response.
 *
 * @param trackId - The tracking ID of the shipment that returned an error.
 * @param status - The status returned for the shipment item.
 * @param message - A message describing the error.
 */
class ShipmentListErrorItemException (
    trackId: String?,
    status: String?,
    message: String?
) : RuntimeException(
    "shipment list item $trackId returns status $status with message $message"
)
