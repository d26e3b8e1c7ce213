/*
 * Lets the user pay a bill by typing a bill-pay code and reference number, scanning a barcode, or
 * picking a saved biller, and sends each of these through fetchBillerDetails to the view model.
 * Observers on the view model's bills, billerDetails and delete streams drive the screen: they
 * toggle the saved-biller list or the empty card, navigate on result 0, or show an error dialog. A
 * removed saved biller leaves the adapter at once, but viewModel.delete runs only when the undo
 * snackbar is dismissed. selectedBillerId links a saved-biller tap to the billerDetails result
 * that answers it.
 */
package au.com.zenroto.android.feature.billpayment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.adapter.addDivider
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.billpayment.databinding.FragmentPaybillBinding
import au.com.zenroto.android.feature.scan.SuperScanActivity

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges

import timber.log.Timber

import javax.inject.Inject

import unnamed.bindingLifecycle

class PayBillFragment : KBaseFragment() {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * navGraphViewModels scopes this view model to the pay_bill_graph back-stack entry, so the
     * other destinations in that graph share the same instance.
     */
    private val viewModel: PayBillViewModel by navGraphViewModels(R.id.pay_bill_graph)
    private val savedBillerAdapter = SavedBillerAdapter(0)

    private var binding: FragmentPaybillBinding by bindingLifecycle()

    /**
     * Set on each fetchBillerDetails call. It is null for manual entry and scans, so a result of
     * 40 deletes a saved biller only when the request came from a saved-biller tap.
     */
    private var selectedBillerId: Int? = 0

    override val analyticsTrackRes = R.string.analytics_pay_bill

    private var snackbar: Snackbar? = null

    /////////////////////////////////////////////////////////////////////////////
    //
    // Overridden functions from base fragment
    //
    /////////////////////////////////////////////////////////////////////////////

    override fun bindViews() {
        super.bindViews()

        // Both the scan button and the empty-state card open the scanner.
        binding.scan.setOnClickListener { scan() }
        binding.continueBtn.setOnClickListener { validateAndContinue() }
        binding.tandc.setOnClickListener { displayTermsForDetailDialog(clickTextRes = R.string.paybill_tandc_clickable) }
        binding.noSavedBillersCard.setOnClickListener { scan() }
    }

    /**
     * For receiving the scanned barcode from SuperScan feature
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the one passed in scan(). Only the raw barcode is sent and the
        // biller id is null, so a scanned bill can never trigger the result-40 delete.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            val rawBarcode = data.getStringExtra("ZENROTO_RESULT_RAW_BARCODE")
            fetchBillerDetails(null, null, null, rawBarcode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaybillBinding.bind(
            inflater.inflate(R.layout.fragment_paybill, container, false)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The saved bills are requested again each time this screen resumes, not only when the
        // view is first created.
        loadSavedBills()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Live data observers */
        with(viewModel) {
            // An empty list shows the no-saved-billers card. Otherwise the list is copied into a
            // mutable list, because deleteSavedBiller removes rows from adapter.bills directly.
            observeNonNull(bills) { list ->
                if (list.isEmpty()) {
                    trackState(R.string.analytics_pay_bill_without_saved_biller)
                    binding.noSavedBillersCard.visibility = View.VISIBLE
                    binding.savedBillersCard.visibility = View.GONE
                } else {
                    trackState(R.string.analytics_pay_bill_with_saved_biller)
                    binding.noSavedBillersCard.visibility = View.GONE
                    binding.savedBillersCard.visibility = View.VISIBLE
                    savedBillerAdapter.bills = list.toMutableList()
                    savedBillerAdapter.notifyDataSetChanged()
                }
            }
            observeErrorEvent(bills, false) {
                Timber.e(it.throwable)
            }
            // take() gives the bill or null, and nothing happens on null. A result of 0 navigates
            // to payment details, and any other result ends in a dialog.
            observeNonNull(billerDetails) { billEvent ->
                billEvent.take()?.let { bill ->
                    if (bill.result == 0) {
                        hideKeyboard()
                        findNavController().navigate(PayBillFragmentDirections.toPaymentDetailsFragment(bill))
                        trackState(R.string.analytics_continue, R.string.analytics_success)
                    } else {
                        // For example, if a saved biller's lookup returns 40, that saved biller is
                        // deleted and the generic message still shows, since 40 is neither 12 nor
                        // 21.
                        if (selectedBillerId != null && bill.result == 40) {
                            viewModel.delete(selectedBillerId)
                        }
                        // Only 12 (bad reference number) and 21 (bad barcode) get their own
                        // message and analytics state. Every other non-zero result maps to the
                        // generic error.
                        val messageRes = when (bill.result) {
                            12 -> {
                                trackState(
                                    R.string.analytics_alert,
                                    R.string.analytics_continue,
                                    R.string.analytics_pay_bill_invalid_refer_number
                                )
                                R.string.paybill_error_invalid_reference_number
                            }
                            21 -> {
                                trackState(
                                    R.string.analytics_alert,
                                    R.string.analytics_continue,
                                    R.string.analytics_pay_bill_invalid_barcode
                                )
                                R.string.paybill_error_invalid_barcode
                            }
                            else -> {
                                trackState(
                                    R.string.analytics_alert,
                                    R.string.analytics_continue,
                                    R.string.analytics_pay_bill_generic_error
                                )
                                R.string.paybill_error_generic
                            }
                        }
                        val message = getString(messageRes)
                        CustomDialogBuilder(activity as Context).apply {
                            setMessage(message)
                            setPositiveButton(R.string.got_it)
                            show()
                        }
                    }
                }
            }
            // A failed biller-details request is only tracked and logged here. The dialog path
            // above handles only results that did arrive.
            observeErrorEvent(billerDetails, APConstants.ZenroToAPIType.REQ_GET_BILLER_DETAILS) {
                trackState(
                    R.string.analytics_alert,
                    R.string.analytics_continue,
                    R.string.analytics_pay_bill_cannot_get_biller_details
                )
                Timber.e(it.throwable)
            }
            // If a delete reports an error, the list is reloaded, which brings back the row that
            // deleteSavedBiller had already taken out of the adapter.
            observeErrorEvent(delete, false) { loadSavedBills() }
        }

