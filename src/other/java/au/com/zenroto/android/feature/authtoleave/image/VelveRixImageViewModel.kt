package au.com.zenroto.android.feature.authtoleave.image

import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.microservice.safedropimage.model.VelveRixImage
import javax.inject.Inject

/**
 * Exposes an article's safe drop image as injected state live data. Each fetched result is wrapped
 * in a SingleUseWrapper. Both injected members must be set before getVelveRixImageDetails runs.
 */
class VelveRixImageViewModel : BaseViewModel() {

    @Inject
    lateinit var velveRixImage: StateLiveData<SingleUseWrapper<VelveRixImage>>

    @Inject
    lateinit var velveRixImageManager: VelveRixImageManager

    fun getVelveRixImageDetails(articleId: String?) {
        // The loading block is given viewModelScope. A null image returned by the manager is still
        // wrapped and delivered.
        velveRixImage.loadWith(viewModelScope) {
            val response = velveRixImageManager.fetchVelveRixImage(articleId)
            SingleUseWrapper(response)
        }
    }
}
