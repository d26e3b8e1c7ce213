/*
 * Its @DeepLinkModule annotation has DeepLinkDispatch generate this module's link registry.
 */
package au.com.zenroto.android.feature.deliveryaddress

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class MyAccountDeepLinkModule
