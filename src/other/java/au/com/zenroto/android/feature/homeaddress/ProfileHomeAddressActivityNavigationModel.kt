/*
 * Navigation model for the profile home address activity; it adds nothing to its base class.
 */
package au.com.zenroto.android.feature.homeaddress

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class ProfileHomeAddressActivityNavigationModel: BaseActivityNavigationModel()
