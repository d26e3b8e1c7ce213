package au.com.zenroto.android.feature.deliverypreferences.model

/**
 * Body of the preferences PUT; the manager fills only velverix and leaves locker null.
 */
class DeliveryPreferenceRequest {

    var locker: DeliveryPreferenceRequest.Locker? = null
    var velverix: DeliveryPreferenceRequest.VelveRix? = null

    class Locker(
        val heightAbove05m: Boolean,
        val heightBelow15m: Boolean
    )

    class VelveRix(
        val code: String
    )
}
