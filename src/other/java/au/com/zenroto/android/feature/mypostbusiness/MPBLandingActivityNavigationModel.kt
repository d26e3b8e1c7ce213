/*
 * Carries the values that open the landing screen: bid, contactId, sid and an optional title, all
 * defaulting to null.
 */
package au.com.zenroto.android.feature.mypostbusiness

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class MPBLandingActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField var bid: String? = null
    @JvmField var contactId: String? = null
    @JvmField var sid: String? = null
    @JvmField var title: String? = null
}
