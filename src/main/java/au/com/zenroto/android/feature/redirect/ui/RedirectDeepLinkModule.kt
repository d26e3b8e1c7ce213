/*
 * Marks the redirect feature's deep link module for DeepLinkDispatch annotation processing.
 */
package au.com.zenroto.android.feature.redirect.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class RedirectDeepLinkModule
