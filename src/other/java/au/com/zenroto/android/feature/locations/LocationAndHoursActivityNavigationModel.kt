/*
 * Navigation model used by the location screen's navigationModel field.
 */
package au.com.zenroto.android.feature.locations

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel

public class LocationAndHoursActivityNavigationModel :
    NavigationActivityNavigationModel()
