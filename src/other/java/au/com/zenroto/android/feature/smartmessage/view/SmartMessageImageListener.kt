/*
 * Coil request listener that logs how an image load ended and, on failure, collapses the smart
 * message card's media area through the binding it was given; start and cancel are ignored.
 */
package au.com.zenroto.android.feature.smartmessage.view

import androidx.core.view.isGone
import au.com.zenroto.android.feature.smartmessage.databinding.ViewItemSmartMessageBinding
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import timber.log.Timber

class SmartMessageImageListener(private val  binding: ViewItemSmartMessageBinding): ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(
        request: ImageRequest,
        result: ErrorResult
    ) {
        Timber.d("Smart message image failed to load")
        // Both views are hidden so a failed load leaves no empty space. The item view attaches
        // this listener only for the static image case.
        binding.smartMessageImage.isGone = true
        binding.smartMessageLottieViews.isGone = true
    }

    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult
    ) {
        Timber.d("Smart message image successfully loaded")
    }
}
