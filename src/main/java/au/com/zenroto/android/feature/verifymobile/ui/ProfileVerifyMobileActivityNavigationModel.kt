/*
 * Navigation model for the profile verify mobile activity, adding nothing to its base class.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class ProfileVerifyMobileActivityNavigationModel : BaseActivityNavigationModel()
