/*
 * Navigation model for the welcome screen that adds nothing to its base.
 */
package au.com.zenroto.android.feature.intro

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class WelcomeActivityNavigationModel : BaseActivityNavigationModel()
