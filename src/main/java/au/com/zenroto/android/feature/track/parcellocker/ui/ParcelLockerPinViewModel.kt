/*
 * Builds the parcel locker PIN state on creation. It reads the source track, ID and PIN code from
 * saved state, wires the PIN and alert containers to the view model scope, and loads configuration
 * messages. When a customer number is stored, it then fetches the QR code and, if there is an ID,
 * the locker instructions on the IO dispatcher.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.parcellocker.data.SecureLockerManager
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinUiContainer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ParcelLockerPinViewModel(
    savedState: SavedStateHandle
) : BaseViewModel() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var secureLockerManager: SecureLockerManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    val pinUiContainer: ParcelLockerPinUiContainer

    val alertUiContainer: UiAlertUiContainer

    init {
        val sourceTrack: String? = savedState["sourceTrack"]

        val pinProvider =
            ParcelLockerAnalyticsManager(sourceTrack, application, analyticsManager)

        // Both containers receive viewModelScope, the scope that ends when this view model is
        // cleared.
        pinUiContainer = ParcelLockerPinUiContainer(
            trackManager,
            secureLockerManager,
            qrCodeUtil,
            pinProvider,
            viewModelScope
        )

        alertUiContainer = UiAlertUiContainer(
            viewModelScope
        )

        // Subscribes to UI events before any of the data loading below starts.
        pinUiContainer.subscribeToUiEvents()

        //get config messages first
        alertUiContainer.getConfigurationMessages()

        // With no stored customer number, neither the QR code nor the locker instructions are
        // requested.
        credentialStore.getCustNr()?.let { customerNo ->
            val id: String? = savedState["id"]
            val pinCode: String? = savedState["pinCode"]
            viewModelScope.launch(ioDispatcher) {
                // collect() suspends until the QR code flow completes, so the instruction request
                // starts only afterwards.
                pinUiContainer.getQrCodeFromConsignmentId(id, pinCode, customerNo).collect()
                // Skipped when id is null or when no instruction flow is returned.
                id?.let { pinUiContainer.getSecureLockerInstruction(it)?.collect() }
            }
        }
    }
}
