/*
 * Routes several one-argument callbacks for a DocumentFormFragment through one class, with the
 * kind number given at construction choosing the behaviour. Each branch casts the untyped argument
 * to the type it expects: a Boolean, AlertDialog, CardNumberFieldState, Throwable,
 * EvidenceResponse, error State or a list of TooltipContentData. A value of the wrong type throws
 * ClassCastException. Some branches create new instances of this class with other kinds. Kind 2
 * passes kind 4, which reports a Throwable as a PDF request error, to the download. The
 * attempt-limit dialogs pass kinds 1 and 2 as their callbacks.
 */
package app.ui.listeners

import android.view.View
import java.io.File
import androidx.appcompat.app.AlertDialog
import app.functions.DocumentFormFunctions
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.model.EvidenceFailedResponse
import au.com.zenroto.android.feature.ev.model.EvidenceResponse
import au.com.zenroto.android.feature.ev.model.EvidenceSuccessResponse
import au.com.zenroto.android.feature.ev.model.InsufficientDocumentSourceResponse
import au.com.zenroto.android.feature.ev.model.MaximimAttemptsResponse
import au.com.zenroto.android.feature.ev.model.MaximimDocumentAttemptsResponse
import au.com.zenroto.android.feature.ev.model.ValidationFailureResponse
import au.com.zenroto.android.feature.ev.ui.CardNumberFieldState
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.ev.ui.TooltipContentData
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.DriversLicenseCardNumberValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField

/**
 * kind selects the branch in invoke. Any value outside 0 to 7 falls to the tooltip branch, which
 * expects a list.
 */
