/*
 * A supplier that asks the manager's api for one service interface, picked by index. Index 0 gives
 * ShipmentGatewayService and index 1 gives ShipmentService.
 */
package app.track.actions

import au.com.zenroto.android.feature.track.data.BaseTrackManager
import au.com.zenroto.android.feature.track.data.service.MarkedAsDeliveredService
import au.com.zenroto.android.feature.track.data.service.ShipmentGatewayService
import au.com.zenroto.android.feature.track.data.service.ShipmentService

class TrackServiceProvider(
    val manager: BaseTrackManager,
    val index: Int
) : () -> Any? {
    /**
     * Every index other than 0 and 1, including negative values, falls through to
     * MarkedAsDeliveredService.
     */
    override fun invoke(): Any? = when (index) {
        0 -> manager.api.createService(ShipmentGatewayService::class.java)
        1 -> manager.api.createService(ShipmentService::class.java)
        else -> manager.api.createService(MarkedAsDeliveredService::class.java)
    }
}
