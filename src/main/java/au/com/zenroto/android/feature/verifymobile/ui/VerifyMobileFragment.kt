/*
 * Drives SMS verification of the parent's mobile number. Creating the view displays the number,
 * asks the server to send a code and starts an SMS listener that fills the pin view. Each pin
 * change is stored on the parent and submitted for validation. The parent learns the outcome
 * through setVerified or alreadyVerified. The fragment must be attached under a parent fragment
 * implementing VerifyMobileNumber before any request runs, because both request paths read the
 * number from that listener. Every response refocuses the pin field, and unhandled failures go to
 * the shared generic error consumer, tagged with the request type.
 */
package au.com.zenroto.android.feature.verifymobile.ui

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
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.net.exception.Errors
import au.com.zenroto.android.feature.base.net.exception.HttpCodeException
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.APButton
import au.com.zenroto.android.feature.base.ui.view.pin.PinView
import au.com.zenroto.android.feature.verifymobile.data.SmsListener
import au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyPinErrorBody
import au.com.zenroto.android.feature.verifymobile.data.utils.AppSignatureHelper
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber
import au.com.zenroto.android.feature.verifymobile.ui.databinding.VerifyMobileNumberBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.functions.Consumer
import java.net.HttpURLConnection
import java.util.Locale
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class VerifyMobileFragment : KBaseFragment(), PinView.PinChangeListener {

    @Inject
    lateinit var appSignatureHelper: AppSignatureHelper

    /**
     * Set in onAttach from the parent fragment; reading it before attach throws because it is
     * lateinit.
     */
    internal lateinit var listener: VerifyMobileNumber

    @Inject
    lateinit var evManager: VerifyMobileNumberManager

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    private var mobileNumber: String? = null
    /**
     * True only after the user taps resend, so the first automatic send shows no success message.
     */
    private var showSuccess = false

    private var binding: VerifyMobileNumberBinding by bindingLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            VerifyMobileNumberBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty number becomes "unknown", which is displayed and passed to
        // sendVerifyCode; its empty guard therefore does not stop this call.
        mobileNumber = listener.mobileNumber.let { if (it.isNullOrEmpty()) "unknown" else it }
        // Formats the number using Australian region conventions.
        binding.verifyMobileNumber.text = PhoneNumberUtils.formatNumber(mobileNumber, "AU")
        showSuccess = false
        sendVerifyCode(mobileNumber)
        binding.pinView.pinChangeListener = this

        // The observer follows this fragment's lifecycle; the callback writes the received message
        // text straight into the pin view.
        lifecycle.addObserver(SmsListener(object : SmsListener.SmsCallBack {
            override fun onSmsCodeReceived(message: String) {
                binding.pinView.setPin(message)
            }

        }, activity as Context))

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check targets the parent fragment, not the host activity, although the error message
        // names the context.
        if (parentFragment !is VerifyMobileNumber) {
            throw RuntimeException("$context must implement VerifyMobileNumber")
        }
        // After the check above, the parent is known to be non-null, so the cast always succeeds.
        parentFragment?.let {
            listener = it as VerifyMobileNumber
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        // Resend clicks are subscribed only when a view exists at the time bindViews runs.
        view?.let {
            binding.resendCode
                    .clicks()
                    .subscribe {
                        // Setting this first makes a following 204 response show the sent-message
                        // banner.
                        showSuccess = true
                        sendVerifyCode(mobileNumber)
                        analyticsTrackCallback?.trackAction(R.string.remember_user_name_section_identifier, R.string.verification_code_resend_track)
                    }
        }
    }

    /** Retries [sendVerifyCode] or [verifyPin] for the returned API type. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only results carrying this request code are handled; other request codes are ignored.
        if (requestCode == 999999) {
            val action: ZenroToAPIType? = intent?.getSerializableExtra("ApiType") as? ZenroToAPIType
            when (action) {
                ZenroToAPIType.REQ_GET_VERIFY_CODE -> sendVerifyCode(mobileNumber)
                // Retries validation with the parent's number and whatever pin is currently in the
                // view.
                ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE -> verifyPin(listener.mobileNumber, binding.pinView.getPin())
                else -> {}
            }
        }
    }

    /**
     * The code is stored on the parent before validation, so the parent holds the latest entry
     * whatever the result.
     */
    override fun onPinChanged(pin: String) {
        listener.setSMSCode(pin)
        verifyPin(listener.mobileNumber, pin)
    }

    /**
     * Skips the call when the parent has no number. Success marks the parent as verified. Failures
     * are split between dedicated dialogs for known 400 error codes and the generic consumer for
     * everything else.
     */
    private fun verifyPin(mobileNumber: String?, pin: String) {
        if (mobileNumber.isNullOrEmpty()) {
            return
        }

        // Hides the keyboard while the request runs; focusPinField brings it back on failure.
        imm.hideSoftInputFromWindow(binding.pinView.windowToken, 0)
        evManager.verifyMobileRx(mobileNumber, pin)
                .compose(defaultOptions<Any>())
                .autoDisposable()
                .subscribe({ listener.setVerified(true) }, Consumer<Throwable> { t ->
                    if (t is HttpException) {
                        when (t.code()) {
                            // Only 400 has special handling; any other HTTP code falls through to
                            // the generic handling at the end.
                            400 -> { // Bad Request Body
                                val errorBody: VerifyPinErrorBody? = Errors.parseErrorBody(t, VerifyPinErrorBody::class.java)
                                focusPinField()
                                // Both sides are lowercased, so "invalid_attempt" also matches. A
                                // body that fails to parse or has no code goes to the else branch.
                                when {
                                    errorBody?.code?.lowercase(Locale.ROOT) ==
                                            "INVALID_VERIFICATION_CODE".lowercase(Locale.ROOT) -> showErrorDialog(R.string.verify_failed_wrong_verification_code)
                                    errorBody?.code?.lowercase(Locale.ROOT) ==
                                            "INVALID_ATTEMPT".lowercase(Locale.ROOT) -> showErrorDialog(R.string.verify_failed_wrong_verification_code_attempt_failed)
                                    else -> {
                                        genericErrorConsumer.apply {
                            requestType = ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE
                            showBlocking = true
                        }.accept(t)
                                    }
                                }
                                // Leaves the consumer so the generic handling below does not run a
                                // second time for this error.
                                return@Consumer
                            }
                        }
                    }
                    // Reached by non-HTTP errors and by HTTP codes other than 400.
                    focusPinField()
                    genericErrorConsumer.apply {
                            requestType = ZenroToAPIType.REQ_VALIDATE_VERIFY_CODE
                            showBlocking = true
                        }.accept(t)
                })
    }

    /**
     * Returns focus to the pin's edit text and requests the keyboard implicitly, letting the user
     * retype right after an error or a sent code.
     */
    private fun focusPinField() {
        val editText = binding.pinView.binding.editText
        editText.requestFocus()
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @SuppressLint("AutoDispose")
    private fun showErrorDialog(messageResource: Int) {
        context?.let {
            val dialogView = layoutInflater.inflate(R.layout.dialog_one_cta, null, false)
            val dialog = CustomDialogBuilder(it).apply { setCustomView(dialogView) }.show()
            dialogView.findViewById<TextView>(R.id.dialogTitle).setText(R.string.text_ok)
            dialogView.findViewById<TextView>(R.id.dialogContent).setText(messageResource)
            // The button closes the dialog and returns the user to the pin entry.
            dialogView.findViewById<View>(R.id.calltoToAction).clicks().subscribe {
                dialog.dismiss()
                //come back to the same screen with pin screen
                focusPinField()
            }
        }

    }

    /**
     * The success value is the HTTP status as an Int, so both 204 and 403 arrive through the
     * success consumer. Thrown errors go to the error consumer with the send-code request type.
     */
    private fun sendVerifyCode(mobileNumber: String?) {
        if (mobileNumber.isNullOrEmpty()) {
            return
        }
        // The signature comes from a string resource and is sent along with the number in the code
        // request.
        val signature = getString(R.string.sms_hash_signature)
        evManager.requestSMSVerificationCodeRx(mobileNumber, signature)
                .compose(defaultOptions())
                .autoDisposable()
                .subscribe(Consumer<Int> { response ->
                    Timber.d("response code:$response")
                    focusPinField()
                    when (response) {
                        // For 204, the banner appears only when showSuccess is true and the host
                        // is a BaseActivity; otherwise nothing is shown.
                        HttpURLConnection.HTTP_NO_CONTENT -> if (showSuccess && activity is BaseActivity) {
                            (activity as BaseActivity).showSuccessLeprechaun(R.string.verification_message_was_sent)
                        }
                        // 403 is treated as the number already being verified. A dialog offers to
                        // update the record on the website.
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            context?.let { context ->
                                val dialogView = layoutInflater.inflate(R.layout.dialog_one_cta, null, false)
                                val dialog = CustomDialogBuilder(context).apply { setCustomView(dialogView) }.show()
                                dialogView.findViewById<TextView>(R.id.dialogTitle).setText(R.string.verify_failed_mobile_has_been_verified)
                                dialogView.findViewById<TextView>(R.id.dialogContent).setText(R.string.text_mobile_verified)
                                val action = dialogView.findViewById<View>(R.id.calltoToAction) as APButton
                                // Relabels the dialog's single button for the website action.
                                action.setText(R.string.text_update_record)
                                (action.clicks()).subscribe {
                                    dialog.dismiss()
                                    // Launches the browser configuration named "Verify on
                                    // website", tracked under the login section.
                                    webBrowserLauncher.WebBrowserConfig().apply {
                                        track = R.string.login_section_identifier
                                        configName = "Verify on website"
                                    }.launch(context)
                                }
                            }
                            // Runs even when there is no context and the dialog was skipped.
                            listener.alreadyVerified()
                        }
                        else -> genericErrorConsumer.apply {
                            // Any other status is wrapped in HttpCodeException and reported as a
                            // send-code failure.
                            requestType = ZenroToAPIType.REQ_GET_VERIFY_CODE
                            showBlocking = true
                        }.accept(HttpCodeException(response))
                    }
                }, Consumer<Throwable> { t ->
                    focusPinField()
                    // Same tagging as for unexpected statuses, so both failure paths are reported
                    // as send-code errors.
                    genericErrorConsumer.apply {
                            requestType = ZenroToAPIType.REQ_GET_VERIFY_CODE
                            showBlocking = true
                        }.accept(t)
                })
    }
}
