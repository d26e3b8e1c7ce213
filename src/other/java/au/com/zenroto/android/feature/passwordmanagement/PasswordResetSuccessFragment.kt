/*
 * Shows the final screen of a password reset. It inflates a confirmation layout, sets its text to
 * the reset success message and hides the up button. Pressing the proceed button closes the whole
 * hosting activity.
 */
package au.com.zenroto.android.feature.passwordmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.baseactivity.databinding.FragmentFlowConfirmationBinding

import unnamed.BindingLifecycles

class PasswordResetSuccessFragment : KBaseFragment() {

    private var binding: FragmentFlowConfirmationBinding by BindingLifecycles.bindingLifecycle(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlowConfirmationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled(false)

        binding.confirmationText.setText(R.string.reset_password_success_confirmation)
        val clickListener = View.OnClickListener {
            // Finishing the activity, not popping the fragment, leaves every screen hosted by that
            // activity at once.
            requireActivity().finish()
        }
        binding.proceedButton.setOnClickListener(clickListener)
    }
}
