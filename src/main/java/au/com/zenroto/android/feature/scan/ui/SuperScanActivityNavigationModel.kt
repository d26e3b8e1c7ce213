/*
 * Holds the scan screen's title, description and analytics id; reading either text before it is
 * set throws.
 */
package au.com.zenroto.android.feature.scan.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class SuperScanActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var titleText: String
    lateinit var descriptionText: String
    @JvmField
    var trackRes: Int = -1
}
