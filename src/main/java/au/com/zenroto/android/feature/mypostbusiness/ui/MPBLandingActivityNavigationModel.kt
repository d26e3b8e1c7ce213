/*
 * Mutable holder of the landing screen's launch values. Every field starts null, and @JvmField
 * exposes each one as a plain field.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class MPBLandingActivityNavigationModel: BaseActivityNavigationModel() {
    @JvmField
    var title: String? = null

    @JvmField
    var bid: String? = null
    @JvmField
    var sid: String? = null

    @JvmField
    var contactId: String? = null
}
