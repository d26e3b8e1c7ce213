/*
 * Carries navigation values for the find-location details screen: an optional location point,
 * delivery point id, work centre id and delivery point type, plus a finishAfterDelete flag that
 * defaults to false.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.locations.model.LocationPoint
import kotlin.jvm.JvmField

class FindLocationDetailsActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var locationPoint:LocationPoint? = null

    @JvmField
    var deliveryPointId: String? = null

    @JvmField
    var workCentreId: String? = null

    @JvmField
    var deliveryPointType: String? = null

    @JvmField
    var finishAfterDelete:Boolean = false

}
