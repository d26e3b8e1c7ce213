/*
 * Marks this package's deep links for DeepLinkDispatch registry generation.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule
class VerifyEmailDeepLinkModule
