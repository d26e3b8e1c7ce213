/*
 * Marks a DeepLinkDispatch module, for which the library generates deep link registration code.
 */
package au.com.zenroto.android.feature.atl.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class VelveRixDeepLinkModule
