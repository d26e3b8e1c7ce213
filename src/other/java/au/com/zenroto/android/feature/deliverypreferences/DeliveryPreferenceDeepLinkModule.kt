/*
 * Empty marker class whose annotation makes DeepLinkDispatch generate this module's deep-link
 * registry.
 */
package au.com.zenroto.android.feature.deliverypreferences

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class DeliveryPreferenceDeepLinkModule
