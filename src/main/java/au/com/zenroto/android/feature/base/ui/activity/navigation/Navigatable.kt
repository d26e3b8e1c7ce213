/*
 * Lets a screen show or hide its bottom navigation bar; NavigationActivity implements both.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

interface Navigatable {

    fun showBottomNavigation()
    fun hideBottomNavigation()
}
