/*
 * The annotation lets DeepLinkDispatch generate this module's deep link registry.
 */
package au.com.zenroto.android.feature.redirect

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class RedirectDeepLinkModule
