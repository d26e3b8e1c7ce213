/*
 * Extends the base navigation model with two flags that NavigationActivity reads and clears;
 * JvmField exposes them to Java as plain fields.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

open class NavigationActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var isDeepLink = false
    @JvmField
    var fromBottomNavigation = false
}
