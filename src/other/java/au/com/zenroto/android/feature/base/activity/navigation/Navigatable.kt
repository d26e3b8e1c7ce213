/*
 * Lets a screen show or hide the bottom navigation bar.
 */
package au.com.zenroto.android.feature.base.activity.navigation

interface Navigatable {
    fun showBottomNavigation()
    fun hideBottomNavigation()
}
