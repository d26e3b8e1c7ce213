/*
 * Navigation model for the welcome screen, adding nothing to its base.
 */
package au.com.zenroto.android.feature.intro.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class WelcomeActivityNavigationModel : BaseActivityNavigationModel() {
}
