/*
 * Runs a one-screen password reset flow on top of the registration flow. Injection calls initFlow,
 * which builds a single configuration around a PasswordResetFragment and returns it from
 * getFragmentConfiguration. The fragment's new password goes through submitPassword, which pairs
 * it with the stored token for the inherited listener. Messages passed to
 * displayPasswordChangeError appear under the fragment's password input.
 */
package au.com.zenroto.android.feature.passwordmanagement.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow
import au.com.zenroto.android.feature.onereg.registration.view.PasswordRegistrationFragment
import au.com.zenroto.android.feature.passwordmanagement.PasswordResetActivity
import au.com.zenroto.android.feature.passwordmanagement.PasswordResetFragment

import javax.inject.Inject

import toothpick.InjectConstructor

@PasswordResetActivity.PasswordResetFlowScopeAnnotation
@InjectConstructor
class PasswordResetFlow : RegistrationFlow() {
    private lateinit var nextFragment: FragmentConfiguration
    private lateinit var passwordResetFragment: PasswordResetFragment
    private lateinit var passwordFragment: FragmentConfiguration
    /**
     * Starts empty, and submitPassword sends whatever value it holds at that moment, so set it
     * before any submission.
     */
    var token = ""

    /**
     * Casts the reset fragment to reach its password input layout. It needs initFlow to have run
     * first, because the lateinit field throws if it is read before then.
     */
    fun displayPasswordChangeError(error: String) {
        (passwordResetFragment as PasswordRegistrationFragment).binding.passwordInputLayout.error = error
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    override fun getFragmentConfiguration(): FragmentConfiguration {
        return nextFragment
    }

    /**
     * Always true, because the reset screen is the only screen in this flow.
     */
    override fun isFirstScreen(): Boolean {
        return true
    }

    fun submitPassword(password: String)
    {
        listener.onSubmitPassword(token, password)
    }

    /**
     * Runs as an injection method, so the configuration exists before getFragmentConfiguration is
     * first called.
     */
    @Inject
    override fun initFlow() {
        passwordResetFragment = PasswordResetFragment()
        passwordFragment = FragmentConfiguration.Builder()
            .fragment(passwordResetFragment)
            .showActionBar(true)
            .showUpButton(false)
            .setFlowViewModel(passwordFlowViewModel)
            .screenTitle(R.string.reset_password_title)
            .clearBackStack(true)
            .build()
        nextFragment = passwordFragment
    }
}
