/*
 * Lets the user choose which identity document to verify with, or download a paper ID form as a
 * PDF. Choosing a document opens DigitalIdFlow, records the type and a tracking string, and moves
 * the dispatch manager on. The page view is tracked with one extra value saying whether the
 * Digital ID app package is installed. The injected helpers provide the PDF download, the package
 * check and the attachment display.
 */
package au.com.zenroto.android.feature.ev

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.animation.utils.AnimationUtil
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.ev.databinding.EvDocumentSelectorBinding
import au.com.zenroto.android.feature.ev.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.service.EVManager
import au.com.zenroto.android.feature.ev.service.IdFormDownloadHelper
import params.AnalyticsParams
import unnamed.BindingLifecycles
import javax.inject.Inject

class VerifyDocumentSelectorFragment : BaseDispatchFragment() {
    companion object

    @Inject lateinit var idFormDownloadHelper: IdFormDownloadHelper
    @Inject lateinit var appUtil: AppUtil
    @Inject lateinit var evManager: EVManager
    @Inject lateinit var animationUtil: AnimationUtil

    private var binding: EvDocumentSelectorBinding by BindingLifecycles.bindingLifecycle(this)

    override val analyticsTrackRes: Int
        get() = R.string.analytics_verify_id_document_selection

    /**
     * This reports "yes" only when a context with a package manager exists and the package check
     * passes. A detached fragment (null context) or a missing package both give "no".
     */
    override fun trackState() {
        val digitalIdInstalledTxt = getString(when {
            context?.packageManager != null -> {
                when {
                    appUtil.isPackageInstalled("com.digitalid.android") -> R.string.analytics_yes
                    else -> R.string.analytics_no
                }
            }
            else -> R.string.analytics_no
        })

        // The label from analytics_digitalid_installed is paired with the yes/no value and sent
        // with the sourceTrack and this page's track resources.
        val params = AnalyticsParams.paramsOf(getString(R.string.analytics_digitalid_installed), digitalIdInstalledTxt)
        analyticsManager.trackPageWithData(sourceTrack, params, *integratedTrackRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = EvDocumentSelectorBinding.bind(inflater.inflate(R.layout.ev_document_selector,
                null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.downloadForm.setOnClickListener {
            // The form's download id comes from a string resource, so changing which form is
            // fetched needs no code change.
            val id = view.context.getString(R.string.digitalid_form_content_download_id)
            idFormDownloadHelper.document(id)
                    .autoDisposable(SCOPE_PROVIDER)
                    .subscribe({
                        // The downloaded result is shown as a PDF attachment under a fixed file
                        // name and MIME type.
                        appUtil.showPDFAttachment(activity, it, "zenroto_id_form.pdf",
                                "application/pdf")
                    }, { t: Throwable ->
                        genericErrorConsumer.apply {
                            apiType = APConstants.ZenroToAPIType.REQ_GET_PDF
                            showError = true
                            accept(t)
                        }
                    })
        }
        // Each of the three buttons maps to one DigitalIdFlow document type constant, and all of
        // them go through selectDocument.
        binding.driverLicense.setOnClickListener {
            selectDocument(DigitalIdFlow.DOCUMENT_TYPE_DL)
        }
        binding.passport.setOnClickListener {
            selectDocument(DigitalIdFlow.DOCUMENT_TYPE_AP)
        }
        binding.foreignPassport.setOnClickListener {
            selectDocument(DigitalIdFlow.DOCUMENT_TYPE_FP)
        }
    }

    private fun selectDocument(@DigitalIdFlow.DocumentType documentType: Int) {
        // The flow is opened and given the document type and the tracking string from
        // integratedTrackRes before next() runs. That way the step that follows has the choice
        // already recorded.
        dispatchManager.openFlow(DigitalIdFlow::class.java)
                .selectDocument(documentType, AnalyticsUtil.getTrackString(context, *integratedTrackRes))
        dispatchManager.next()
    }
}
