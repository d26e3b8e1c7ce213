/*
 * Password entry screen for the reset flow. It reuses the registration password form, blocks
 * submission while any validation view is failing, and otherwise hands the typed password to
 * PasswordResetFlow. Typing clears any error shown on the input.
 */
package au.com.zenroto.android.feature.passwordmanagement

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.registration.view.PasswordRegistrationFragment
import au.com.zenroto.android.feature.passwordmanagement.flow.PasswordResetFlow

import com.jakewharton.rxbinding4.widget.textChanges

class PasswordResetFragment: PasswordRegistrationFragment() {

    override fun submit() {
        val password: String = binding.passwordEditText.text.toString()

        // One failing rule is enough to block submission, and the password is then never sent to
        // the flow.
        var hasFailedValidation = validationViews.any { !it.valid }

        if(hasFailedValidation) {
            binding.passwordInputLayout.error =
                getString(R.string.registration_password_validation_fail)
        } else {
            binding.passwordInputLayout.error = null
            (dispatchManager.obtainCurrentFlow() as PasswordResetFlow).submitPassword(password)
        }
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textUniquePasswordHint.visibility = View.VISIBLE
        // Clears the error on every text change, including one shown by
        // displayPasswordChangeError.
        binding.passwordEditText.textChanges().subscribe {
            binding.passwordInputLayout.error = null
        }
    }
}
