/*
 * Runs the document check that starts from scanning a QR code. bindViews wires the capture button
 * to startScanner, which opens the scan activity with launch id 1001, and onActivityResult picks
 * up the raw barcode under that same id. A barcode that passes validation picks a matched service,
 * request type and API key through isNewAPI, and the resulting Single is subscribed. Responses,
 * and HTTP 404 or 423 errors, go to handleVerificationResponse, which shows a dialog or navigates
 * to the render screen. Other failures go to the shared genericErrorConsumer.
 */
package au.com.zenroto.android.feature.verifydocument.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.bindingLifecycle
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity
import au.com.zenroto.android.feature.verifydocument.R
import au.com.zenroto.android.feature.verifydocument.data.VerifyDocumentManager
import au.com.zenroto.android.feature.verifydocument.databinding.VerifyDocumentBinding
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocMetaDataVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.NewDocVerificationRequest
import au.com.zenroto.android.feature.verifydocument.model.OldDocVerificationRequest
import com.jakewharton.rxbinding4.view.clicks
import verifydocument.dialog.VerifyDocumentDialogListener
import dialog.DialogClickListener
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class VerifyDocumentFragment : KBaseFragment() {

    /**
     * Set in onCreateView and read by every later view access, so no click handler or scan result
     * may touch it before the view exists.
     */
    private var binding: VerifyDocumentBinding by bindingLifecycle()

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    /**
     * Supplies both the new and old verification services together with the API key for each.
     */
    @Inject
    lateinit var verifyDocumentManager: VerifyDocumentManager

    override val analyticsTrackRes: Int = R.string.analyticsScreenEvent_verify_document

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The container is not attached here because the fragment framework adds the returned root
        // itself.
        binding = VerifyDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        // Each tap records the analytics action first and then opens the scanner, so every scan
        // attempt is tracked.
        binding.btnCaptureQrCode.clicks()
            .subscribe {
                trackAction(R.string.analyticsActionTapPrimary, R.string.analyticsButtonTake_photo)
                startScanner()
            }

        binding.lottieView.clicks().subscribe {
            // Only replay the animation when it is not already running
            if (!binding.lottieView.isAnimating) {
                // The coroutine runs in lifecycleScope, so a replay still pending after 300 ms is
                // cancelled when the lifecycle ends.
                lifecycleScope.launch {
                    delay(300L)
                    binding.lottieView.playAnimation()
                }
            }
        }
    }

    internal fun startScanner() {
        Timber.d("Starting scanner")
        // The launchId 1001 below is the request code onActivityResult checks, so the two values
        // must change together.
        trackState(R.string.doc_ver_state_scan_doc_instruction)
        SuperScanActivity.launch(
            fragment = this@VerifyDocumentFragment,
            title = getString(R.string.scan_qr_code_title),
            description = getString(R.string.scan_qr_code_instruction),
            launchId = 1001,
            analyticsId = R.string.scanCameraBack
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from this scanner that carries data goes on to verification. A
        // cancelled scan or any other request code falls to the else branch.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            data?.let { intent ->
                val rawBarcode = intent.getStringExtra("ZENROTO_RESULT_RAW_BARCODE")
                Timber.d("Barcode scan activity result: %s", rawBarcode)

                val barcode = Barcode(rawBarcode);
                // Invalid codes end here with the failed-verification dialog, before any network
                // request is made.
                if (!barcode.validateQRCode()){
                    showErrorDialog(getString(R.string.doc_verification_failed_result))
                    return
                }

                // The stripped form is what the service receives. The unstripped value stays on
                // barcode and is passed on to navigation.
                val stripedBarcode = barcode.stripBarcode()

                val result: Single<DocMetaDataVerificationResponse>

                // The service, request class and API key are chosen as a set, so a new-API request
                // is never sent with the old key or service.
                if (barcode.isNewAPI()) {
                    val documentService =
                        verifyDocumentManager.newVerifyDocumentService
                    val request =
                        NewDocVerificationRequest(stripedBarcode)
                    result = documentService.getDocumentMetaData(
                        request,
                        verifyDocumentManager.newApiKey)
                } else {
                    val documentService =
                        verifyDocumentManager.oldVerifyDocumentService
                    val request =
                        OldDocVerificationRequest(stripedBarcode)
                    result = documentService.getDocumentMetaData(
                        request,
                        verifyDocumentManager.oldApiKey)
                }

                // On success, the response and the scanned barcode both go to
                // handleVerificationResponse.
                result
                    .compose(defaultOptions())
                    .autoDisposable()
                    .subscribe(
                        { metaDataResponse ->
                            handleVerificationResponse(metaDataResponse, barcode)
                        },
                        { throwable ->
                            if (throwable is HttpException) {
                                // Not found and locked documents are reported as a failed verification
                                if (throwable.code() == 404 || throwable.code() == 423) {
                                    // With a null response, handleVerificationResponse shows the
                                    // failed-verification dialog. For example, a 423 from the
                                    // service ends in the same retry/cancel dialog as a bad QR
                                    // code.
                                    handleVerificationResponse(null, null)
                                } else {
                                    // Other HTTP codes, such as 500, go to the shared consumer.
                                    // Its fields are reassigned right before each accept call, so
                                    // this request's settings are in place when it handles the
                                    // error.
                                    genericErrorConsumer.apply {
                                        requestType = APConstants.ZenroToAPIType.REQ_VERIFY_DOCUMENT
                                        ignoreUnauthorized = true
                                        showBlocking = true
                                    }.accept(throwable)
                                }
                            } else {
                                // Non-HTTP errors reach the same consumer with the same settings
                                // as the non-404/423 HTTP case.
                                genericErrorConsumer.apply {
                                    requestType = APConstants.ZenroToAPIType.REQ_VERIFY_DOCUMENT
                                    ignoreUnauthorized = true
                                    showBlocking = true
                                }.accept(throwable)
                            }
                        }
                    )
            }
        } else {
            // A cancelled or unmatched result only records an analytics action; nothing else
            // happens.
            trackAction(
                R.string.doc_ver_state_scan_doc_instruction,
                R.string.analyticsActionTapPrimary,
                R.string.analyticsButtonContinue
            )
        }
    }

    /**
     * Barcode is nullable because the 404/423 path passes null for both arguments. That path
     * returns at the null-response check, so barcode is non-null by the time navigation reads it.
     */
    private fun handleVerificationResponse(
        response: DocMetaDataVerificationResponse?,
        barcode: Barcode?,
    ) {
        if (response == null) {
            showErrorDialog(getString(R.string.doc_verification_failed_result))
            return
        }

        // inactive document
        if (response.isRevoked || response.isExpired)
        {
            val correlationId = response.correlationId
            val message = response.message
            // An empty or null message means no dialog is shown at all, so the user sees no
            // feedback for that case.
            if (!message.isNullOrEmpty()) {
                trackState(
                    R.string.doc_ver_state_home,
                    R.string.doc_ver_state_scan_doc_instruction,
                    R.string.analyticsStateDialogView
                )
                CustomDialogBuilder(activity as Context)
                    .apply {
                        // The title is the localized correlation-id label followed by the
                        // response's correlation id.
                        setTitle("${getString(R.string.doc_meta_data_correlation_id)} $correlationId")
                        setMessage(message)
                        setPositiveButton(R.string.ok)
                        show()
                    }
            }
        } else if (!response.isValid) {
            // A document that is active but not valid gets the same retry/cancel dialog as a
            // failed scan.
            showErrorDialog(getString(R.string.doc_verification_failed_result))
        } else {
            trackState(R.string.doc_ver_state_scan_doc_instruction, R.string.doc_ver_state_status_success)

            val directions =
                VerifyDocumentFragmentDirections.toRenderDocumentFragment(
                    response.locationUrl ?: "",
                    barcode?.rawBarcode ?: ""
                )
            findNavController().navigate(directions)
        }
        return
    }

    private fun showErrorDialog(result: String) {
        // An empty message suppresses the dialog entirely.
        if (result.isEmpty()) {
            return;
        }

        // Both listeners are bound to this fragment. The number given to each listener matches the
        // one given to its DialogClickListener below, 0 for retry and 1 for cancel.
        val callback = VerifyDocumentDialogListener(
            this, 0
        )
        val cancelCallback = VerifyDocumentDialogListener(
            this, 1
        )

        // The dialog view is tracked before the dialog is shown.
        trackState(
            R.string.doc_ver_state_home,
            R.string.doc_ver_state_scan_doc_instruction,
            R.string.analyticsStateDialogView
        )

        CustomDialogBuilder(activity as Context)
            .apply {
                setMessage(result)

                setPositiveButton(
                    R.string.scan_qr_retry_button, DialogClickListener(0, callback)
                )
                setNegativeButton(
                    R.string.cancel, DialogClickListener(1, cancelCallback)
                )

                show()
            }
    }
}
