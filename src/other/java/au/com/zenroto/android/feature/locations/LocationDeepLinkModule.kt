/*
 * Declares an empty class annotated as a DeepLinkDispatch deep link module.
 */
package au.com.zenroto.android.feature.locations

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
internal class LocationDeepLinkModule
