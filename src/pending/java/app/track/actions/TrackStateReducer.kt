/*
 * Maps one input to a result picked by index. The results are type tests and id reads on offline
 * operations and consignments, and copies of VelveRixPreferenceContract, PhotoViewContract,
 * DeliveryPreferencesContract and TopAppBarUiContract states. Index 24 looks up a title for a
 * screen name. Each branch casts its input to the type it expects, so an input of the wrong type
 * throws ClassCastException.
 */
package app.track.actions

import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesContract
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.OfflineOperation
import au.com.zenroto.android.feature.track.model.Operation

class TrackStateReducer(
    val index: Int
) : (Any) -> Any? {

    override fun invoke(state: Any): Any? = when (index) {
        0 -> state is OfflineAddConsignment
        1 -> state as OfflineAddConsignment
        // This expects the OfflineAddConsignment that index 0 tests for; any other input throws.
        2 -> OfflineConsignment.from(state as OfflineAddConsignment)
        // Indexes 3 and 6 run the same test.
        3 -> state is OfflineDeleteConsignment
        4 -> (state as Operation).id
        5 -> (state as Consignment).id
        6 -> state is OfflineDeleteConsignment
        // Index 7 closes the dialog but leaves showConfirmation as it was, while index 9 clears
        // that flag too.
        7 -> (state as VelveRixPreferenceContract.State).copy(showDialog = false, pendingOption = null)
        8 -> (state as VelveRixPreferenceContract.State).copy(showConfirmation = true)
        9 -> (state as VelveRixPreferenceContract.State).copy(
            showDialog = false,
            pendingOption = null,
            showConfirmation = false
        )
        10 -> (state as VelveRixPreferenceContract.State).copy(commonState = CommonState.None)
        // Indexes 11 and 12 give the same Loading state.
        11 -> (state as VelveRixPreferenceContract.State).copy(commonState = CommonState.Loading)
        12 -> (state as VelveRixPreferenceContract.State).copy(commonState = CommonState.Loading)
        // These indexes ignore the input and do no cast, so any input returns Unit.
        13, 14, 15, 16, 17 -> Unit
        18 -> {
            val photoState = state as PhotoViewContract.State
            // Offer a retry only when the previous load ended in an error state
            photoState.copy(
                downloadResult = null,
                showRetry = photoState.hasLoadError && photoState.commonState is CommonState.Error,
                commonState = CommonState.None
            )
        }
        19 -> (state as PhotoViewContract.State).copy(commonState = CommonState.None)
        20 -> (state as PhotoViewContract.State).copy(
            downloadResult = null,
            isDownloading = false,
            commonState = CommonState.None
        )
        // Unlike index 20, this leaves commonState unchanged and also clears downloadedUri.
        21 -> (state as PhotoViewContract.State).copy(
            downloadResult = ImageDownloadHelper.DownLoadResultState.Error,
            isDownloading = false,
            downloadedUri = null
        )
        22 -> (state as PhotoViewContract.State).copy(isDownloading = true)
        // This sets hasLoadError together with an Error commonState. That pair is what makes index
        // 18 set showRetry to true; after index 19 or 20 resets commonState, index 18 gives false.
        23 -> (state as PhotoViewContract.State).copy(
            hasLoadError = true,
            commonState = CommonState.Error(ErrorState.GenericErrorBlocking)
        )
        // Title string resource for the given screen name, 0 when unknown
        24 -> when (state as String) {
            "Settings" -> 2132018279
            "ChooseVelveRix" -> 2132018288
            else -> 0
        }
        25 -> state is OfflineOperation
        26 -> DeliveryPreferencesContract.State.withCommonState(
            state as DeliveryPreferencesContract.State,
            CommonState.Loading
        )
        27 -> {
            val topBarState = state as TopAppBarUiContract.State
            // A null backTarget closes the screen. Any other value sets navigateBack and leaves
            // closeScreen as it was.
            if (topBarState.backTarget == null) {
                topBarState.copy(closeScreen = true)
            } else {
                topBarState.copy(navigateBack = true)
            }
        }
        // Index 28 swaps navigateBack for the exit dialog. Every index above 28, and every
        // negative one, hides the dialog and clears closeScreen.
        28 -> (state as TopAppBarUiContract.State).copy(navigateBack = false, showExitDialog = true)
        else -> (state as TopAppBarUiContract.State).copy(showExitDialog = false, closeScreen = false)
    }
}
