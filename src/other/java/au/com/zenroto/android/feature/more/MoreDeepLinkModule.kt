/*
 * Annotated so DeepLinkDispatch generates this feature's deep-link module.
 */
package au.com.zenroto.android.feature.more

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class MoreDeepLinkModule
