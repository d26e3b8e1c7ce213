/*
 * The annotation marks this empty class for DeepLinkDispatch, which generates the module's deep
 * link registry from it.
 */
package au.com.zenroto.android.feature.paybill.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule()
class PayBillDeepLinkModule {
}
