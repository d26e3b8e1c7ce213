/*
 * Drives the photo viewer's state: handleUiEvent turns each BaseUiEvent into a copy of
 * PhotoViewContract.State through updateState, starting from an empty, uninitialised state. A
 * loaded bitmap makes download possible through the optional ImageDownloadHelper. A non-success
 * download result is stored and raises the permission-dialog flag, which later dismiss or settings
 * events lower again. Image-load failures are sent to the analytics tracker through afterUiEvent,
 * the destroy event asks the helper to delete its internal image, and unmatched events are
 * ignored.
 */
package au.com.zenroto.android.feature.base.ui.compose.photo

import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper.DownLoadResultState
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseAnalyticsTracker
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import kotlinx.coroutines.CoroutineScope
import toothpick.InjectConstructor

/**
 * imageDownloadHelper is nullable, so when it is absent both downloading and the destroy-time
 * cleanup are skipped without error.
 */
@InjectConstructor
class PhotoViewContainer(
    val imageDownloadHelper: ImageDownloadHelper?,
    val dateUtil: DateUtil,
    val photoViewAnalyticsManager: BaseAnalyticsTracker,
    val coroutineScope: CoroutineScope,
) : UiContainer<BaseUiEvent, PhotoViewContract.State>(
    initialState = PhotoViewContract.State(
        url = "",
        isInitialised = false,
        bitmap = null,
        formattedDate = null,
        articleId = "",
        timeStamp = null,
        canRotate = false,
        canDownload = false,
        downLoadResultState = null,
        isGivePermissionOpen = false,
        hasPermissionError = null,
        hasImageLoadFailed = false,
        shouldRetry = false,
        commonState = CommonState.None
    )
), UnidirectionalContract<BaseUiEvent, PhotoViewContract.State> {
    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Accepts any object, not just BaseUiEvent, so it can also carry the TrackImageLoadError
     * payload built in the image-error branch.
     */
    override fun afterUiEvent(it: Any) {
        photoViewAnalyticsManager.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> updateState {
                copy(commonState = CommonState.None)
            }

            is PhotoViewContract.UiEvent.OnRotationClicked -> updateState {
                // Each click flips canRotate, so false becomes true and then false again, and each
                // click also clears shouldRetry.
                copy(canRotate = !canRotate, shouldRetry = false)
            }

            is PhotoViewContract.UiEvent.OnDismissPermissionSettingDialog -> {
                updateState {
                    copy(downLoadResultState = null, isGivePermissionOpen = false)
                }
            }

            is PhotoViewContract.UiEvent.OnDownloadClicked -> {
                // Nothing happens until OnImageLoadSuccess has stored a bitmap; the article id
                // goes along with the bitmap to the helper.
                state.value.bitmap?.let {
                    imageDownloadHelper?.download(
                        it, state.value.articleId
                    ) { result ->
                        if (result != DownLoadResultState.Success) {
                            // A Success result leaves the state untouched. Any other result is
                            // stored and opens the dialog flag, and StoragePermissionDialog
                            // renders it only for PermissionDenied.
                            updateState {
                                copy(
                                    downLoadResultState = result,
                                    isGivePermissionOpen = true,
                                )
                            }
                        }
                    }
                }
            }

            PhotoViewContract.UiEvent.OnPermissionGrantFailed -> {
                updateState {
                    // Records the denial without touching isGivePermissionOpen.
                    copy(downLoadResultState = DownLoadResultState.PermissionDenied)
                }
            }

            PhotoViewContract.UiEvent.OpenPermissionSettings -> {
                // Lowers the dialog flag but keeps downLoadResultState, unlike the dismiss event,
                // which clears both.
                updateState {
                    copy(isGivePermissionOpen = false)
                }
            }

            is PhotoViewContract.UiEvent.OnImageLoadSuccess -> {
                // A date is formatted only when timeStamp is non-null; otherwise formattedDate
                // keeps its previous value.
                state.value.timeStamp?.let {
                    val timeStamp = dateUtil.formatOffSetDate(
                        offsetDatetime = it, dateFormat = "h:mma, EEEE d MMM"
                    )
                    updateState {
                        copy(
                            formattedDate = timeStamp,
                        )
                    }
                }
                // This runs whether or not a timestamp exists: it stores the bitmap and clears any
                // earlier failure and retry flags.
                updateState {
                    copy(
                        bitmap = uiEvent.bitmap,
                        hasImageLoadFailed = false,
                        shouldRetry = false
                    )
                }
            }

            is PhotoViewContract.UiEvent.OnImageLoadError -> {
                // The error is tracked before the state changes, and both flags are set to true
                // until a later successful load clears them.
                afterUiEvent(TrackImageLoadError(state.value.articleId))
                updateState {
                    copy(
                        hasImageLoadFailed = true,
                        shouldRetry = true
                    )
                }
            }

            LifecycleUiEvent.OnDestroy -> {
                // Cleanup happens only on this lifecycle event and is skipped when no helper was
                // injected.
                imageDownloadHelper?.deleteInternalImage()
            }

            else -> Unit
        }
    }

    /**
     * Analytics payload for a failed image load; it carries only the article id taken from the
     * current state.
     */
    data class TrackImageLoadError(
        val articleId: String,
    )
}
