/*
 * Defines the photo viewer's immutable state and the events its screen can send.
 * PhotoViewContainer answers each event by copying State with changed fields, and the UI sends the
 * UiEvent objects through dispatch.
 */
package au.com.zenroto.android.feature.base.ui.compose.photo

import android.graphics.Bitmap
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper.DownLoadResultState
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent

object PhotoViewContract {
    /**
     * timeStamp is raw text that the container formats into formattedDate after an image loads.
     * downLoadResultState and isGivePermissionOpen together drive the storage permission dialog.
     */
    data class State(
        val url: String,
        val isInitialised: Boolean,
        val bitmap: Bitmap?,
        val formattedDate: String?,
        val timeStamp: String?,
        val articleId: String,
        val canRotate: Boolean,
        val canDownload: Boolean,
        val downLoadResultState: DownLoadResultState?,
        val isGivePermissionOpen: Boolean,
        val hasPermissionError: SecurityException?,
        val hasImageLoadFailed: Boolean,
        val shouldRetry: Boolean,
        val commonState: CommonState
    ) : BaseState

    object UiEvent {
        /**
         * This is the only event that carries data: the loaded bitmap becomes State.bitmap and
         * makes download possible.
         */
        data class OnImageLoadSuccess(val bitmap: Bitmap) : BaseUiEvent
        data object OnImageLoadError : BaseUiEvent
        data object OnDownloadClicked : BaseUiEvent
        data object OnPermissionGrantFailed : BaseUiEvent
        data object OnDismissPermissionSettingDialog : BaseUiEvent
        data object OpenPermissionSettings : BaseUiEvent
        data object OnRotationClicked : BaseUiEvent
    }
}
