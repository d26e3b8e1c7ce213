/*
 * Delegates to the response's own validate(), whose Maybe decides whether the response continues,
 * ends empty, or fails; search() applies it before the shipment filter.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

object ValidateResponseFunction : Function<ShipmentGatewayResponse, MaybeSource<ShipmentGatewayResponse>> {

    override fun apply(t: ShipmentGatewayResponse): MaybeSource<ShipmentGatewayResponse> {
        return t.validate()
    }
}
