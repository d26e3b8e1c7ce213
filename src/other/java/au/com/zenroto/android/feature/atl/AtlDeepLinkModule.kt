package au.com.zenroto.android.feature.atl

import com.airbnb.deeplinkdispatch.DeepLinkModule

/**
 * Deep link module of the authority to leave feature.
 */
@DeepLinkModule
class AtlDeepLinkModule
