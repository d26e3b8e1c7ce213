/*
 * Injectable signature verifier whose SSL pinning flag is always enabled.
 */
package au.com.zenroto.android.feature.base.net.service

import toothpick.InjectConstructor

@InjectConstructor
class SignatureVerifier : BaseSignatureVerifier() {
    override val isSslPinEnabled: Boolean
        get() = true
}
