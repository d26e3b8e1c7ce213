/*
 * Navigation data: a consignment id, nullable flags and a notification name.
 */
package au.com.zenroto.android.feature.atl

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class AuthorityToLeaveActivityNavigationModel : BaseActivityNavigationModel() {

    lateinit var consignmentId: String

    @JvmField
    var isRequested: Boolean? = false

    @JvmField
    var notificationName: String? = null

    @JvmField
    var isDeepLink: Boolean? = isRequested
}
