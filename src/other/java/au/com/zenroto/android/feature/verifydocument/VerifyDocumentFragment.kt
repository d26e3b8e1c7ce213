/*
 * Runs the document-verification screen. A tap on the start button opens SuperScanActivity.
 * onActivityResult receives the raw barcode, checks it and sends the stripped code to one of two
 * metadata services, chosen by the barcode itself. handleVerificationResponse then either
 * navigates to the render screen or shows a dialog. Scan errors offer a re-scan, which reopens the
 * scanner, so the user can loop through scan and error until they cancel.
 */
package au.com.zenroto.android.feature.verifydocument

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.scan.SuperScanActivity
import au.com.zenroto.android.feature.verifydocument.databinding.VerifyDocumentBinding
import au.com.zenroto.android.feature.verifydocument.model.Barcode
import au.com.zenroto.android.feature.verifydocument.model.DocMetaDataVerificationResponse
import au.com.zenroto.android.feature.verifydocument.model.NewDocVerificationRequest
import au.com.zenroto.android.feature.verifydocument.model.OldDocVerificationRequest
import au.com.zenroto.android.feature.verifydocument.service.VerifyDocumentManager

import com.jakewharton.rxbinding4.view.clicks

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

import javax.inject.Inject

/**
 * onActivityResult matches this request code to tell the scanner's result apart from other
 * activity results.
 */
private const val REQ_CODE_SCAN_BARCODE = 1001

class VerifyDocumentFragment: KBaseFragment() {
    override val analyticsTrackRes: Int = R.string.analytics_verify_document

    @Inject lateinit var appConfigManager: IAppConfigManager
    @Inject lateinit var verifyDocumentManager: VerifyDocumentManager

