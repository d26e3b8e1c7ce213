package au.com.zenroto.android.feature.smartmessage.ui.view

import android.view.View
import au.com.zenroto.android.feature.smartmessage.databinding.ViewItemSmartMessageBinding
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Provides hook to show/hide the view if the image does not load
 */
class SmartMessageImageListener(private val binding: ViewItemSmartMessageBinding) :
    ImageRequest.Listener {
    /**
     * The item view hides the group just before starting the load. Only this callback makes it
     * visible again.
     */
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        binding.group.visibility = View.VISIBLE
    }

    /**
     * A failed load keeps the group hidden, so no empty image area is shown.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        binding.group.visibility = View.GONE
    }
}
