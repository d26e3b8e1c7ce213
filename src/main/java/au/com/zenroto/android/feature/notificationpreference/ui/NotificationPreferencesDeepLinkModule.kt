/*
 * Marks the DeepLinkDispatch module that registers this feature's deep links.
 */
package au.com.zenroto.android.feature.notificationpreference.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class NotificationPreferencesDeepLinkModule
