package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.model.EvidenceResponse

import javax.inject.Inject

internal class DigitalIdViewModel : BaseViewModel() {

    @Inject lateinit var verifyResultLiveData: StateLiveData<EvidenceResponse>
    @Inject lateinit var cardNumberRequiredLiveData: StateLiveData<CardNumberFieldState>
    @Inject lateinit var licenceTooltipLiveData: StateLiveData<Boolean>
    @Inject lateinit var appConfigManager: ILocalAppConfigManager
    @Inject lateinit var tooltipDialogLiveData: EventLiveData<List<TooltipContentData>>
    lateinit var state: State
    @Inject lateinit var evManager: EVManager

    init {
        // Initial state: the card number field starts enabled with its tooltip off, and the
        // licence tooltip starts hidden.
        val fieldRequired = CardNumberFieldState(true, false)
        cardNumberRequiredLiveData.setValue(fieldRequired)
        licenceTooltipLiveData.setValue(false)
    }
}
