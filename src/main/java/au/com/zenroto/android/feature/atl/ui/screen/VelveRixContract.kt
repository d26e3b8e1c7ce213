/*
 * Defines the state and event contract for a screen where a delivery option is chosen for a
 * consignment and its request status is shown. State is an immutable snapshot: nullable Status
 * fields stay null until the matching request reports SUCCESS or ERROR. ExistingVelveRixStatus
 * picks which view is shown, and INVALID carries a VelveRixError. That error supplies drawable and
 * string resource ids for the error view. Screen actions arrive as BaseUiEvent objects nested
 * under UiEvent.
 */
package au.com.zenroto.android.feature.atl.ui.screen

import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference

/**
 * Binds BaseUiEvent as the input type and State as the rendered type of the unidirectional
 * contract.
 */
interface VelveRixContract : UnidirectionalContract<BaseUiEvent, VelveRixContract.State> {
    /**
     * The defaults describe the screen before the consignment and its safe drop status load.
     */
    data class State(
        val options: List<DeliveryPreference.VelveRixOption> = emptyList(),
        val isGlobalSettingChecked: Boolean = false,
        val consignmentId: String = "",
        val articleId: String = "",
        val defaultLocation: String? = null,
        val expandedDisclaimerDropDown: Boolean = false,

        val consignmentSize: Int = 0,
        val milestoneColor: Int = 0,

        val selected: DeliveryPreference.VelveRixOption? = null,
        val initialVelveRixStatus: ExistingVelveRixStatus? = null,
        val velveRixRequestStatus: Status? = null,
        val commonVelveRixStatus: Status? = null,
        val cancelVelveRixRequestStatus: Status? = null,
        val globalSettingRequestStatus: Status? = null,
        val onOpenLearnMoreStatus: LearnMoreStatus? = null,
        val learnMoreHandled: Boolean? = null,
        val commonState: CommonState = CommonState.None
    ) : BaseState

    /**
     * Only two outcomes exist, so "no result yet" is expressed by a null Status in State.
     */
    sealed interface Status {
        data object SUCCESS : Status
        data object ERROR : Status
    }

    /**
     * INVALID is the only case with data; showLearnMore defaults to false, so a caller must opt in
     * to offering that link.
     */
    sealed interface ExistingVelveRixStatus {
        data object REQUEST : ExistingVelveRixStatus
        data object PENDING : ExistingVelveRixStatus
        data object MANAGE : ExistingVelveRixStatus
        data class INVALID(val reason: VelveRixError, val showLearnMore: Boolean = false) : ExistingVelveRixStatus
    }

    /**
     * analyticsRes is an Int resource id, stored rather than resolved, so State needs no Context.
     */
    data class LearnMoreStatus(
        val analyticsRes: Int
    )

    data class DeepLinkState(
        val consignmentId: String,
        val notificationName: String,
        val isDeeplink: Boolean,
        val isRequested: Boolean
    ) {
        // hashCode and toString list the fields with notificationName last, unlike the constructor.
        override fun hashCode(): Int {
            // The data class's generated equals still compares all four fields, so equal instances
            // keep equal hash codes despite the reordering.
            var result = consignmentId.hashCode()
            result = result * 31 + isDeeplink.hashCode()
            result = result * 31 + isRequested.hashCode()
            return result * 31 + notificationName.hashCode()
        }

        override fun toString(): String =
            "DeepLinkState(consignmentId=$consignmentId, isDeeplink=$isDeeplink, isRequested=$isRequested, notificationName=$notificationName)"
    }

    /**
     * The getters are open, so a subclass can compute resource ids instead of using the
     * constructor values.
     */
    open class VelveRixError(
        private val iconRes: Int,
        private val titleRes: Int,
        private val descriptionRes: Int
    ) {
        open fun getIconRes(): Int = iconRes
        open fun getTitleRes(): Int = titleRes
        open fun getDescriptionRes(): Int = descriptionRes
    }

    /**
     * NotMatchedError and ForbiddenError are plain classes with identity equality, so two separate
     * instances of either are not equal, and neither are ErrorViewShown events holding them.
     */
    class NotMatchedError : VelveRixError(
        iconRes = R.drawable.ic_error_24dp,
        titleRes = R.string.atl_error_safe_drop_title_not_matched,
        descriptionRes = R.string.atl_error_safe_drop_description_not_matched
    )

    class ForbiddenError : VelveRixError(
        iconRes = R.drawable.ic_error_24dp,
        titleRes = R.string.atl_error_safe_drop_title_forbidden,
        descriptionRes = R.string.atl_error_safe_drop_description_forbidden
    )

    /**
     * UiEvent only groups the events: each nested type implements BaseUiEvent, not UiEvent.
     */
    interface UiEvent {
        data object BackToTrackClicked : BaseUiEvent

        data object CancelClicked : BaseUiEvent

        /**
         * Carries the toggle's new checked value rather than asking the handler to invert
         * isGlobalSettingChecked.
         */
        data class ChangeGlobalSettingToggle(val isChecked: Boolean) : BaseUiEvent

        data class ErrorViewShown(val error: VelveRixError) : BaseUiEvent

        data class LearnMoreClicked(
            val status: ExistingVelveRixStatus
        ) : BaseUiEvent

        data object LearnMoreHandled : BaseUiEvent

        data object ManageViewShown : BaseUiEvent

        data object PendingViewShown : BaseUiEvent

        data object RequestViewShown : BaseUiEvent

        data object SubmitClicked : BaseUiEvent
    }
}
