/*
 * Navigation state for RedirectActivity, exposed as plain Java fields; trackingNo is read in
 * setUpContent.
 */
package au.com.zenroto.android.feature.redirect.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class RedirectActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var notificationName: String? = null

    @JvmField
    var trackingNo: String? = null

    @JvmField
    var isDeepLink: Boolean? = false
}
