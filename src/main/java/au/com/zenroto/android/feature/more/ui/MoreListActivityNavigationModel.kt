/*
 * Navigation model for this activity, adding nothing to its base class.
 */
package au.com.zenroto.android.feature.more.ui

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel

class MoreListActivityNavigationModel : NavigationActivityNavigationModel()
