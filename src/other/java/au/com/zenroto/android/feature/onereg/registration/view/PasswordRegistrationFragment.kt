/*
 * Builds the password step of registration. onViewCreated creates four rule views and puts them in
 * the rules container: a length of 8 to 20, a digit, an uppercase letter and a lowercase letter.
 * Each text change re-runs every rule against the whole password. The next button and the next
 * editor action both call submit, which only reads the rules' valid flags. validationViews is
 * assigned in onViewCreated, so submit depends on that having run first.
 */
package au.com.zenroto.android.feature.onereg.registration.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.inputfilter.PasswordInputFilter
import au.com.zenroto.android.feature.base.view.APInlineValidationView
import au.com.zenroto.android.feature.onereg.databinding.FragmentRegistrationPasswordBinding
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import javax.inject.Inject
import unnamed.BindingLifecycles

/**
 * Allows the user to create their account's password. This view also
 * checks for password validity and shows validation views accordingly.
 */
open class PasswordRegistrationFragment : BaseDispatchFragment() {

    /**
     * Receives each focus gain and loss of the password field, forwarded by the subscription set
     * up in onViewCreated.
     */
    @Inject
    lateinit var onFocusChangeListener: View.OnFocusChangeListener

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    var binding: FragmentRegistrationPasswordBinding by BindingLifecycles.bindingLifecycle(this)
    lateinit var validationViews: List<APInlineValidationView>

    open fun submit() {

        val password = binding.passwordEditText.text.toString()

        // Uses the flags left by the last validate call rather than re-testing the text; for
        // example "abcdefg1" leaves the uppercase rule invalid, so the error shows and the flow is
        // not advanced.
        if (validationViews.any { !it.valid }) {
            binding.passwordEditTextLayout.error = getString(R.string.registration_password_validation_fail)
            return
        }

        // Clears an error left by an earlier failed attempt.
        binding.passwordEditTextLayout.error = null
        (dispatchManager.obtainCurrentFlow() as RegistrationFlow).setPassword(password)
        // The password is stored in the flow before advancing, so it is set by the time the
        // dispatch manager moves on.
        dispatchManager.next()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Empties the container first so it holds only the four views created below.
            binding.rulesContainer.removeAllViews()

            // Create a view for every password validation rule.
            // This views will reflect if the user provided password is valid or not.
            val ruleViews = listOf(
                APInlineValidationView(it).apply {
                    // The range is inclusive: 8 and 20 characters pass, while 7 or 21 fail.
                    applyRule(R.string.registration_password_validation_character_amount) { password ->
                        password.length in 8..20
                    }
                },
                APInlineValidationView(it).apply {
                    applyRule(R.string.registration_password_validation_number) { password ->
                        password.contains(Regex(".*[0-9].*"))
                    }
                },
                APInlineValidationView(it).apply {
                    // The classes [A-Z] and [a-z] match only unaccented Latin letters, so an
                    // accented capital alone does not meet this rule.
                    applyRule(R.string.registration_password_validation_uppercase_letter) { password ->
                        password.contains(Regex(".*[A-Z].*"))
                    }
                },
                APInlineValidationView(it).apply {
                    applyRule(R.string.registration_password_validation_lowercase_letter) { password ->
                        password.contains(Regex(".*[a-z].*"))
                    }
                })

            validationViews = ruleViews

            // Add every rule view to the rules container so their content is displayed to the user.
            validationViews.forEach { binding.rulesContainer.addView(it) }
        }

        // Update every inline validation view every time the password EditText emits a CharSequence.
        binding.passwordEditText
                .textChanges()
                .subscribe { password ->
                    validationViews.forEach { it.validate(password.toString()) }
                }

        // Submit when the keyboard's editor action 5 (next) is triggered on the EditText field.
        binding.passwordEditText
                .editorActions { it == 5 }
                .subscribe {
                    submit()
                }

        // This subscription is disposed when the lifecycle reaches ON_STOP.
        autoDisposable(binding.passwordEditText.focusChanges(), Lifecycle.Event.ON_STOP)
                .subscribe { hasFocus ->
                    onFocusChangeListener.onFocusChange(binding.passwordEditText, hasFocus)
                }

        // Replaces any filters already set on the field with just PasswordInputFilter.
        binding.passwordEditText.filters = arrayOf(PasswordInputFilter())
        binding.passwordEditText.setOnPasteListener {
            // Acts on a paste only while the field masks its text with a password transformation.
            if (binding.passwordEditText.transformationMethod is PasswordTransformationMethod) {
                binding.passwordEditTextLayout.k()
            }
        }

        binding.nextBtn.clicks()
                .subscribe {
                    submit()
                }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment attaches the returned root to its container.
        binding = FragmentRegistrationPasswordBinding.inflate(inflater)
        return binding.root
    }

}
