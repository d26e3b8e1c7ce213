/*
 * Marks this class as a DeepLinkDispatch module for the track feature.
 */
package au.com.zenroto.android.feature.track.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class TrackActivityDeepLinkModule
