/*
 * Carries navigation state for the track screens as public mutable fields, exposed to Java through
 * @JvmField: the current screen, deep-link track values, a logged-in banner flag, a notification
 * name and a fragment destination.
 */
package au.com.zenroto.android.feature.track.ui

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel

class TrackActivityNavigationModel : NavigationActivityNavigationModel() {
    @JvmField var currentScreen: TrackScreens? = null
    @JvmField var deepLinkTrackId: String? = null
    @JvmField var deepLinkTrackFm: String? = null
    @JvmField var loggedInBanner: Boolean = false
    @JvmField var notificationName: String? = null
    @JvmField var fragmentDestination: String? = null

    enum class TrackScreens {
        LIST,
        DETAIL,
        SCAN
    }
}
