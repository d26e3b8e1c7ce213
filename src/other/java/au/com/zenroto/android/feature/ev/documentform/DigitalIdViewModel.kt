/*
 * Verifies a digital ID document through EVManager's digitalIdService and turns the HTTP outcome
 * into an EvidenceResponse. It also holds the injected LiveData that the document form observes:
 * card number field state, the licence tooltip flag, tooltip dialog pages and the verify result.
 */
package au.com.zenroto.android.feature.ev.documentform

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.EvidenceSuccessResponse
import au.com.zenroto.android.feature.ev.service.DigitalIdResponseHelper
import au.com.zenroto.android.feature.ev.service.EVManager
import javax.inject.Inject

class DigitalIdViewModel() : BaseViewModel() {

    @Inject
    lateinit var evManager: EVManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var digitalIdResponseHelper: DigitalIdResponseHelper

    @Inject
    lateinit var cardNumberRequiredLiveData: StateLiveData<CardNumberFieldState>

    @Inject
    lateinit var licenceTooltipLiveData: StateLiveData<Boolean>

    @Inject
    lateinit var tooltipDialogLiveData: EventLiveData<List<TooltipContentData>>

    @Inject
    lateinit var verifyResultLiveData: StateLiveData<EvidenceResponse>

    var state: State? = null


    init {
        cardNumberRequiredLiveData.value = CardNumberFieldState(true, false)
        licenceTooltipLiveData.value = false
    }

    /**
     * Status 204 maps to EvidenceSuccessResponse. For 400 and 403, the error body text, or null
     * when there is none, goes to the helper's verify-error or lock-error parser. Any other status
     * throws HttpCodeException with that code, so a 500 leaves the method as an exception that is
     * not caught here. Only NoContentException is caught.
     */
    suspend fun verifyDocument(evidenceRequest: EvidenceRequest): EvidenceResponse{
        return try {
            evManager.digitalIdService.verifyDocument(evidenceRequest).let {
                when(it.code()){
                    204 -> EvidenceSuccessResponse()
                    400 -> digitalIdResponseHelper.parseVerifyError(it.errorBody()?.string())
                    403 -> digitalIdResponseHelper.parseLockError(it.errorBody()?.string())
                    else -> throw HttpCodeException(it.code())
                }
            }
        } catch (e: NoContentException){
            // An empty response body counts as a successful verification
            return EvidenceSuccessResponse()
        }
    }
}
