/*
 * Annotated for DeepLinkDispatch to gather this feature's deep link registrations.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
internal class DeliveryPreferenceDeepLinkModule
