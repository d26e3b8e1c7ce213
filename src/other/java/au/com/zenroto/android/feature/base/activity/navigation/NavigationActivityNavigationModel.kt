/*
 * Adds two flags: fromBottomNavigation, read and cleared in showBottomNavigation, and isDeepLink,
 * read and cleared in onNewIntent.
 */
package au.com.zenroto.android.feature.base.activity.navigation

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import kotlin.jvm.JvmField

open class NavigationActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var fromBottomNavigation = false
    @JvmField
    var isDeepLink = false
}
