/*
 * Collects the user's mobile number, checks it, stores it on the current VerifyMobileFlow and
 * moves the flow on. On first start it connects a Google API client with the Credentials API and,
 * if the fragment is still active, opens the phone-number hint picker. A picked number comes back
 * through onActivityResult, is written into the field and is submitted at once. Typed numbers are
 * submitted from the button or the keyboard's Next action, and both routes go through
 * submitMobileNumber. The hintRequested and active flags together stop the picker from opening
 * twice or after the fragment has paused.
 */
package au.com.zenroto.android.feature.verifymobile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.helper.GoogleApiClientHelper
import au.com.zenroto.android.feature.base.animation.transition.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.animation.transition.inflateMoveTransition
import au.com.zenroto.android.feature.verifymobile.databinding.FragmentMobileCaptureBinding
import au.com.zenroto.android.feature.verifymobile.flow.VerifyMobileFlow
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.editorActions
import timber.log.Timber
import unnamed.bindingLifecycle
import java.util.regex.Pattern
import javax.inject.Inject

class ProfileMobileCaptureFragment : BaseDispatchFragment(), TransitionSharedElementsProvider {

    private companion object {
        /**
         * Request code for the hint picker; onActivityResult matches it to recognise the picker's
         * result.
         */
        const val HINT_REQUEST_CODE = 2
    }

    // International prefixes that are rewritten to the local leading zero
    private val mobilePrefixPatterns = arrayOf(
            "^\\+61",
            "^61"
    )

    @Inject
    lateinit var imm: InputMethodManager
    @Inject
    lateinit var googleApiClientHelper: GoogleApiClientHelper

    /**
     * Set just before the picker is launched and checked in onStart, so the picker is offered at
     * most once per fragment instance. It is also written into saved state.
     */
    private var hintRequested = false
    /**
     * True from onStart until onPause. The asynchronous connect callback reads it, so a client
     * that connects after the fragment has paused opens no picker.
     */
    private var active = false

    private var binding by bindingLifecycle<FragmentMobileCaptureBinding>()
    private val hintDisplayedKey = "hintDisplayed"

    override val analyticsTrackRes: Int = R.string.analytics_pl_onboarding_mobile_entry
    /**
     * The content view is the view that moves in the shared-element transition.
     */
    override fun getSharedElements(): Array<View> {
        return arrayOf(binding.contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = inflateMoveTransition(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMobileCaptureBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun onResume() {
        super.onResume()
        binding.verifyMobileNumberEdittext.apply {
            // Puts the caret after any existing text; a null text gives position 0.
            setSelection(text?.length ?: 0)
            requestFocus()
        }
        imm.showSoftInput(binding.verifyMobileNumberEdittext, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before calling super so that the value is part of the saved bundle.
        outState.putBoolean(hintDisplayedKey, hintRequested)

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Once a hint has been requested, later starts skip connecting the client entirely.
        if (!hintRequested) {
            active = true

            activity?.apply {
                googleApiClientHelper.with(this).addAPIs(Auth.CREDENTIALS_API).connect()
                        .subscribe({
                            if (active) {
                                // Set before the launch attempt, so even a failed send is not
                                // retried on the next start.
                                hintRequested = true
                                val hintRequest = HintRequest.Builder()
                                        .setPhoneNumberIdentifierSupported(true)
                                        .build()

                                try {
                                    val intent = Auth.CredentialsApi.getHintPickerIntent(
                                            it,
                                            hintRequest)
                                    // Called on the fragment, not the activity, so the result
                                    // reaches this fragment's onActivityResult with
                                    // HINT_REQUEST_CODE.
                                    this@ProfileMobileCaptureFragment.startIntentSenderForResult(
                                            intent.intentSender,
                                            HINT_REQUEST_CODE,
                                            null,
                                            0,
                                            0,
                                            0,
                                            null
                                    )
                                } catch (ex: IntentSender.SendIntentException) {
                                    Timber.e(ex)
                                }
                            }
                        },
                                { Timber.e(it) })
            }
        }
    }

    private fun submitMobileNumber() {
        // Spaces are removed before the prefixes are rewritten. For example, "+61 412 345 678"
        // becomes "+61412345678", then "0412345678".
        var number = binding.verifyMobileNumberEdittext.text.toString().replace(" ", "")

        // Both patterns are anchored and applied in order. After "+61" has become "0", the "^61"
        // pattern no longer matches, so "0412..." is left unchanged.
        mobilePrefixPatterns.forEach {
            number = Regex(it).replace(number, "0")
        }

        // A valid result is exactly ten digits beginning with 04, such as "0412345678".
        // "041234567" (nine digits) fails.
        if (!Pattern.matches("^04\\d{8}$", number)) {
            binding.verifyNumberLayout.error = getString(R.string.verify_mobile_mobile_number_error)
            // Blanking the number sends the branch below down the invalid path.
            number = ""
        } else {
            binding.verifyNumberLayout.error = null
        }

        if (number.isNotBlank()) {
            (dispatchManager.obtainCurrentFlow() as VerifyMobileFlow).apply {
                mobileNumber = number
            }
            // The number is stored before advancing so that the next step can read it from the
            // flow.
            dispatchManager.next()
            with(imm) {
                hideSoftInputFromWindow(binding.verifyNumberBtn.windowToken, 0)
            }
        } else {
            // Invalid input only records an analytics state. The field error set above is what the
            // user sees.
            trackState(R.string.analytics_alert, R.string.analytics_pl_onboarding_invalid_mobile)
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        view?.apply {
            with(binding.verifyNumberBtn) {
                clicks()
                        .subscribe {
                            submitMobileNumber()
                        }
            }

            with(binding.verifyMobileNumberEdittext) {
                // Only the Next action is passed on. callOnClick triggers the button's click
                // stream, so validation runs through the same path as a tap.
                editorActions { it == EditorInfo.IME_ACTION_NEXT }
                        .subscribe {
                            binding.verifyNumberBtn.callOnClick()
                        }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave the field untouched.
        if (requestCode == HINT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The credential id has "+61" replaced with "0" anywhere in the string, not only at
            // the start. If there is no data or credential, the field is set to null text.
            binding.verifyMobileNumberEdittext.setText(
                data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                        ?.id?.replace("+61", "0")
            )

            // Submits straight away; a picked number that fails validation shows the field error
            // instead of advancing.
            submitMobileNumber()
        }
    }
}
