/*
 * Runs the parcel locker PIN screen. Its state holds access codes paired with QR bitmaps, the
 * selected pager page, a help dialog flag, a loading state and locker instruction text. QrCodeFlow
 * turns a consignment stream into states carrying one QR code per access code.
 * SecureLockerInstructionFlow turns the same kind of stream into locker instructions, looked up by
 * the consignment's awaiting-collection work centre. Private helpers fold loading results into
 * state through reduceState, and UI events toggle the help dialog or send analytics.
 */
package au.com.zenroto.android.feature.track.compose.screen

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.CommonState
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.SecureLockerInstruction
import au.com.zenroto.android.feature.track.service.SecureLockerManager
import au.com.zenroto.android.feature.track.service.TrackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParcelLockerPinUiContainer(
    val trackManager: TrackManager,
    val secureLockerManager: SecureLockerManager,
    val qrCodeUtil: QRCodeUtil,
    val analyticsManager: ParcelLockerAnalyticsManager,
    val coroutineScope: CoroutineScope
) : UiContainer<Any, ParcelLockerPinScreenContract.State>(
    ParcelLockerPinScreenContract.State(emptyList())
), ParcelLockerPinScreenContract {
    override val scope: CoroutineScope get() = coroutineScope

    /**
     * Carries whether the locker instruction loaded; only the analytics branch of onEventReceived
     * handles it.
     */
    data class TrackSecureParcelLockerPageLoad(val hasInstruction: Boolean)

    /**
     * Cold flow: each collect collects upstream again and emits one state per consignment, so QR
     * bitmaps are regenerated for every consignment received.
     */
    class QrCodeFlow(
        private val upstream: Flow<Consignment>,
        private val consignmentId: String?,
        private val container: ParcelLockerPinUiContainer,
        private val pin: String
    ) : Flow<ParcelLockerPinScreenContract.State> {
        override suspend fun collect(collector: FlowCollector<ParcelLockerPinScreenContract.State>) {
            upstream.collect { consignment ->
                // Without access codes on the consignment, the given id is shown as the only code
                val accessCodes = if (consignment.accessCodes.isEmpty() && consignmentId != null) {
                    listOf(consignmentId)
                } else {
                    consignment.accessCodes
                }
                // Writes the codes with null bitmaps straight into the container state before the
                // bitmaps below are generated; only the later emit carries the bitmaps.
                container.reduceState { copy(codeWithQrCode = accessCodes.map { Pair(it, null) }) }
                val codesWithBitmaps = accessCodes.map { accessCode ->
                    val qrCodeContents =
                        container.qrCodeUtil.generateMyPostIdWithPIN(pin, accessCode)
                    val qrCode = container.qrCodeUtil.generateQRCodeBitmap(qrCodeContents)
                    Pair(accessCode, qrCode)
                }

                // For example, codes [A, B, C] with id B give page 1. A null id or an id missing
                // from the list gives -1, which falls back to page 0.
                val selectedCodeIndex = consignmentId?.let { accessCodes.indexOf(it) } ?: -1
                val effectiveCodeIndex = if (selectedCodeIndex == -1) 0 else selectedCodeIndex

                // The emitted State is built fresh, so fields other than codes and page take their
                // default values rather than the container's current ones.
                collector.emit(
                    ParcelLockerPinScreenContract.State(
                        codeWithQrCode = codesWithBitmaps,
                        selectedPagerIndex = effectiveCodeIndex
                    )
                )
            }
        }
    }

    /**
     * Emits null when the consignment has no awaiting-collection work centre. Otherwise it reads
     * secureLockerService.value again for each consignment and emits that service's instruction.
     */
    class SecureLockerInstructionFlow(
        private val upstream: Flow<Consignment>,
        private val container: ParcelLockerPinUiContainer,
    ) : Flow<SecureLockerInstruction?> {
        override suspend fun collect(collector: FlowCollector<SecureLockerInstruction?>) {
            upstream.collect { consignment ->
                val secureLockerWorkCentreId = consignment.awaitingCollectionWorkCentreId
                val secureLockerInstructions = if (secureLockerWorkCentreId == null) null
                else container.secureLockerManager.secureLockerService.value
                    .getSecureLockerInstruction(secureLockerWorkCentreId)

                collector.emit(secureLockerInstructions)
            }
        }
    }

    /**
     * The shared properties map is cleared on every call, so a page-load value never leaks into
     * later events. Event types not matched below cause only that clear.
     */
    override fun onEventReceived(it: Any) = with(analyticsManager) {
        properties.clear()
        if (it is ParcelLockerPinScreenContract.UiEvent.OnPagerSwiped) {
            analyticsManager.trackActionPage(
                application.getString(openEventResId),
                R.string.analytics_gesture,
                R.string.analytics_swipe
            )
        } else if (it is ParcelLockerPinScreenContract.UiEvent.OnHelpButtonClicked) {
            analyticsManager.trackActionPage(
                application.getString(openEventResId),
                R.string.analytics_view_access_code
            )
        } else if (it is TrackSecureParcelLockerPageLoad) {
            val key = application.getString(R.string.analytics_secure_parcel_locker)
            val value =
                application.getString(if (it.hasInstruction) R.string.yes else R.string.no)
            // For example, a successful load stores the secure parcel locker label mapped to the
            // "yes" string before the page is tracked.
            properties[key] = value
            analyticsManager.trackPageWithData(screenName, properties, openEventResId)
        }
    }

    /**
     * Only the help dialog events change state here; OnPagerSwiped and all other events are
     * ignored.
     */
    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is ParcelLockerPinScreenContract.UiEvent.OnHelpButtonClicked -> reduceState {
                copy(
                    showHelpDialog = true
                )
            }
            is ParcelLockerPinScreenContract.UiEvent.CloseHelpDialog -> reduceState {
                copy(
                    showHelpDialog = false
                )
            }
        }
    }


    private fun startQrCodeLoading() = reduceState {
        copy(commonState = CommonState.Loading)
    }

    // Takes the emitted codes and page, keeping the rest of the current state
    private fun finishQrCodeLoading(state: ParcelLockerPinScreenContract.State) = reduceState {
        copy(
            codeWithQrCode = state.codeWithQrCode,
            selectedPagerIndex = state.selectedPagerIndex,
            commonState = CommonState.None
        )
    }

    /**
     * hasInstruction is true whenever no error is given, even if the instruction emitted was null.
     */
    private fun onSecureLockerPageCompleted(error: Throwable?) =
        onEventReceived(TrackSecureParcelLockerPageLoad(error == null))

    /**
     * Only the instruction's text is kept; a null instruction clears it.
     */
    private fun onSecureLockerInstructionLoaded(instruction: SecureLockerInstruction?) = reduceState {
        copy(secureLockerInstruction = instruction?.instructions)
    }

    private fun onSecureLockerInstructionFailed() = reduceState {
        copy(secureLockerInstruction = null)
    }
}
