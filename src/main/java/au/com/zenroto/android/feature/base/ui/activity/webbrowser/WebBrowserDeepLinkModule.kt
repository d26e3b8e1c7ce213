package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import com.airbnb.deeplinkdispatch.DeepLinkModule

/**
 * Deep link module for the web browser deep links.
 */
@DeepLinkModule
class WebBrowserDeepLinkModule
