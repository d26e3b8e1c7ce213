/*
 * Builds a reducer that starts loading a photo: invoke copies the state with the new URL, caption,
 * message and delete-confirmation flag, and sets isLoading to true.
 */
package app.compose.photo

import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract

class PhotoViewReducer(
    val canDelete: Boolean,
    val container: PhotoViewContainer,
    val url: String,
    val caption: String,
    val message: String,
    val enabled: Boolean,
) : Function1<PhotoViewContract.State, PhotoViewContract.State> {
    /**
     * canDownloadImage needs both canDelete and a non-null imageDownloadHelper on the container.
     */
    override fun invoke(previousState: PhotoViewContract.State) = previousState.copy(
        fileUrl = url,
        isLoading = true,
        caption = caption,
        message = message,
        confirmDeleteEnabled = enabled,
        canDownloadImage = canDelete && container.imageDownloadHelper != null,
    )
}
