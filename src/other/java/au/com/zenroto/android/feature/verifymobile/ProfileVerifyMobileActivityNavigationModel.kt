/*
 * Navigation model for the verify-mobile activity, adding nothing to its base.
 */
package au.com.zenroto.android.feature.verifymobile

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class ProfileVerifyMobileActivityNavigationModel : BaseActivityNavigationModel()
