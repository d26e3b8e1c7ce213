/*
 * Declares an empty class as a DeepLinkDispatch module for this package's deep links.
 */
package au.com.zenroto.android.feature.postlogin.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class DispatchActivityDeepLinkModule
