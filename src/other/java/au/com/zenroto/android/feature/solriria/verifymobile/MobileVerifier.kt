/*
 * Groups two mobile-verification managers into one injected holder and exposes an app hash read
 * from string resources.
 */
package au.com.zenroto.android.feature.solriria.verifymobile

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper
import toothpick.InjectConstructor

@InjectConstructor
class MobileVerifier(
    context: Context,
    appSignatureHelper: AppSignatureHelper,
    val signupVerifyMobileManager: VerifyMobileManager,
    val verifyMobileManager: VerifyMobileNumberManager) {

    /**
     * Read once at construction, so it holds the resource value for the Context supplied at that
     * time.
     */
    val keepAppHash = context.getString(R.string.keep_app_hash)
}
