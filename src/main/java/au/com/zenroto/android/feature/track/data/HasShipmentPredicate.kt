/*
 * Filter test that keeps only gateway responses carrying a non-null shipment, which
 * ShipmentExtractFunction depends on.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse

import io.reactivex.rxjava3.functions.Predicate

object HasShipmentPredicate : Predicate<ShipmentGatewayResponse> {

    override fun test(t: ShipmentGatewayResponse): Boolean {
        return t.shipment != null
    }
}
