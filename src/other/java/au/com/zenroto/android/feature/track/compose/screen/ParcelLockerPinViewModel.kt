/*
 * Backs the parcel locker PIN screen by building a PIN UI container and an alert container from
 * injected services and the saved navigation arguments. On creation it subscribes both containers.
 * If an access token is stored, it then loads the QR codes and, only after that finishes, the
 * secure locker instructions, all on the IO dispatcher and tied to the view model's lifecycle.
 */
package au.com.zenroto.android.feature.track.compose.screen

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.compose.widget.UiAlertUiContainer
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.track.service.SecureLockerManager
import au.com.zenroto.android.feature.track.service.TrackManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * View model of the parcel locker PIN screen, which shows the PIN QR codes
 * and the secure locker instructions.
 */
class ParcelLockerPinViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var secureLockerManager: SecureLockerManager

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * The analytics wrapper takes "sourceTrack" from the saved state, so it receives null when
     * that argument was not passed.
     */
    val pinUiContainer = ParcelLockerPinUiContainer(
        trackManager = trackManager,
        secureLockerManager = secureLockerManager,
        qrCodeUtil = qrCodeUtil,
        analyticsManager = ParcelLockerAnalyticsManager(
            sourceTrack = savedState["sourceTrack"],
            application = application,
            analyticsManager = analyticsManager
        ),
        coroutineScope = viewModelScope
    )

    val alertUiContainer = UiAlertUiContainer(viewModelScope)

    init {
        pinUiContainer.subscribeToUiEvents()
        alertUiContainer.setupUiAlertView()

        // Without an access token nothing is loaded, and the containers keep whatever state they
        // start with.
        val apcn = credentialStore.accessToken
        if (apcn != null) {
            val myPostId = savedState.get<String>("id")
            val myPostPin = savedState.get<String>("pinCode")
            // Show the QR codes first, then follow the secure locker instructions
            viewModelScope.launch(ioDispatcher) {
                // The collect() call with no action runs the flow to completion, so the
                // instruction request below starts only after the QR code flow ends.
                pinUiContainer.getQrCodeFromConsignmentId(myPostId, myPostPin, apcn).collect()

                // The id and PIN may be null for the QR request, but the instruction lookup needs
                // a non-null id.
                if (myPostId != null) {
                    // Nothing is collected when this returns null.
                    pinUiContainer.getSecureLockerInstruction(myPostId)?.collect()
                }
            }
        }
    }
}
