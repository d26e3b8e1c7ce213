/*
 * Marks a DeepLinkDispatch module, for which the library's annotation processor generates a deep
 * link loader.
 */
package au.com.zenroto.android.feature.onereg.registration

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class RegistrationDeepLinkModule