internal class DocumentFormCallback(val fragment: DocumentFormFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0: true shows the loading view. False or null hides it as INVISIBLE, so it
            // keeps its layout space.
            0 -> fragment.driverLicenseBinding.loadingView.visibility =
                if (p1 as Boolean? == true) View.VISIBLE else View.INVISIBLE

            1 -> {
                // Kind 1 closes the dialog it was given before calling back() on the dispatch
                // manager.
                val dialog = p1 as AlertDialog
                dialog.dismiss()
                fragment.dispatchManager.back()
            }

            2 -> {
                // Kind 2 dismisses the dialog and tracks the single-licence download. It then
                // starts the PDF download, with kind 4 to handle a Throwable.
                val dialog = p1 as AlertDialog
                dialog.dismiss()
                fragment.trackAction(R.string.digital_id_section, R.string.download_single_licence)
                fragment.idFormDownloadHelper.downloadPdfWithPermission(
                    fragment.defaultOptions<File>(), fragment, DocumentFormCallback(fragment, 4)
                )
            }

            3 -> {
                // Kind 3: a null state is treated the same as isFieldEnabled being false, and
                // hides the field.
                val cardNumberFieldState = p1 as CardNumberFieldState?
                if (cardNumberFieldState != null && cardNumberFieldState.isFieldEnabled) {
                    with(fragment.driverLicenseBinding) {
                        inputLayout.visibility = View.VISIBLE
                        helpButton.visibility =
                            if (cardNumberFieldState.isTooltipEnabled) View.VISIBLE else View.INVISIBLE
                        // The validator needs a Context. If the fragment's context is null, the
                        // field is shown but no validator is added for it.
                        fragment.context?.let {
                            fragment.validatedFields.add(
                                ValidatedInputField(
                                    inputLayout,
                                    editText,
                                    DriversLicenseCardNumberValidator(it)
                                )
                            )
                        }
                    }
                } else {
                    with(fragment.driverLicenseBinding) {
                        // GONE frees the layout space, unlike the INVISIBLE that the enabled case
                        // uses for the help button.
                        inputLayout.visibility = View.GONE
                        helpButton.visibility = View.GONE
                    }
                    // removeAll with DocumentFormFunctions(5) decides which entries leave
                    // validatedFields while the field is hidden.
                    fragment.validatedFields.removeAll(DocumentFormFunctions(5))
                }
            }

            // Kind 4 sets the request type and blocking flag on the shared consumer before accept
            // receives the Throwable.
            4 -> fragment.genericErrorConsumer.apply {
                requestType = APConstants.ZenroToAPIType.REQ_GET_PDF
                showBlocking = true
            }.accept(p1 as Throwable)

            // Kind 5 casts to a non-null Boolean, so a null value throws here, unlike kind 0.
            5 -> fragment.showProgressOverlay(p1 as Boolean)
            6 -> {
                // Kind 6 branches on the result type. Failed subtypes other than the four handled
                // below do nothing.
                when (val evidenceResponse = p1 as EvidenceResponse) {
                    is EvidenceSuccessResponse -> {
                        (fragment.dispatchManager.openFlow(DigitalIdFlow::class.java))!!.setVerified(
                            AnalyticsUtil.buildStateFromResIds(fragment.context, *fragment.integratedTrackRes)
                        )
                        // getExistingFlow only looks up a flow that is already present, and !!
                        // throws if there is none. The verified flag is set before next()
                        // advances.
                        fragment.dispatchManager.flowManager.getExistingFlow(
                            AddCollectionPointAPIFlow::class.java
                        )!!.isIdVerified = true
                        fragment.dispatchManager.next()
                    }

                    is EvidenceFailedResponse -> when (evidenceResponse) {
                        is InsufficientDocumentSourceResponse, is ValidationFailureResponse -> fragment.showCustomDialog(
                            R.string.document_upload_error_title,
                            R.string.document_upload_error_body,
                            R.string.ok,
                            DocumentFormFunctions(2),
                            null
                        )

                        is MaximimDocumentAttemptsResponse -> {
                            // Both attempt-limit responses track the same state. They differ only
                            // in dialog texts and callbacks: kind 1 here dismisses the dialog and
                            // goes back.
                            fragment.trackState(
                                R.string.digital_id_limit_section, R.string.document_attempt_limit
                            )
                            fragment.showCustomDialog(
                                R.string.document_upload_total_error_title,
                                R.string.document_upload_total_error_cancel,
                                R.string.document_upload_total_error_body_one_document,
                                DocumentFormCallback(fragment, 1),
                                DocumentFormFunctions(3)
                            )
                        }

                        is MaximimAttemptsResponse -> {
                            fragment.trackState(
                                R.string.digital_id_limit_section, R.string.document_attempt_limit
                            )
                            // This dialog passes kind 2, which dismisses it and starts the PDF
                            // download.
                            fragment.showCustomDialog(
                                R.string.document_upload_total_error_title,
                                R.string.document_upload_total_error_cancel_two_document,
                                R.string.document_upload_total_error_body_two_document,
                                DocumentFormCallback(fragment, 2),
                                DocumentFormFunctions(4)
                            )
                        }

                        else -> {}
                    }
                }
            }
            // Kind 7 passes only the error out of the Error state. It sets no requestType or
            // showBlocking, so the consumer keeps whatever values an earlier kind 4 call left on
            // it.
            7 -> fragment.genericErrorConsumer.accept((p1 as StateLiveData.State.Error).error)
            else -> {
                // The cast does not check element types. An empty list, or a null tooltipDialog,
                // leaves the dialog unshown.
                if ((p1 as List<TooltipContentData>).isNotEmpty()) {
                    fragment.tooltipDialog?.let {
                        val adapter = it.adapter
                        // Clearing before adding replaces the old pages instead of appending to
                        // them. notifyDataSetChanged then makes the pager redraw.
                        adapter.items.clear()
                        adapter.items.addAll(p1)
                        adapter.notifyDataSetChanged()
                        // The page indicator is only shown when there is more than one page
                        if (p1.size > 1) {
                            // For example, a two-page list gets the indicator bound and visible,
                            // while a one-page list hides it.
                            it.binding.indicator.setViewPager(it.binding.viewPager)
                            it.binding.indicator.visibility = View.VISIBLE
                            // Jumps to the first page without animation, so the dialog does not
                            // open on a page left from an earlier showing.
                            it.binding.viewPager.setCurrentItem(0, false)
                        } else {
                            it.binding.indicator.visibility = View.INVISIBLE
                        }
                        // Shown only after the adapter and indicator are updated.
                        it.dialog.show()
                    }
                }
            }
        }
    }
}
