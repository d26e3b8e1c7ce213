/*
 * Carries the arguments for the location details screen: an optional location point, a work centre
 * id, a delivery point id and type, and a finishAfterDelete flag that defaults to false.
 */
package au.com.zenroto.android.feature.locations

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import kotlin.jvm.JvmField

class FindLocationDetailsActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var locationPoint: LocationPoint? = null

    @JvmField
    var workCentreId: String? = null

    @JvmField
    var finishAfterDelete = false

    @JvmField
    var deliveryPointId: String? = null

    @JvmField
    var deliveryPointType: String? = null

}
