/*
 * Empty class that exists only to carry the DeepLinkDispatch module annotation.
 */
package au.com.zenroto.android.feature

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class TrackActivityDeepLinkModule
