/*
 * Navigation data for the image screen. The URL and article id must be set before use, while time
 * stamp and dp id may stay null.
 */
package au.com.zenroto.android.feature.authtoleave.image

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class VelveRixImageActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var imageUrl: String
    lateinit var articleId: String
    @JvmField
    var timeStamp: String? = null
    @JvmField
    var dpId: String? = null
}
