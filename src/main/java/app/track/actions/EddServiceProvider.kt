/*
 * A supplier picked by index. Index 0 builds an EddService from the manager's api. Any other index
 * returns the SHIPMENTGATEWAY_EDD_C1 setting, decoded through the manager's apiPrefs.
 */
package app.track.actions

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.track.data.TrackEddManager
import au.com.zenroto.android.feature.track.data.service.ShipmentGatewayService

class EddServiceProvider(
    val manager: TrackEddManager,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> manager.api.createService(ShipmentGatewayService.EddService::class.java)
        else -> manager.apiPrefs.getDecodedString(AppSettingsEnum.SHIPMENTGATEWAY_EDD_C1)
    }
}
