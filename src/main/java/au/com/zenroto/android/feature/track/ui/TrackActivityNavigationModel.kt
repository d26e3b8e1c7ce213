package au.com.zenroto.android.feature.track.ui

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel

/**
 * currentScreen stays null until a screen is set, so readers must handle the unset case.
 */
class TrackActivityNavigationModel : NavigationActivityNavigationModel() {
    var currentScreen: TrackScreens? = null
    var deepLinkTrackId: String? = null
    var deepLinkTrackFm: String? = null
    var loggedInBanner: Boolean = false
    var notificationName: String? = null
    var fragmentDestination: String? = null

    enum class TrackScreens {
        LIST,
        DETAIL,
        SCAN
    }
}
