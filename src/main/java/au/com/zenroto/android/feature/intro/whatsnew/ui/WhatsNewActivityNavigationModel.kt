/*
 * Navigation model for the what's-new screen, carrying a fromLaunch flag that defaults to false.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

class WhatsNewActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var fromLaunch = false
}
