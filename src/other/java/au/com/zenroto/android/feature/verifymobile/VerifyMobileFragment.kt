/*
 * Drives SMS verification of a mobile number inside a parent fragment that implements
 * VerifyMobileNumber. When its view is created it asks the server to text a code to the parent's
 * number. Each PIN reported by PinView, whether typed or filled in by SmsListener, is submitted
 * straight away. Success and the special server answers go back to the parent as mobileVerified or
 * alreadyVerified; other failures go to genericErrorConsumer, tagged with a ZenroToAPIType that
 * onActivityResult later uses to repeat the same call. onAttach must set listener before
 * onViewCreated reads it.
 */
package au.com.zenroto.android.feature.verifymobile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StringRes

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.bindingLifecycle
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.net.service.Errors
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.pin.view.PinView
import au.com.zenroto.android.feature.verifymobile.databinding.VerifyMobileNumberBinding
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber
import au.com.zenroto.android.feature.verifymobile.service.SmsListener
import au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.service.dto.VerifyPinErrorBody
import au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper

import com.jakewharton.rxbinding4.view.clicks

import java.util.Locale

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class VerifyMobileFragment : KBaseFragment(), PinView.PinChangeListener {

    @Inject
    lateinit var appSignatureHelper: AppSignatureHelper

    /**
     * Parent fragment listener
     */
    lateinit var listener: VerifyMobileNumber

    /**
     * Verify Mobile Number service manager
     */
    @Inject
    lateinit var evManager: VerifyMobileNumberManager

    /**
     * Input Method Manager
     */
    @Inject
    lateinit var imm: InputMethodManager

    /**
     * Flag for determining if the resend code function was pressed
     * This determines if the user should be informed that an sms was sent
     */
    private var resendRequested = false

    /**
     * The mobile number
     */
    private var mobileNumber: String? = null

    /**
     * Web browser launcher
     */
    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Assigned in onCreateView, so every helper below that touches binding may only run while the
     * fragment has a view.
     */
    private var binding: VerifyMobileNumberBinding by bindingLifecycle()

    /**
     * Submits against listener.mobileNumber, not the "unknown" fallback kept in mobileNumber, so a
     * missing number means the guard in submitVerificationCode sends nothing.
     */
    override fun onPinChanged(pin: String) {
        listener.sMSCode = pin
        submitVerificationCode(listener.mobileNumber, pin)
    }

    /**
     * Shows the incorrect code dialog with the given message
     */
    @SuppressLint("AutoDispose")
    private fun alertError(@StringRes message: Int) {
        // Does nothing when the fragment is detached and has no context.
        context?.apply {
            val dialogView =
                layoutInflater.inflate(R.layout.view_dialog_error, null, false)
            val builder = CustomDialogBuilder(this)
            builder.builder.setView(dialogView)
            // The dialog is shown first and its texts are set afterwards on the same inflated
            // view, so they still appear.
            val dialog = builder.show()
            dialogView.findViewById<TextView>(R.id.title)
                .setText(R.string.verify_mobile_dialog_incorrect_code_title)
            dialogView.findViewById<TextView>(R.id.message)
                .setText(message)
            dialogView.findViewById<View>(R.id.dismissBtn)
                .clicks().subscribe {
                    // Dismissing puts focus back on the PIN so the user can type a new code at
                    // once.
                    dialog.dismiss()
                    focusSmsCodePin()
                }
        }
    }

    private fun focusSmsCodePin() {
        binding.smsCode.apply {
            binding.pinEdittext.requestFocus()
            // SHOW_IMPLICIT asks for the keyboard only as a hint, so the system may decline to
            // show it.
            imm.showSoftInput(binding.pinEdittext, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun submitVerificationCode(phoneNumber: String?, code: String?) {
        // A null or empty number returns silently, with no request and no error shown.
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            // Hides the keyboard while the request runs; every error path brings it back through
            // focusSmsCodePin.
            imm.hideSoftInputFromWindow(binding.smsCode.windowToken, 0)
            autoDisposable(evManager.verifyMobileRx(phoneNumber, code)
                .compose(defaultOptions()))
                .subscribe({ listener.mobileVerified() }, { it: Throwable ->
                    if (it is HttpException) {
                        // Only a 400 has its body parsed. Other HTTP codes and non-HTTP errors
                        // fall through to the generic handling below.
                        if (it.code() == 400) {
                            val error =
                                Errors.parseErrorBody(it, VerifyPinErrorBody::class.java)
                            focusSmsCodePin()
                            // Compares case-insensitively, so "invalid_verification_code" also
                            // matches the first branch; a missing body or code lands in else.
                            when (error?.code?.lowercase(Locale.ROOT)) {
                                "INVALID_VERIFICATION_CODE".lowercase(Locale.ROOT) -> {
                                    // Returning from the lambda skips the fall-through generic
                                    // handler, so only one dialog is shown.
                                    return@subscribe alertError(
                                        R.string.verify_mobile_dialog_incorrect_code_message
                                    )
                                }
                                "INVALID_ATTEMPT".lowercase(Locale.ROOT) -> {
                                    return@subscribe alertError(
                                        R.string.verify_mobile_dialog_maxed_attempts_message
                                    )
                                }
                                else -> {
                                    // Tagging with REQ_VALIDATE_VERIFY_CODE lets onActivityResult
                                    // resubmit the current PIN on retry.
                                    genericErrorConsumer.apply {
                                        apiName = ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE
                                        useAlertDialog = true
                                    }.accept(it)
                                    return@subscribe
                                }
                            }
                        }
                    }
                    // Reached for non-400 HTTP errors and for network or parsing failures.
                    focusSmsCodePin()
                    genericErrorConsumer.apply {
                        apiName = ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE
                        useAlertDialog = true
                    }.accept(it)
                })
        }
    }

    private fun requestVerificationCode(phoneNumber: String?) {
        if (phoneNumber != null && phoneNumber.isNotEmpty()) {
            // The app hash string resource is sent with the number along with the request.
            autoDisposable((evManager.requestSMSVerificationCodeRx(
                phoneNumber,
                getString(R.string.keep_app_hash)
            )
                .compose(defaultOptions())))
                .subscribe({ responseCode: Int ->
                    Timber.d("response code:$responseCode")

                    // Runs for every response code, before the branches, so the PIN field has
                    // focus even when a dialog follows.
                    focusSmsCodePin()

                    // The success callback gets the HTTP status as an Int, so non-success statuses
                    // are told apart here rather than in the error callback.
                    when (responseCode) {
                        // Code sent
                        204 -> {
                            // The success message appears only after the resend button was
                            // pressed; the automatic first request stays silent.
                            if (resendRequested) {
                                (activity as? BaseActivity)?.showSuccessLeprechaun(
                                    R.string.verify_mobile_resend_sms_message
                                )
                            }
                        }

                        // Fraudster so proceed to web
                        403 -> {
                            // The fraud dialog relabels its single button so that it opens the
                            // verification website, and this happens only while attached.
                            context?.let { context ->
                                val dialogView =
                                    layoutInflater.inflate(R.layout.view_dialog_error, null, false)
                                val builder = CustomDialogBuilder(context)
                                builder.builder.setView(dialogView)
                                val dialog = builder.show()
                                dialogView.findViewById<TextView>(R.id.title)
                                    .setText(R.string.verify_mobile_fraud_title)
                                dialogView.findViewById<TextView>(R.id.message)
                                    .setText(R.string.verify_mobile_fraud_body)
                                dialogView.findViewById<APButton>(R.id.dismissBtn)
                                    .apply {
                                        setText(R.string.verify_mobile_fraud_cta)
                                        clicks().subscribe {
                                            dialog.dismiss()
                                            webBrowserLauncher.WebBrowserConfig().apply {
                                                track = R.string.analytics_pl_onboarding_verify_on_web
                                                endpointName = "Verify on website"
                                            }.launch(context)
                                        }
                                    }
                            }
                            // Called straight after the dialog is built, without waiting for the
                            // button to be pressed.
                            listener.alreadyVerified()
                        }
                        else -> {
                            // Wraps an unexpected status, for example 500, in
                            // HttpCodeException(500) so it is reported like a thrown error and can
                            // be retried as REQ_GET_VERIFY_CODE.
                            genericErrorConsumer.apply {
                                apiName = ZenroToAPIType.REQ_GET_VERIFY_CODE
                                useAlertDialog = true
                            }.accept(HttpCodeException(responseCode))
                        }
                    }
                }, {
                    // Covers failures of the request stream itself, as opposed to unexpected
                    // status codes.
                    focusSmsCodePin()
                    genericErrorConsumer.apply {
                        apiName = ZenroToAPIType.REQ_GET_VERIFY_CODE
                        useAlertDialog = true
                    }.accept(it)
                })
        }
    }

    /**
     * Events for clicks and another interactions
     */
    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        view?.apply {
            binding.smsResendBtn.clicks().subscribe {
                // Set before the request so the 204 branch knows to show the resend message.
                resendRequested = true
                // Uses the mobileNumber field filled in onViewCreated, not listener.mobileNumber.
                requestVerificationCode(mobileNumber)
                analyticsTrackCallback?.trackAction(
                    R.string.analytics_button,
                    R.string.analytics_pl_onboarding_resend_code
                )
            }
        }
    }

    /**
     * On activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Retries the call whose ZenroToAPIType comes back in the "ApiType" extra; these are
            // the same values given to genericErrorConsumer as apiName.
            999999 -> {
                // A missing extra, or a value that is not a ZenroToAPIType, becomes null and takes
                // the no-action branch.
                when ((data?.getSerializableExtra("ApiType") as? ZenroToAPIType)) {
                    ZenroToAPIType.REQ_GET_VERIFY_CODE -> {
                        requestVerificationCode(mobileNumber)
                    }
                    ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE -> {
                        // Resends whatever PIN the field currently holds, with the parent's
                        // number.
                        submitVerificationCode(listener.mobileNumber,
                            binding.smsCode.pin)
                    }
                    else -> {
                        // no action
                    }
                }
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * On Attached to a context
     * @param context             the context to be attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks parentFragment, not the activity, so this fragment must be nested in a parent
        // that implements VerifyMobileNumber; otherwise attaching fails at once.
        if (parentFragment !is VerifyMobileNumber) {
            throw RuntimeException("$context must implement VerifyMobileNumber")
        }
        // Must run before onViewCreated and onPinChanged, which read the lateinit listener.
        parentFragment?.let { listener = it as VerifyMobileNumber }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment framework attaches the returned root.
        val view = inflater.inflate(R.layout.verify_mobile_number, null, false)

        binding = VerifyMobileNumberBinding.bind(view)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "unknown" for an empty or null number; this value is both displayed and
        // used by the request and resend paths.
        mobileNumber = listener.mobileNumber.let { number ->
            if (number.isNullOrEmpty()) "unknown" else number
        }
        // Formats the number by Australian conventions for display only; the unformatted value is
        // what gets sent.
        binding.smsDisplayText.text = PhoneNumberUtils.formatNumber(mobileNumber, "AU")

        // Resetting here keeps the first automatic request from showing the resend message,
        // including when the view is recreated.
        resendRequested = false
        requestVerificationCode(mobileNumber)

        // Registered after the request starts, so PIN changes are only submitted from this point
        // on.
        binding.smsCode.setPinChangeListener(this)

        // Added as a lifecycle observer so it follows this fragment's lifecycle; a received code
        // is written into the PIN view through setPin.
        SmsListener(object : SmsListener.SmsCallBack {
            override fun onSmsReceived(code: String) {
                binding.smsCode.setPin(code)
            }
        }, activity as Context).also { lifecycle.addObserver(it) }
    }
}
