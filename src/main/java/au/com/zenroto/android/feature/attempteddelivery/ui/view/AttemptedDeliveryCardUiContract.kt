package au.com.zenroto.android.feature.attempteddelivery.ui.view

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableUiContract
import au.com.zenroto.android.feature.track.model.Consignment

/**
 * MVI UI Contract for the Attempted Delivery card feature.
 *
 * State fields control button visibility:
 * - [showCollectionDetails]: Displays the collection centre details button
 * - [showAttemptedDeliveryPhoto]: Displays the attempted delivery photo button
 * - [drawableCard]: State of the enclosing track detail card
 */
interface AttemptedDeliveryCardUiContract : UnidirectionalContract<BaseUiEvent, AttemptedDeliveryCardUiContract.State> {
    /**
     * The defaults give a loading card with no buttons, not visible, and no consignment or WCID.
     * The view reads only drawableCard and the two show flags. The isShowing flags are separate
     * from the show flags and are not read by the view.
     */
    data class State(
        val drawableCard: GenericTrackDetailDrawableUiContract.State =
            GenericTrackDetailDrawableUiContract.State(isLoading = true),
        val showCollectionDetails: Boolean = false,
        val showAttemptedDeliveryPhoto: Boolean = false,
        /** Whether the card is visible */
        val isVisible: Boolean = false,
        /** The consignment for the currently displayed WCID */
        val consignment: Consignment? = null,
        /** The currently displayed WCID */
        val wcid: String? = null,
        /** Whether collection centre details are being shown */
        val isShowingCollectionDetails: Boolean = false,
        /** Whether the attempted delivery photo is being shown */
        val isShowingAttemptedDeliveryPhoto: Boolean = false,
        /** Whether the learn more screen is being shown */
        val isShowingLearnMore: Boolean = false
    ) : BaseState

    /**
     * Each event is a data object with no payload, so handlers match on type alone and each event
     * has a single instance.
     */
    interface UiEvent {
        /** User clicked the "Learn more" button next to the attempted delivery photo button */
        data object OnAttemptedDeliveryLearnMoreClicked : BaseUiEvent

        /** User tapped the Attempted Delivery Photo button */
        data object OnAttemptedDeliveryPhotoClicked : BaseUiEvent

        /** User tapped the location details button */
        data object OnLocationDetailsClicked : BaseUiEvent

        /** Navigation has been handled */
        data object OnNavigationHandled : BaseUiEvent
    }
}
