/*
 * Declares the immutable screen State and the UI events for a unidirectional contract, with Any as
 * its first type argument. State holds the profile data, debug entries, two logout flags and a
 * shared CommonState. Each event implements BaseUiEvent.
 */
package au.com.zenroto.android.feature.accountdetails

import android.app.Activity
import android.graphics.Bitmap
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UnidirectionalContract

interface AccountDetailsContract : UnidirectionalContract<Any, AccountDetailsContract.State> {

    data class ProfileData(
        val consumerDetails: ConsumerDetails,
        val apcnQrCode: Bitmap?
    )

    data class DebugBlockItem(
        @StringRes val title: Int,
        val event: Any? = null
    )

    data class State(
        val profileData: ProfileData,

        val debugBlock: List<DebugBlockItem>,

        /**
         * Whether the user has to confirm before being logged out.
         */
        val mustConfirmLogout: Boolean,
        val commonState: CommonState,

        /**
         * Whether the user has been logged out.
         */
        val hasLoggedOut: Boolean
    ) : BaseState

    interface UiEvent {

        object LogoutCompleted : BaseUiEvent

        object LogoutDialogShown : BaseUiEvent

        /**
         * A plain class rather than an object or data class, so each instance is distinct and two
         * instances never compare equal.
         */
        class OnAddHomeAddress : BaseUiEvent

        data class OnCopyToClipboard(
            val text: String,
        ) : BaseUiEvent

        object OnDeleteAccountClicked : BaseUiEvent

        object OnLogoutCanceled : BaseUiEvent

        object OnLogoutClicked : BaseUiEvent

        data class OnLogoutConfirmed(
            val activity: Activity?
        ) : BaseUiEvent

        object OnUpdateDetailsClick : BaseUiEvent

        class OnVerifyDetails : BaseUiEvent

        class OnVerifyDigitalId : BaseUiEvent

        class OnVerifyEmail : BaseUiEvent

        class OnVerifyMobileNumber : BaseUiEvent
    }
}
