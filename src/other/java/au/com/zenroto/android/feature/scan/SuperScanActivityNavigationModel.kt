/*
 * Per-screen values for a scan activity: title and description text and an analytics track
 * resource, which starts at -1 until set.
 */
package au.com.zenroto.android.feature.scan

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class SuperScanActivityNavigationModel : BaseActivityNavigationModel(){
    @JvmField
    var titleText: String? = null
    @JvmField
    var descriptionText: String? = null

    @JvmField
    var trackRes = -1
}