    /**
     * The view binding is stored through bindingLifecycle and is filled in onCreateView, so it
     * must not be read before the view is created.
     */
    private var binding by bindingLifecycle<VerifyDocumentBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerifyDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        // Each tap records an analytics action before the scanner opens, so every scan attempt is
        // tracked even if the user backs out.
        binding.buttonStartScan.clicks()
            .subscribe {
                trackAction(R.string.analytics_button, R.string.analytics_verify_document_open_scanner)
                startScanner()
            }
        binding.scanAnimation.clicks()
            .subscribe {
                // Only start the animation when it isn't already running
                if (!binding.scanAnimation.isAnimating) {
                    // The coroutine runs in the fragment's lifecycleScope, so the pending 300 ms
                    // delay and the playback are cancelled when that lifecycle ends.
                    lifecycleScope.launch {
                        // Short delay before playing the animation
                        delay(300)
                        binding.scanAnimation.playAnimation()
                    }
                }
            }
    }

    private fun startScanner() {
        Timber.d("Starting scanner")
        trackState(R.string.analytics_scan)
        SuperScanActivity.launch(
            this,
            getString(R.string.scan_document_title),
            getString(R.string.scan_qrcode_description),
            REQ_CODE_SCAN_BARCODE,
            R.string.analytics_verify_scan
        )
    }

    /**
     * An empty message shows no dialog and records no alert state.
     */
    private fun showErrors(errorMsg: String) {
        if (errorMsg.isNotEmpty()) {
            // Re-scan dismisses the dialog first and then reopens the scanner, whose result comes
            // back through onActivityResult again.
            val reScanOnClickListener: (DialogInterface) -> Unit = { dialog ->
                trackAction(
                    R.string.analytics_alert,
                    R.string.analytics_scan,
                    R.string.analytics_invalid,
                    R.string.analytics_button,
                    R.string.analytics_re_scan
                )
                dialog.dismiss()
                startScanner()
            }
            val cancelOnClickListener: (DialogInterface) -> Unit = { dialog ->
                trackAction(
                    R.string.analytics_alert,
                    R.string.analytics_scan,
                    R.string.analytics_invalid,
                    R.string.analytics_button,
                    R.string.analytics_cancel
                )
                dialog.dismiss()
            }
            trackState(R.string.analytics_alert, R.string.analytics_scan, R.string.analytics_invalid)
            CustomDialogBuilder(activity as Context).apply {
                setMessage(errorMsg)  // subTitle
                positiveButtonRes(R.string.verify_document_qr_code_re_scan, reScanOnClickListener)
                setNegativeButtonRes(R.string.cancel, cancelOnClickListener)
                show()
            }
        }
    }

    // process scanned barcode
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different request code, a non-OK result or missing data all fall to the else branch
        // and are counted as a scan cancel.
        if (requestCode == REQ_CODE_SCAN_BARCODE && resultCode == Activity.RESULT_OK && data != null) {
            val barcodeString = data.getStringExtra("ZENROTO_RESULT_RAW_BARCODE")
            Timber.d("Barcode scan activity result: %s", barcodeString)
            val barcode = Barcode(barcodeString)
            // A code that fails validateQRCode never reaches a service and gets the same "not
            // recognised" dialog as an invalid response.
            if (!barcode.validateQRCode()) {
                showErrors(getString(R.string.verify_document_qr_code_not_recog))
                return
            }

            val strippedBarcode = barcode.stripBarcode()
            // isNewAPI picks both the service and the credential: the new service takes an apiKey,
            // the old one an authorization header.
            val single = if (barcode.isNewAPI()) {
                verifyDocumentManager.newVerifyDocumentService.getDocumentMetaData(
                    request = NewDocVerificationRequest(strippedBarcode),
                    apiKey = verifyDocumentManager.newAuthHeader
                )
            } else {
                verifyDocumentManager.oldVerifyDocumentService.getDocumentMetaData(
                    request = OldDocVerificationRequest(strippedBarcode),
                    authorization = verifyDocumentManager.oldAuthHeader
                )
            }
            single.d(defaultOptions())
                .autoDisposable()
                .subscribe({ response -> handleVerificationResponse(response, barcode) }, { throwable ->
                    if (throwable is HttpException && (throwable.code() == 404 || throwable.code() == 423)) {
                        handleVerificationResponse(null, null)
                    } else {
                        // Every other failure goes to the shared error consumer, which is first
                        // told the API type, that the site must work and that a JWT is in use.
                        genericErrorConsumer.apiType = APConstants.ZenroToAPIType.REQ_VERIFY_DOCUMENT
                        genericErrorConsumer.setIsSiteMustWork(true)
                        genericErrorConsumer.setHasJwt(true)
                        genericErrorConsumer.accept(throwable)
                    }
                })

        } else {
            trackAction(R.string.analytics_scan, R.string.analytics_button, R.string.analytics_cancel)
        }
    }

    /**
     * Branch precedence: revoked or expired wins over isValid, so a revoked document is never
     * rendered even when it is also marked valid. A null response means "not recognised".
     */
    private fun handleVerificationResponse(response: DocMetaDataVerificationResponse?, barcode: Barcode?) {
        if (response == null) {
            showErrors(getString(R.string.verify_document_qr_code_not_recog))
        } else {
            if (response.isRevoked || response.isExpired) {
                val correlationId = response.correlationId
                val message = response.message
                // When the service sends no message for a revoked or expired document, no dialog
                // is shown.
                if (!message.isNullOrEmpty()) {
                    trackState(R.string.analytics_alert, R.string.analytics_scan, R.string.analytics_invalid)
                    CustomDialogBuilder(activity as Context).apply {
                        setTitle("${getString(R.string.verify_document_revoked_title)} $correlationId")
                        setMessage(message)
                        positiveButtonRes(R.string.button_ok)
                        show()
                    }
                }
            } else {
                if (response.isValid) {
                    trackState(R.string.analytics_scan, R.string.analytics_success)
                    // A missing location URL becomes an empty string because the navigation
                    // arguments are non-null Strings.
                    val locationURL = response.locationUrl ?: ""
                    // barcode is null only on the 404/423 path, which never reaches this branch,
                    // so the fallback applies only if a valid response arrives without it.
                    val rawBarcode = barcode?.rawBarcode ?: ""
                    val direction = VerifyDocumentFragmentDirections.toRenderDocumentFragment(
                        locationURL,
                        rawBarcode
                    )
                    findNavController().navigate(direction)
                } else {
                    showErrors(getString(R.string.verify_document_qr_code_not_recog))
                }
            }
        }
    }
}
