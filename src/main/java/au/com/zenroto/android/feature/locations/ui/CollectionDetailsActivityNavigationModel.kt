/*
 * Carries navigation values for the collection details screen; consignmentOrArticleId is lateinit,
 * so reading it before it has been set throws.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class CollectionDetailsActivityNavigationModel : BaseActivityNavigationModel() {

  @JvmField
  var isMulti:Boolean = false

  lateinit var consignmentOrArticleId:String

  @JvmField
  var workCenterId:String? = null

}
