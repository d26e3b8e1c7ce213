/*
 * Navigation model for the location filter screen, adding nothing to its base.
 */
package au.com.zenroto.android.feature.locations

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class LocationPointFilterActivityNavigationModel : BaseActivityNavigationModel()
