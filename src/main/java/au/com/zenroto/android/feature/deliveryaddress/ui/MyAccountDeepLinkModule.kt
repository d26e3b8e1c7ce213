/*
 * Marker class that has DeepLinkDispatch build a registry of this module's deep links.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class MyAccountDeepLinkModule
