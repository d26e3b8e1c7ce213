/*
 * Exposes one nullable string property named pendingDeeplink that callers can read and write.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation

interface IPendingDeeplinkManager {

    var pendingDeeplink: String?
}
