/*
 * Drives a three-step sign-up of password, name and then terms screens, collecting answers into
 * the injected RegistrationDetails. initFlow builds one fragment configuration per step and points
 * nextFragment at the password step. Each setter stores its input, prepares the next step's
 * subtitle or progress and moves nextFragment forward, and getFragmentConfiguration then returns
 * that step. setEmail feeds the password screen, and submitRegistration hands the email and
 * details to the injected listener.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import android.content.Context
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails
import au.com.zenroto.android.feature.onereg.registration.view.NameRegistrationFragment
import au.com.zenroto.android.feature.onereg.registration.view.PasswordRegistrationFragment
import au.com.zenroto.android.feature.onereg.registration.view.TermsAndConditionsRegistrationFragment
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
open class RegistrationFlow : BaseFlowConfiguration() {
    @Inject
    lateinit var registrationDetails: RegistrationDetails

    @Inject
    lateinit var listener: OnSubmitListener
    @Inject
    lateinit var context: Context

    @RegistrationSourceTrack
    @Inject
    lateinit var sourceTrack: String

    private lateinit var passwordFragment: BaseFlowConfiguration.FragmentConfiguration
    private lateinit var nameFragment: BaseFlowConfiguration.FragmentConfiguration
    private lateinit var termsAndConditionsFragment: BaseFlowConfiguration.FragmentConfiguration
    /**
     * The step that getFragmentConfiguration returns; it is set only by initFlow, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var nextFragment: BaseFlowConfiguration.FragmentConfiguration

    internal var passwordFlowViewModel = RegistrationFlowUiModel()
    private var nameFlowViewModel = RegistrationFlowUiModel()
    private var termsAndConditionsFlowViewModel = RegistrationFlowUiModel()

    /**
     * Kept outside RegistrationDetails, so reset leaves it unchanged.
     */
    var email: String = ""

    override fun getFragmentConfiguration(): BaseFlowConfiguration.FragmentConfiguration {
        return nextFragment
    }

    /**
     * True only while the flow sits on the password step, as after initFlow, reset or a back
     * action that returns there.
     */
    override fun isFirstScreen(): Boolean {
        return nextFragment == passwordFragment
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    /**
     * The UI models are replaced before initFlow, so the rebuilt configurations hold fresh models
     * rather than the old progress and subtitles.
     */
    override fun reset() {
        registrationDetails = RegistrationDetails()
        passwordFlowViewModel = RegistrationFlowUiModel()
        nameFlowViewModel = RegistrationFlowUiModel()
        termsAndConditionsFlowViewModel = RegistrationFlowUiModel()
        initFlow()
    }

    /**
     * Method injection runs this after field injection, so context is ready for building the
     * analytics tracks.
     */
    @Inject
    open fun initFlow() {
        passwordFragment = BaseFlowConfiguration.FragmentConfiguration.Builder()
            .fragment(PasswordRegistrationFragment())
            .showActionBar(true)
            .showUpButton(false)
            .screenTitle(R.string.registration_password_title)
            .clearBackStack(true)
            .setFlowViewModel(passwordFlowViewModel)
            .build()

        // Each later screen gets a sourceTrack argument built from the registration string and the
        // previous step's analytics string.
        val nameFragmentTrack = AnalyticsUtil.buildSourceTrack(
            context, R.string.analytics_registration, R.string.analytics_registration_password
        )

        nameFragment = BaseFlowConfiguration.FragmentConfiguration.Builder()
            .fragment(
                NameRegistrationFragment().apply {
                arguments = bundleOf(
                    "sourceTrack" to nameFragmentTrack
                )}
            )
            .showActionBar(true)
            .showUpButton(true)
            .screenTitle(R.string.registration_name_title)
            .clearBackStack(false)
            .setFlowViewModel(nameFlowViewModel)
            .build()

        val termsFragmentTrack = AnalyticsUtil.buildSourceTrack(
            context, R.string.analytics_registration, R.string.analytics_registration_name
        )

        termsAndConditionsFragment = BaseFlowConfiguration.FragmentConfiguration.Builder()
            .fragment(TermsAndConditionsRegistrationFragment().apply {
                arguments = bundleOf(
                    "sourceTrack" to termsFragmentTrack
                )
            })
            .showActionBar(true)
            .showUpButton(true)
            .screenTitle(R.string.registration_terms_and_condition_title)
            .setFlowViewModel(termsAndConditionsFlowViewModel)
            .build()

        nextFragment = passwordFragment
    }

    /**
     * Moves from name to terms. A full run sets progress to 25, 50 and 75 through setEmail,
     * setPassword and this method.
     */
    fun setName(firstName: String, lastName: String) {
        registrationDetails.setFirstName(firstName)
        registrationDetails.setLastName(lastName)

        nextFragment = termsAndConditionsFragment
        termsAndConditionsFlowViewModel.progress = 75
    }

    /**
     * Moves from password to name, filling that screen's subtitle and setting its progress to 50
     * before it is shown.
     */
    fun setPassword(password: String) {
        registrationDetails.setPassword(password)

        nameFlowViewModel.subtitle = context.getString(R.string.registration_name_subtitle)
        nameFlowViewModel.progress = 50

        nextFragment = nameFragment
    }

    /**
     * The terms list is set only when accepted, so declining leaves any earlier value in place.
     */
    fun acceptTermsAndMarketing(acceptTerms: Boolean, acceptMarketing: Boolean) {
        if (acceptTerms) {
            registrationDetails.setTermsAndConditions(listOf("MYPST", "MYDEL"))
        }
        // Stored as the string "true" or "false".
        registrationDetails.setMarketingInfoAccepted(acceptMarketing.toString())
    }

    fun submitRegistration(){
        listener.onSubmit(email, registrationDetails)
    }

    /**
     * Progress defaults to 25 for the password step; the email is kept for submitRegistration and
     * also shown as the password screen's subtitle.
     */
    fun setEmail(email: String, progress: Int = 25) {
        this.email = email
        passwordFlowViewModel.subtitle = email
        passwordFlowViewModel.progress = progress
    }

    /**
     * Implemented by the activity bound in RegistrationActivityModule; onSubmit receives the
     * values passed by submitRegistration.
     */
    interface OnSubmitListener {
        fun onSubmit(email: String, data: RegistrationDetails)
        fun onSubmitPassword(token: String, password: String)
    }
}
