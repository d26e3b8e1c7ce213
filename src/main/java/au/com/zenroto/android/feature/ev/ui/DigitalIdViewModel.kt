/*
 * Holds the state of the digital ID screen and publishes the document verification outcome through
 * injected live data. verifyDocument hands a block to verifyResultLiveData.loadWith together with
 * viewModelScope. Inside that block, the two known EVManager failures become ordinary responses,
 * so observers receive them as results. The card number field and licence tooltip live data get
 * their starting values when the view model is constructed.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.EvidenceSuccessResponse
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

internal class DigitalIdViewModel : BaseViewModel() {

    @Inject lateinit var verifyResultLiveData: StateLiveData<EvidenceResponse>
    @Inject lateinit var cardNumberRequiredLiveData: StateLiveData<CardNumberFieldState>
    @Inject lateinit var licenceTooltipLiveData: StateLiveData<Boolean>
    @Inject lateinit var appConfigManager: ILocalAppConfigManager
    /**
     * Carries lists of the same page type that TooltipDialog's adapter displays.
     */
    @Inject lateinit var tooltipDialogLiveData: EventLiveData<List<TooltipContentData>>
    var state: State? = null
    @Inject lateinit var evManager: EVManager

    init {
        val fieldRequired = CardNumberFieldState(true, false)
        cardNumberRequiredLiveData.setValue(fieldRequired)
        licenceTooltipLiveData.setValue(false)
    }

    /**
     * Sends the evidence and publishes the outcome on verifyResultLiveData: a success, or the
     * failure response the service answered with. Any other error is posted as the live data's
     * error state.
     */
    fun verifyDocument(evidenceRequest: EvidenceRequest) {
        verifyResultLiveData.loadWith(viewModelScope) {
            try {
                // The manager's return value is not used. Reaching the next line means the call
                // did not throw, so a fresh success response is emitted.
                evManager.verifyDocument(evidenceRequest)
                EvidenceSuccessResponse()
            } catch (e: EVManager.InvalidDataException) {
                e.response
            } catch (e: EVManager.MaximumAttemptsException) {
                e.response
            }
        }
    }
}