        setDisplayHomeAsUpEnabled(true)

        /** Setup billpay code watcher */
        with(binding) {
            billPayCodeLayout.setEndIconOnClickListener {
                displayDetailDialog(
                    titleRes = R.string.bill_pay_code_info_title,
                    messageRes = R.string.bill_pay_code_info_body
                )
            }
            // Typing clears the error that validateAndContinue set on this field.
            billPayCode.textChanges()
                .subscribe { billPayCodeLayout.error = null }
            // skipInitialValue drops the focus state sent on subscription, and the filter keeps
            // only focus-gained events, so analytics sees each real focus once.
            billPayCode.focusChanges()
                .skipInitialValue()
                .filter { it }
                .subscribe {
                    trackAction(R.string.analytics_pay_bill_billpay_code_input_box, R.string.analytics_get_focus)
                }

            /** Setup reference number watcher */
            refNo.textChanges()
                .subscribe { refNoLayout.error = null }
            refNo.focusChanges()
                .skipInitialValue()
                .filter { it }
                .subscribe {
                    trackAction(R.string.analytics_pay_bill_reference_number_input_box, R.string.analytics_get_focus)
                }
            // The keyboard action on the reference field submits the form, just like the continue
            // button.
            refNo.editorActionEvents()
                .subscribe {
                    refNo.clearFocus()
                    hideKeyboard()
                    validateAndContinue()
                }
        }
        /** Setup T&Cs section */
        with(binding.tandc) {
            val tandc = SpannableStringUtil.Builder().apply {
                context = this@with.context

                setText(getString(R.string.paybill_tandc_line1))
                addClickableText(getString(R.string.paybill_tandc_line2))
                addSpan(UnderlineSpan())
                addColorSpan(R.color.AP_Color_textColorLabel)
                addTypefaceSpan(R.font.ap_sans_text_medium)
            }.build()

            // A LinkMovementMethod is needed for the clickable span to receive taps on the
            // TextView.
            movementMethod = LinkMovementMethod.getInstance()
            setText(tandc, TextView.BufferType.SPANNABLE)
        }

