/*
 * Drives the parcel locker PIN screen state: it turns a consignment, or a fallback MyPost ID, into
 * access codes paired with QR bitmaps, loads secure locker instructions for the consignment's
 * collection work centre, and toggles a help dialog. Both loaders return cold flows that write
 * into the shared State through updateState as they emit, so nothing changes until a caller
 * collects them. Analytics go through afterUiEvent, which clears the shared params map before each
 * event; the instruction loader reports its page load there when its flow completes.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui.screen

import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.model.SecureLockerInstruction
import au.com.zenroto.android.feature.track.parcellocker.data.SecureLockerManager
import au.com.zenroto.android.feature.track.parcellocker.ui.ParcelLockerAnalyticsManager
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract.State
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

/**
 * Starts with an empty code list, so the pager has nothing to show until a QR flow emits.
 */
class ParcelLockerPinUiContainer(
    private val trackManager: TrackManager,
    private val secureLockerManager: SecureLockerManager,
    private val qrCodeUtil: QRCodeUtil,
    private val analyticsManager: ParcelLockerAnalyticsManager,
    override val scope: CoroutineScope
) : UiContainer<Any, ParcelLockerPinContract.State>(ParcelLockerPinContract.State(codeWithQrCode = emptyList())),
    ParcelLockerPinContract {

    /**
     * Only the help dialog events change state here; any other event, such as a pager swipe, is
     * ignored.
     */
    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is UiEvent.OnHelpButtonClicked -> updateState { copy(showHelpDialog = true) }
            is UiEvent.CloseHelpDialog -> updateState { copy(showHelpDialog = false) }
        }
    }

    /**
     * Uses only the first consignment emitted for the ID; a consignment with no
     * awaiting-collection work centre maps to null, which clears the instruction in state, and any
     * exception also leaves it null.
     */
    fun getSecureLockerInstruction(consignmentId: String) =
        trackManager.emptyObservable(consignmentId)
            .firstElement()
            .toObservable()
            .asFlow()
            .map { consignment ->
                consignment.awaitingCollectionWorkCentreId?.let {
                    secureLockerManager.secureLockerService.getSecureLockerInstruction(it)
                }
            }
            .onCompletion {
                // The flag is true whenever the flow ended without an exception, so a consignment
                // with no work centre still reports true.
                afterUiEvent(TrackSecureParcelLockerPageLoad(it == null))
            }
            .onEach {
                updateState {
                    copy(secureLockerInstruction = it?.instructions)
                }
            }
            .catch { updateState { copy(secureLockerInstruction = null) } }

    /**
     * With a null consignmentId, the flow emits one state built from the MyPost ID alone, or an
     * empty code list when that is null too.
     */
    fun getQrCodeFromConsignmentId(consignmentId: String?, myPostId: String?, pin: String?) =
        (consignmentId
            ?.let { id ->
                trackManager.emptyObservable(id)
                    .firstElement()
                    .toObservable()
                    .asFlow()
                    .map { consignment ->
                        // Fall back to the MyPost ID when the consignment has no access codes
                        val accessCode = consignment
                            .accessCodes
                            ?.filterNotNull()
                            ?.takeIf { it.isNotEmpty() } ?: myPostId?.let { listOf(it) } ?: listOf()

                        // Codes are published with null bitmaps first, so the pager can list them
                        // before the bitmaps exist.
                        updateState {
                            copy(codeWithQrCode = accessCode.map { it to null }.toList())
                        }

                        val accessCodeWithQrCode = accessCode.map {
                            // Each bitmap encodes the code combined with the PIN, so changing
                            // either one changes the QR image.
                            val myPostIdWithPin = qrCodeUtil.generateMyPostIdWithPIN(pin, it)
                            it to qrCodeUtil.generateQRCodeBitmap(myPostIdWithPin)
                        }

                        // Example: codes [A, B] with myPostId B select page 1; if myPostId is null
                        // or not in the list, indexOf gives -1 and the pager starts at page 0.
                        val index = accessCode.indexOf(myPostId).let { index ->
                            if (index == -1) {
                                0
                            } else {
                                index
                            }
                        }

                        // This State is only a carrier. The onEach below copies just its codes and
                        // index onto the live state, so instructions and the help dialog flag are
                        // kept.
                        return@map State(codeWithQrCode = accessCodeWithQrCode, selectedPagerIndex = index)
                    }
            } ?: run {
            val accessCodeWithQrCode =
                myPostId?.let {
                    val myPostIdWithPin =
                        qrCodeUtil.generateMyPostIdWithPIN(pin, myPostId)
                    listOf(myPostId to qrCodeUtil.generateQRCodeBitmap(myPostIdWithPin))
                } ?: listOf()
            flowOf(State(codeWithQrCode = accessCodeWithQrCode))
        }).onStart { updateState { copy(commonState = CommonState.Loading) } }
            .onEach { state ->
                updateState {
                    // Resetting to CommonState.None on each emission ends the Loading state set in
                    // onStart.
                    copy(
                        codeWithQrCode = state.codeWithQrCode,
                        selectedPagerIndex = state.selectedPagerIndex,
                        commonState = CommonState.None
                    )
                }
            }

    override fun afterUiEvent(uiEvent: Any) {
        // Clearing first keeps an earlier page-load entry from being sent with later events.
        analyticsManager.params.clear()
        when (uiEvent) {
            is UiEvent.OnPagerSwiped -> {
                analyticsManager.analyticsManager.trackNamedAction(
                    analyticsManager.application.getString(analyticsManager.titleResId),
                    R.string.aus_analytics_action_1st_level,
                    R.string.aus_analytics_action_2nd_level_featured_item_link
                )
            }
            is UiEvent.OnHelpButtonClicked -> {
                analyticsManager.analyticsManager.trackNamedAction(
                    analyticsManager.application.getString(analyticsManager.titleResId),
                    R.string.aus_analytics_action_audit
                )
            }
            is TrackSecureParcelLockerPageLoad -> {
                // Stores a yes or no string under the instruction key, then sends it with the page
                // state.
                analyticsManager.params.put(
                    analyticsManager.application.getString(R.string.analytics_secure_parcel_locker_instruction),
                    if (uiEvent.hasInstruction) {
                        analyticsManager.application.getString(R.string.yes_instructions)
                    } else {
                        analyticsManager.application.getString(R.string.no_instructions)
                    }
                )
                analyticsManager.analyticsManager.trackNamedStateWithData(
                    analyticsManager.sourceTrack,
                    analyticsManager.params as Map<String, Any>,
                    analyticsManager.titleResId
                )
            }
        }
    }

    /**
     * Raised only inside getSecureLockerInstruction and handed straight to afterUiEvent, so
     * handleUiEvent never sees it.
     */
    data class TrackSecureParcelLockerPageLoad(val hasInstruction: Boolean)
}
