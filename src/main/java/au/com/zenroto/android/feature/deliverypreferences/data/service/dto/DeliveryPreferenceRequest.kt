package au.com.zenroto.android.feature.deliverypreferences.data.service.dto

class DeliveryPreferenceRequest {

    /**
     * Either section may stay null; the manager sets only velverix.
     */
    var velverix: VelveRix? = null
    var locker: Locker? = null

    class VelveRix(val code: String?)

    class Locker(val heightAbove05m: Boolean, val heightBelow15m: Boolean)
}
