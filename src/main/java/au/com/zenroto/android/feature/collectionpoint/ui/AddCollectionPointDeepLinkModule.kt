/*
 * Declares an empty class that DeepLinkDispatch treats as this feature's deep link module.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class AddCollectionPointDeepLinkModule
