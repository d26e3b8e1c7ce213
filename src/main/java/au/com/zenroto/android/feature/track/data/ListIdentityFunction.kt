/*
 * Passes a list of gateway responses through unchanged, typed as an Iterable. This lets it serve
 * wherever an RxJava operator expects a function that returns an Iterable.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.data.service.dto.ShipmentGatewayResponse

import io.reactivex.rxjava3.functions.Function

object ListIdentityFunction : Function<List<ShipmentGatewayResponse>, Iterable<ShipmentGatewayResponse>> {

    override fun apply(t: List<ShipmentGatewayResponse>): Iterable<ShipmentGatewayResponse> {
        return t
    }
}
