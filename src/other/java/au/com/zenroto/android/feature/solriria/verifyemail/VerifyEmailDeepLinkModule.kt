/*
 * Empty marker class from which DeepLinkDispatch's annotation processor generates this feature's
 * deep link registry.
 */
package au.com.zenroto.android.feature.solriria.verifyemail

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class VerifyEmailDeepLinkModule
