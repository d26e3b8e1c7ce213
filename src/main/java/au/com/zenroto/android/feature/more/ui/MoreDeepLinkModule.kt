/*
 * Empty class whose annotation lets DeepLinkDispatch generate this module's registry.
 */
package au.com.zenroto.android.feature.more.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class MoreDeepLinkModule
