/*
 * Declares the navigation model bound into the home-address activity's scope.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class ProfileHomeAddressActivityNavigationModel : BaseActivityNavigationModel()
