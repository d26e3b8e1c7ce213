/*
 * Defines the account details screen's contract: the screen renders a State and sends UiEvent
 * values, which the contract's type parameters tie together. Debug rows pair a string resource
 * title with an optional event to send, and logout is modelled as separate clicked, confirmed,
 * canceled, dialog-shown and completed events.
 */
package au.com.zenroto.android.feature.accountdetails.ui.screen

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract

interface AccountDetailsContract : UnidirectionalContract<AccountDetailsContract.UiEvent, AccountDetailsContract.State> {

    /**
     * As a data class, new states come from copy() and equality compares all five fields.
     */
    data class State(
        val profileData: ProfileData,
        val debugBlock: List<DebugBlockItem>,
        val mustConfirmLogout: Boolean,
        val commonState: CommonState,
        val hasLoggedOut: Boolean
    ) : BaseState

    data class ProfileData(
        val consumerDetails: ConsumerDetails,
        val apcnQrCode: Bitmap?
    )

    /**
     * One debug row: its title and the event its click sends, if any.
     */
    data class DebugBlockItem(
        @StringRes val title: Int,
        val event: BaseUiEvent? = null
    )

    sealed interface UiEvent : BaseUiEvent {

        /**
         * Plain classes have no equals override, so two instances are never equal and repeated
         * taps each yield a distinct event.
         */
        class OnAddHomeAddress : UiEvent

        class OnVerifyDetails : UiEvent
        class OnVerifyEmail : UiEvent
        class OnVerifyMobileNumber : UiEvent
        class OnVerifyDigitalId : UiEvent

        data class OnCopyToClipboard(val text: String) : UiEvent
        /**
         * A data object is a single instance, so every send of it is equal to the last.
         */
        data object OnLogoutClicked : UiEvent
        /**
         * The Activity may be null.
         */
        data class OnLogoutConfirmed(val activity: Activity?) : UiEvent
        data object OnLogoutCanceled : UiEvent

        data object LogoutCompleted : UiEvent
        data object LogoutDialogShown : UiEvent

        data object OnUpdateDetailsClick : UiEvent
        data object OnDeleteAccountClicked: UiEvent
    }
}
