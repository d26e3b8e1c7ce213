/*
 * Sets up the mobile-verification screen when the view model is created. The init block reads all
 * three injected fields, so injection must finish before this class's init runs, which means it
 * has to happen in the superclass constructor. The top bar subscribes to its events and takes this
 * step's configuration. The verification container subscribes, gets the formatted phone number in
 * its state and then requests a code.
 */
package au.com.zenroto.android.feature.solriria.verifymobile

import android.telephony.PhoneNumberUtils
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer
import javax.inject.Inject

class VerifyMobileViewModel : BaseViewModel() {

    @Inject
    lateinit var topAppBarContainer: TopAppBarUiContainer

    @Inject
    lateinit var uiContainer: VerifyMobileUiContainer

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    init {
        topAppBarContainer.subscribeToUiEvents()
        // When no configuration is found for this step, the top bar keeps its current state.
        solriRiaFlowManager.findStepConfiguration(Screen.VerifyMobile)
            ?.let { configuration ->
                topAppBarContainer.updateState { copyWith(configuration) }
            }

        uiContainer.subscribeToUiEvents()
        val phoneNumber = uiContainer.solriRiaRepository.phoneNumber
        // Shown in Australian format when a number is known
        val formattedNumber = if (!phoneNumber.isNullOrBlank()) {
            PhoneNumberUtils.formatNumber(phoneNumber, "AU")
        } else {
            "unknown"
        }
        uiContainer.updateState {
            copy(phoneNumber = formattedNumber)
        }
        // The code is requested only after the number is in state, so the screen already shows it
        // when sending starts.
        uiContainer.sendCode(false)
    }
}
