/*
 * Navigation model for the locations screen, adding nothing to its base class.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel

class LocationAndHoursActivityNavigationModel : NavigationActivityNavigationModel() {
}