        /** Setup Saved billers list */
        val layoutManager = LinearLayoutManager(activity)
        binding.savedBillersRecyclerView.layoutManager = layoutManager
        binding.savedBillersRecyclerView.adapter = savedBillerAdapter
        // Tapping a saved biller sends all its stored fields along with its id, so a result-40
        // reply can delete that entry.
        observeNonNull(savedBillerAdapter.billClicks) { billLiveEvent ->
            billLiveEvent.take()?.let { bill ->
                trackAction(R.string.analytics_click, R.string.analytics_pay_bill_saved_biller)
                fetchBillerDetails(bill.id, bill.billpayCode, bill.referenceNumber, bill.barcode)
            }
        }
        // A position click removes a biller only after the user confirms in the dialog. Swiping,
        // by contrast, removes it straight away and relies on the undo snackbar.
        observeNonNull(savedBillerAdapter.positionClicks) { positionLiveEvent ->
            positionLiveEvent.take()?.let { position ->
                // Ask for confirmation before removing the saved biller
                CustomDialogBuilder(requireContext()).apply {
                    setMessage(R.string.delete_single_item)
                    setPositiveButton(R.string.remove, R.color.AP_Color_Crimson) { _ ->
                        deleteSavedBiller(position)
                    }
                    setNegativeButton(R.string.cancel, null)
                    show()
                }
            }
        }
        val itemTouchHelperCallback = object : AbstractItemTouchCallback(4) {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                // The adapter position is read from the layout manager using the swiped item's
                // view.
                deleteSavedBiller(layoutManager.getPosition(viewHolder.itemView))
            }
        }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.savedBillersRecyclerView)
        binding.savedBillersRecyclerView.addDivider()
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // View modelling
    //
    /////////////////////////////////////////////////////////////////////////////

    // Scanning
    private fun scan() {
        // Request code 0 is what onActivityResult checks for.
        startActivityForResult(Intent(requireContext(), SuperScanActivity::class.java), 0)
    }

    /**
     * Perform validation checks and continue.
     */
    @VisibleForTesting
    fun validateAndContinue() {
        trackAction(R.string.analytics_button, R.string.analytics_continue)

        val billPayCode = binding.billPayCode.text.toString()
        val refNo = binding.refNo.text.toString()

        // Both fields are checked even if the first one fails. If both are empty, two errors and
        // two analytics states appear and no request is sent.
        var isValid = true

        // If Billpay code length is 0
        if (billPayCode.isEmpty()) {
            trackState(
                R.string.analytics_alert,
                R.string.analytics_continue,
                R.string.analytics_pay_bill_invalid_code
            )
            binding.billPayCodeLayout.error = getString(R.string.paybill_missing_details_message_billpay)
            isValid = false
        } else {
            binding.billPayCodeLayout.error = null
        }

        // If Reference number length is 0
        if (refNo.isEmpty()) {
            trackState(
                R.string.analytics_alert,
                R.string.analytics_continue,
                R.string.analytics_pay_bill_invalid_refer_number
            )
            binding.refNoLayout.error = getString(R.string.paybill_missing_details_message_reference)
            isValid = false
        } else {
            binding.refNoLayout.error = null
        }

        // Fetch the biller details
        if (isValid) {
            // A null biller id means a bad result from a typed entry never deletes a saved biller.
            fetchBillerDetails(null, billPayCode, refNo, null)
        }
    }

    fun fetchBillerDetails(billerId: Int?, billPayCode: String?, referenceNumber: String?, barcode: String?) {
        // This must be set before the request goes out, because the billerDetails observer reads
        // it when the result arrives.
        selectedBillerId = billerId
        viewModel.getBillerDetails(billPayCode, referenceNumber, barcode)
    }

    fun loadSavedBills() {
        viewModel.getAll()
    }

    fun deleteSavedBiller(position: Int) {
        savedBillerAdapter.notifyItemRemoved(position)
        // Only the adapter's list loses the bill here. Storage keeps it until the snackbar
        // callback runs.
        val bill = savedBillerAdapter.bills.removeAt(position)

        // Delete the saved biller once the snackbar is dismissed
        val callback = object : Snackbar.Callback() {
            // This runs on any dismissal that reaches it: timeout, swipe, or a newer snackbar
            // replacing this one. In each case the deletion is made permanent.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                viewModel.delete(bill.id)
                trackAction(R.string.analytics_delete, R.string.analytics_pay_bill_saved_biller)
            }
        }
        // The snackbar is kept in a field so the undo action can detach the callback from it.
        snackbar = Snackbar.make(binding.root, getString(R.string.removed), BaseTransientBottomBar.LENGTH_LONG).apply {
            setAction(context.getText(R.string.undo)) {
                // Keep the saved biller and reload the list
                snackbar?.removeCallback(callback)
                loadSavedBills()
            }

            addCallback(callback)

            show()
        }

        // Show the empty state if we've removed the last item
        if (savedBillerAdapter.bills.size == 0) {
            binding.noSavedBillersCard.visibility = View.VISIBLE
            binding.savedBillersCard.visibility = View.GONE
        }
    }
}
