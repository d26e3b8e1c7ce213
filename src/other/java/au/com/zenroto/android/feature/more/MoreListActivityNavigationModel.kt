package au.com.zenroto.android.feature.more

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel

/**
 * Navigation model for [MoreListActivity].
 */
class MoreListActivityNavigationModel : NavigationActivityNavigationModel()
