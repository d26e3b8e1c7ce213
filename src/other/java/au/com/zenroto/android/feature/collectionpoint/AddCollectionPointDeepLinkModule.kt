/*
 * Marks an otherwise empty class as a DeepLinkDispatch deep link module.
 */
package au.com.zenroto.android.feature.collectionpoint

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class AddCollectionPointDeepLinkModule
