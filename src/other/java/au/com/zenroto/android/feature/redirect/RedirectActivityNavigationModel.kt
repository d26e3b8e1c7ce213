/*
 * Launch values for RedirectActivity, exposed as plain Java fields; trackingNo goes to
 * RedirectFragment and isDeepLink starts false.
 */
package au.com.zenroto.android.feature.redirect

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class RedirectActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var notificationName: String? = null
    @JvmField
    var trackingNo: String? = null
    @JvmField
    var isDeepLink: Boolean? = false
}
