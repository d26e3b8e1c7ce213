/*
 * Builds the whole screen state from loaded consumer details. It replaces the current state rather
 * than copying it.
 */
package au.com.zenroto.android.feature.accountdetails

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.base.compose.CommonState

class InitScreenUiStateCollector(
    private val container: AccountDetailsUiContainer
) {
    suspend fun collect(consumerDetails: ConsumerDetails) {
        with(container.credentialsHelper) {
            // The name is stored before the state is built, so enablePosApp reads it back. A null
            // or empty firstName gives false.
            credentialStore.displayName = consumerDetails.firstName
            container.reduceState {
                // Parameters left out of this call take State's defaults instead of keeping their
                // current values.
                AccountDetailsContract.State(
                    profileData = AccountDetailsContract.ProfileData(
                        consumerDetails = consumerDetails,
                        qrCode = getCurrentBitmap(consumerDetails)
                    ),
                    debugBlock = emptyList(),
                    enablePosApp = credentialStore.displayName.isNullOrEmpty().not(),
                    commonState = CommonState.None,
                    hasLoggedOut = false
                )
            }
        }
    }
}
