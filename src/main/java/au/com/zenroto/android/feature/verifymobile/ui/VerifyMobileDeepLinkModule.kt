/*
 * Empty marker class whose annotation has DeepLinkDispatch generate this module's deep-link
 * registry.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class VerifyMobileDeepLinkModule
