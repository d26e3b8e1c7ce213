/*
 * Marks this class as a deep link module for DeepLinkDispatch.
 */
package au.com.zenroto.android.feature.locations.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class LocationDeepLinkModule
