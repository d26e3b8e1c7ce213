package au.com.zenroto.android.feature.verifymobile.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts

import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.helper.GoogleApiClientHelper
import au.com.zenroto.android.feature.base.ui.animation.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.ui.animation.inflateMoveTransition
import au.com.zenroto.android.feature.verifymobile.ui.databinding.FragmentMobileCaptureBinding
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlow

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions

import java.util.regex.Pattern

import javax.inject.Inject

class ProfileMobileCaptureFragment : BaseDispatchFragment(), TransitionSharedElementsProvider {

    @Inject
    lateinit var googleApiClientHelper: GoogleApiClientHelper

    @Inject
    lateinit var imm: InputMethodManager

    /**
     * Gates the hint request in onAttach and is saved under hintDisplayedKey.
     */
    internal var hintRequested: Boolean = false
    private var binding: FragmentMobileCaptureBinding by bindingLifecycle()

    override fun getSharedElements() = arrayOf<View>(binding.verifyMobileLabel)

    companion object {
        // Country prefixes replaced by a leading "0". Both are anchored, so only the start of the
        // input changes.
        private val phoneNumberPatterns = arrayOf("^\\+61", "^61")
    }

    private val hintDisplayedKey = "hintDisplayed"

    override val analyticsTrackRes: Int get() = R.string.analytics_profile_mobile

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result launcher is registered here because it must be registered before the fragment
        // is created.
        if (!hintRequested) {
            val signInClient = Identity.getSignInClient(requireContext());
            val phoneNumberSelector =
                registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                    if (result != null && result.resultCode == Activity.RESULT_OK && result.data != null) {
                        // use the result.data to get the phone number
                        val phoneNumber = signInClient.getPhoneNumberFromIntent(result.data!!)
                        // A null number leaves the field unchanged.
                        phoneNumber?.let {
                            binding.mobileEdittext.setText(phoneNumber)
                        }
                    }
                }
            // Any exception is swallowed; the user can still type the number by hand.
            try {
                val request = GetPhoneNumberHintIntentRequest.builder().build()
                signInClient.getPhoneNumberHintIntent(request)
                    .addOnSuccessListener { pendingIntent ->
                        // launch the hint UI
                        phoneNumberSelector.launch(
                            IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                        )
                    }
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMobileCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        view?.let {

            binding.button.clicks().subscribe { submitPhoneNumber() }

            // The keyboard's Done action goes through the same path as tapping the button.
            binding.mobileEdittext.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_DONE }
                .subscribe { binding.button.callOnClick() }

        }
    }

    override fun onResume() {
        super.onResume()
        // Puts the cursor after any prefilled text, or at 0 when the text is null.
        binding.mobileEdittext.setSelection(binding.mobileEdittext.text?.length ?: 0)
        binding.mobileEdittext.requestFocus()
        imm.showSoftInput(binding.mobileEdittext, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun submitPhoneNumber() {
        var input = binding.mobileEdittext.text.toString()
        var mobileNumber = ""
        // Spaces go first so the anchored prefixes see the real start, e.g. "+61 412 345 678" ->
        // "+61412345678" -> "0412345678".
        input = input.replace(" ", "")
        phoneNumberPatterns.forEach {
            val regex = Regex(it)
            input = input.replace(regex, replacement = "0")
        }

        // Accepts exactly ten digits starting with 04, e.g. "0412345678".
        if (!Pattern.matches("^04\\d{8}$", input)) {
            binding.mobileTextinput.error = getString(R.string.invalid_mobile_number)
        } else {
            binding.mobileTextinput.error = null
            mobileNumber = input
        }
        // mobileNumber stays empty when validation fails, so only a valid number advances.
        if (!mobileNumber.isBlank()) {
            // Throws if the current flow is not a VerifyMobileFlow.
            val verifyMobileFlow = dispatchManager.obtainCurrentFlow() as VerifyMobileFlow

            verifyMobileFlow.mobileNumber = mobileNumber
            dispatchManager.next()
            imm.hideSoftInputFromWindow(binding.button.windowToken, 0)
        } else {
            // An invalid entry records analytics state instead of moving on.
            trackState(R.string.analytics_state_checkout, R.string.analytics_state_mobile)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(hintDisplayedKey, hintRequested)
        super.onSaveInstanceState(outState)
    }
}
