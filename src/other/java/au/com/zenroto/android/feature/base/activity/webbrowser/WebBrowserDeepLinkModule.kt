/*
 * Registers a DeepLinkDispatch module, which collects the @DeepLink annotations in its build unit.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class WebBrowserDeepLinkModule
