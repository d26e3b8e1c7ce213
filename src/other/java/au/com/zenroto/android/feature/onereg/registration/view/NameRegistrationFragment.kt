/*
 * Collects a first and last name as one step of a registration flow. Both fields are prefilled
 * from the current RegistrationFlow's registrationDetails. Pressing next validates both fields,
 * and only when neither is empty are the names stored through setName and dispatchManager moved to
 * the next step.
 */
package au.com.zenroto.android.feature.onereg.registration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.view.getAlphanumericTextWatcher
import au.com.zenroto.android.feature.onereg.databinding.FragmentRegistrationNameBinding
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow
import com.jakewharton.rxbinding4.view.clicks
import unnamed.bindingLifecycle

class NameRegistrationFragment : BaseDispatchFragment() {

    private var binding: FragmentRegistrationNameBinding by bindingLifecycle<FragmentRegistrationNameBinding>()
    override fun getAnalyticsTrackRes(): Int {
        return R.string.analytics_registration_name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These watchers are attached before the prefill below, so the prefilled names also pass
        // through them.
        binding.firstNameEditText.addTextChangedListener(binding.firstNameEditText.getAlphanumericTextWatcher())
        binding.lastNameEditText.addTextChangedListener(binding.lastNameEditText.getAlphanumericTextWatcher())

        // Both errors are assigned on every click before the check, so both messages can show at
        // once. For example, an empty first name with last name "Smith" shows the first-name
        // error, clears any last-name error and does not advance.
        binding.nextBtn.clicks().subscribe {
            binding.firstNameEditTextLayout.error =
                    if (binding.firstNameEditText.text.toString().isEmpty())
                        getString(R.string.registration_name_firstname_error) else
                        null

            binding.lastNameEditTextLayout.error =
                    if (binding.lastNameEditText.text.toString().isEmpty())
                        getString(R.string.registration_name_lastname_error) else
                        null

            // A null error on both layouts is the pass condition. The cast assumes the current
            // flow is a RegistrationFlow and throws ClassCastException if it is not.
            if (binding.firstNameEditTextLayout.error == null &&
                    binding.lastNameEditTextLayout.error == null) {
                (dispatchManager.obtainCurrentFlow() as RegistrationFlow).setName(binding.firstNameEditText.text.toString(),
                        binding.lastNameEditText.text.toString())
                dispatchManager.next()
            }
        }

        // Prefills from the flow's registrationDetails, so any names already held there reappear
        // in the fields.
        binding.firstNameEditText.setText((dispatchManager.obtainCurrentFlow() as RegistrationFlow).registrationDetails.firstName)
        binding.lastNameEditText.setText((dispatchManager.obtainCurrentFlow() as RegistrationFlow).registrationDetails.lastName)

    }

}
