/*
 * Runs a three-screen mobile verification sequence: number capture, code entry, then confirmation.
 * initFlow builds each screen's configuration, and nextFragment points at the screen the host
 * should show next. setMobileNumber and setVerified move that pointer forward.
 * getFragmentConfiguration returns it and sets currentState to STARTED on the capture screen and
 * to FINISHED on confirmation. reset rebuilds every screen and puts the state back to INITIALIZED.
 */
package au.com.zenroto.android.feature.verifymobile.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.verifymobile.ProfileMobileCaptureFragment
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileConfirmationFragment
import au.com.zenroto.android.feature.verifymobile.ProfileVerifyMobileFragment
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber
import toothpick.InjectConstructor

@InjectConstructor
class VerifyMobileFlow(
    private val flowOptions: FlowOptions,
    private val sourceTrack: String? = null,
    private val getSourceTrack: ((Int) -> String?)? = null
) : BaseFlowConfiguration(), VerifyMobileNumber {

    private lateinit var mobileCaptureFragment: FragmentConfiguration
    private lateinit var verifyMobileFragment: FragmentConfiguration
    private lateinit var confirmationFragment: FragmentConfiguration
    /**
     * This is the only pointer the host reads. Only initFlow, setMobileNumber and setVerified
     * change it.
     */
    private lateinit var nextFragment: FragmentConfiguration

    /**
     * initFlow and reset never replace this model, so an entered number and the verified flag
     * survive a reset.
     */
    var uiModel = VerifyMobileFlowUiModel()

    init {
        // Runs at construction so all four lateinit fields are set before any override can read
        // them. Reading one unset would throw UninitializedPropertyAccessException.
        initFlow()
    }

    fun initFlow() {
        // Each call creates new fragment instances, so a reset gives fresh screens rather than
        // reusing earlier ones. The up button follows flowOptions.backButtonOnFirstScreen because
        // this is the first screen.
        mobileCaptureFragment = FragmentConfiguration.Builder()
            .fragment(ProfileMobileCaptureFragment().apply {
                arguments = bundleOf("sourceTrack" to sourceTrack)
            })
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .showUpButton(flowOptions.backButtonOnFirstScreen)
            .clearBackStack(true)
            .build()

        verifyMobileFragment = FragmentConfiguration.Builder()
            .fragment(ProfileVerifyMobileFragment().apply {
                // getSourceTrack is called here, when initFlow runs, not when the screen is shown.
                // If it is null, the bundle carries a null sourceTrack.
                arguments = bundleOf("sourceTrack" to getSourceTrack?.invoke(R.string.analytics_pl_onboarding_mobile_entry))
            })
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .showActionBar(true)
            .showUpButton(true)
            .build()

        confirmationFragment = FragmentConfiguration.Builder()
            .fragment(ProfileVerifyMobileConfirmationFragment().apply {
                arguments = bundleOf("sourceTrack" to getSourceTrack?.invoke(R.string.analytics_pl_onboarding_mobile_code_entry))
            })
            .showActionBar(true)
            .showUpButton(false)
            .clearBackStack(true)
            .build()

        nextFragment = mobileCaptureFragment
    }

    override fun onBackAction() {
        BackActionHelper.onBackAction(this)
    }

    override fun reset() {
        initFlow()
        currentState = FlowState.INITIALIZED
    }

    /**
     * Screens are matched against the held configurations. For example, after setMobileNumber this
     * returns verifyMobileFragment and leaves currentState unchanged, so it stays STARTED from the
     * earlier call.
     */
    override fun getFragmentConfiguration() = nextFragment.also {
        when (it) {
            mobileCaptureFragment -> currentState = FlowState.STARTED
            confirmationFragment -> currentState = FlowState.FINISHED
        }
    }

    /**
     * True until setMobileNumber is called, and true again after reset.
     */
    override fun isFirstScreen() = nextFragment == mobileCaptureFragment

    override fun setMobileNumber(mobileNumber: String) {
        uiModel.mobileNumber = mobileNumber
        nextFragment = verifyMobileFragment
    }

    override fun getMobileNumber(): String? {
        return uiModel.mobileNumber
    }

    override fun setSMSCode(code: String) {
    }

    /**
     * The flow moves to confirmation whether verified is true or false; the flag is only recorded
     * in uiModel.
     */
    override fun setVerified(verified: Boolean) {
        uiModel.verified = verified
        nextFragment = confirmationFragment
    }

    override fun alreadyVerified() {
    }
}
