/*
 * Marker class annotated for the deep-link dispatch library's annotation processing.
 */
package au.com.zenroto.android.feature.verifymobile

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class VerifyMobileDeepLinkModule
