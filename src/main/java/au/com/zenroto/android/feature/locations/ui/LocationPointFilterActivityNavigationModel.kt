/*
 * Navigation model for the filter screen, adding nothing to its base.
 */
package au.com.zenroto.android.feature.locations.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class LocationPointFilterActivityNavigationModel : BaseActivityNavigationModel()
