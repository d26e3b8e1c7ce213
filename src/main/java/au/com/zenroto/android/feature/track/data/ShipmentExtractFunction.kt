/*
 * Unwraps the shipment from a gateway response. It throws on a null shipment, so it must follow
 * HasShipmentPredicate, as it does in search().
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse
import au.com.zenroto.android.feature.track.model.Consignment

import io.reactivex.rxjava3.functions.Function

object ShipmentExtractFunction : Function<ShipmentGatewayResponse, Consignment> {
    override fun apply(t: ShipmentGatewayResponse): Consignment {
        return t.shipment!!
    }
}
