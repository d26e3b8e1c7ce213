/*
 * Holds the verify-mobile flow's state: three screen configurations, a pointer to the next one,
 * and a ui model holding the entered number and verified flag. Callers read fragmentConfiguration
 * after each step. That getter also updates currentState, to STARTED at capture and to FINISHED at
 * confirmation. Calling reset rebuilds the screens and returns the flow to INITIALIZED.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow

import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.verifymobile.R
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber
import au.com.zenroto.android.feature.verifymobile.ui.ProfileMobileCaptureFragment
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileConfirmationFragment
import au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileFragment
import toothpick.InjectConstructor

/**
 * Drives three screens in order: capture, verify, then confirmation. Setting mobileNumber and
 * setVerified move nextFragment forward, and getFragmentConfiguration returns it.
 */
@InjectConstructor
class VerifyMobileFlow (

    private val flowOptions: FlowOptions,
    private val sourceTrack: String? = null,
    private val getSourceTrack: ((screenSource: Int) -> String?)? = null
) : BaseFlowConfiguration(), VerifyMobileNumber {

    /**
     * Public and mutable. Neither initFlow nor reset touches it, so mobileNumber and verified
     * survive a reset.
     */
    var uiModel = VerifyMobileFlowUiModel()
    private lateinit var mobileCaptureFragment: FragmentConfiguration
    private lateinit var verifyMobileFragment: FragmentConfiguration
    private lateinit var confirmationFragment: FragmentConfiguration
    /**
     * Compared by equality against the three configurations. It starts at capture and moves
     * forward only through the two setters, until initFlow runs again.
     */
    private lateinit var nextFragment: FragmentConfiguration

    /**
     * Sets every lateinit field before any getter can read one; reading one earlier would throw.
     */
    init {
        initFlow()
    }

    override val fragmentConfiguration: FragmentConfiguration get() {
        // The verify screen matches neither branch, so currentState is left unchanged while it is
        // shown.
        when (nextFragment) {
            mobileCaptureFragment -> {
                currentState = Flow.FlowState.STARTED
            }
            confirmationFragment -> {
                currentState = Flow.FlowState.FINISHED
            }
        }
        return nextFragment
    }

    override var mobileNumber: String?
        get() = uiModel.mobileNumber
        set(value) {
            uiModel.mobileNumber = value
            // Any value, including null, advances to the verify screen; the number is not checked
            // here.
            nextFragment = verifyMobileFragment
        }

    override fun alreadyVerified() {
    }

    override fun setSMSCode(code: String?) {
    }

    /**
     * Builds new fragment instances on each call, so reset hands out fresh fragments. Each screen
     * gets a sourceTrack argument, which is null when the matching constructor value is absent.
     */
    fun initFlow() {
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
                // The route resource id is passed to getSourceTrack; when getSourceTrack is null
                // the bundle stores null.
                arguments = bundleOf("sourceTrack" to getSourceTrack?.invoke(R.string.feature_verify_mobile_profile_navigation_route))
            })
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .showActionBar(true)
            .showUpButton(true)
            .build()

        confirmationFragment = FragmentConfiguration.Builder()
            .fragment(ProfileVerifyMobileConfirmationFragment().apply {
                arguments = bundleOf("sourceTrack" to getSourceTrack?.invoke(R.string.feature_verify_mobile_profile_mobile_capture_navigation_route))
            })
            .showActionBar(true)
            .showUpButton(false)
            .clearBackStack(true)
            .build()

        nextFragment = mobileCaptureFragment
    }

    /**
     * True only before mobileNumber is set or after reset, the only times nextFragment points at
     * capture.
     */
    override val isFirstScreen: Boolean
        get() = nextFragment == mobileCaptureFragment

    override fun reset() {
        initFlow()
        // Runs after initFlow; the next fragmentConfiguration read moves it to STARTED, because
        // nextFragment is back at capture.
        currentState = Flow.FlowState.INITIALIZED
    }

    /**
     * Moves to confirmation whether verified is true or false, so a false result still ends the
     * flow on the next read.
     */
    override fun setVerified(verified: Boolean) {
        uiModel.verified = verified
        nextFragment = confirmationFragment
    }
}
