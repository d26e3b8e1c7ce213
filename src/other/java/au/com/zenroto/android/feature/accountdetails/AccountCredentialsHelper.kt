/*
 * Toothpick builds this through its constructor, supplying the credential store and QR code helper
 * it keeps as private fields.
 */
package au.com.zenroto.android.feature.accountdetails

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil

import toothpick.InjectConstructor

@InjectConstructor
class AccountCredentialsHelper(private val credentialStore: APCredentialStore, private val qrCodeUtil: QRCodeUtil) {

}
