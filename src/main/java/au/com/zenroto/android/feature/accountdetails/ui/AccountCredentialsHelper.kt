/*
 * Groups an injected APCredentialStore and QRCodeUtil into one constructor-injected holder so
 * callers receive both together.
 */
package au.com.zenroto.android.feature.accountdetails.ui

import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import toothpick.InjectConstructor

@InjectConstructor
class AccountCredentialsHelper(
  val credentialStore: APCredentialStore,
  val qrCodeUtil: QRCodeUtil
)
