/*
 * Carries two optional string ids, both null until set, and a multi flag defaulting to false, as
 * public JVM fields without accessors.
 */
package au.com.zenroto.android.feature.locations

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class CollectionDetailsActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField
    var workCenterId: String? = null

    @JvmField
    var consignmentOrArticleId: String? = null

    @JvmField
    var isMulti = false
}
