/*
 * Runs the pay-bill screen, where the user types a biller code and reference, scans a barcode, or
 * picks a saved bill. Typed, scanned and most saved-bill input goes to viewModel.getBillerDetails,
 * and the billerDetails observer handles the result; a saved bill can also navigate straight to
 * payment details. Saved bills are fetched through viewModel.getAll on every resume and arrive in
 * onBillsLoaded, which switches between the list and an empty state. Rows are removed either by a
 * swipe with a snackbar undo or through a confirmation dialog. The billerId field, set by each
 * lookup and cleared by other actions, decides which path a saved-bill tap takes.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.adapter.addDivider
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil
import app.clicks.PayBillClickListener
import au.com.zenroto.android.feature.paybill.model.Bill
import au.com.zenroto.android.feature.paybill.model.SavedBill
import au.com.zenroto.android.feature.paybill.ui.databinding.FragmentPaybillBinding
import au.com.zenroto.android.feature.scan.ui.SuperScanActivity
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import javax.inject.Inject

class PayBillFragment : KBaseFragment() {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Scoped to the payBillNav navigation graph, so every destination in that graph shares this
     * instance with its bills, billerDetails and delete state.
     */
    internal val viewModel: PayBillViewModel by navGraphViewModels(R.id.payBillNav)
    internal var binding: FragmentPaybillBinding by bindingLifecycle()
    internal val savedBillerAdapter = SavedBillerAdapter(0)

    /**
     * Holds the current undo snackbar so that its own Undo action can detach the delete callback
     * and dismiss it.
     */
    internal var deleteSnackbar: Snackbar? = null
    /**
     * Starts at 0, not null, so a saved-bill tap from the list looks up biller details rather than
     * navigating directly, until a submission, scan or details click sets it to null (see
     * onSavedBillSelected).
     */
    internal var billerId: Int? = 0

    override val analyticsTrackRes: Int = R.string.omniture_paybill

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater
        .inflate(R.layout.fragment_paybill, container, false)
        .also { view -> binding = FragmentPaybillBinding.bind(view) }
        .let { binding.root }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // observe bills
        viewModel.bills.observeNonNull(this::onBillsLoaded)
        observeErrorEvent(viewModel.bills, false) { }
        // observe biller details and show an error message on failure
        viewModel.billerDetails.observeNonNull(PaymentFlowCallback(this, 3))
        // A failed details request only shows the generic error from the base UI handler.
        observeErrorEvent(viewModel.billerDetails, ZenroToAPIType.REQ_GET_BILLER_DETAILS) {
            onBillerDetailsLoadingError(it.error, null)
        }
        // observe delete
        observeErrorEvent(viewModel.delete, false) { onDeleteError(it.error, null) }

        setDisplayHomeAsUpEnabled(true)
        // track info click
        binding.billerCode.setEndIconOnClickListener(InformationClickListener(this))
        // track biller code focus
        binding.editTextBillerCode.textChanges().subscribe { billerCodeInputCallback() }
        // skipInitialValue drops the focus state emitted at subscription, and the filter keeps
        // only gains, so tracking fires each time the field receives focus and never on loss.
        binding.editTextBillerCode.focusChanges().skipInitialValue()
            .filter(BillerCodeFocusFilter)
            .subscribe(this::billerCodeFocusInputChanged)
        // track biller ref focus
        binding.editTextBillRef.textChanges().subscribe { billRefInputCallback() }
        binding.editTextBillRef.focusChanges().skipInitialValue()
            .filter(BillRefFocusFilter)
            .subscribe(this::billRefFocusInputChanged)
        // on IME action validate and submit the form
        binding.editTextBillRef.editorActions()
            .subscribe {
                // Any editor action on the reference field submits the form; focus is cleared and
                // the keyboard hidden before validation runs.
                binding.editTextBillRef.clearFocus()
                hideKeyboard()
                validateAndSubmit()
            }
        // Builds terms text with an underlined, semibold, clickable learn-more part; the
        // LinkMovementMethod set below is what lets that clickable span receive touches.
        val clickableText = SpannableStringUtil.Builder().apply {
            context = binding.addAnotherBillTerms.context
            setText(getString(R.string.paybill_save_biller_terms))
            addClickableText(getString(R.string.paybill_save_biller_terms_learn_more))
            addSpan(UnderlineSpan())
            applyDefaultColor()
            addTypefaceSpan(R.font.source_sans_pro_semibold)
        }.build()
        binding.addAnotherBillTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.addAnotherBillTerms.setText(clickableText, TextView.BufferType.SPANNABLE)

        val layoutManager = LinearLayoutManager(activity)
        binding.savedBillersList.layoutManager = layoutManager
        binding.savedBillersList.adapter = savedBillerAdapter
        // A tap on a saved row arrives as a wrapped event, and empty content is ignored.
        savedBillerAdapter.selectedBill.observeNonNull { it.getContent()?.let(this::onSavedBillSelected) }
        // A remove request carries an adapter position, which is resolved to its SavedBill and
        // sent to the dialog overload of removeSavedBiller, not the swipe overload with undo.
        savedBillerAdapter.removeRequest.observeNonNull { wrapper ->
            wrapper.getContent()?.let { position -> removeSavedBiller(savedBillerAdapter.savedBills[position]) }
        }
        // Left swipes on rows go to removeSavedBiller(Int), the undoable path.
        val swipeCallback = SavedBillSwipeCallback(this, layoutManager)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.savedBillersList)
        binding.savedBillersList.addDivider()
    }

    private fun info() = trackAction(R.string.appclick_whatisbillercode)

    /**
     * Removes the row locally and defers the real delete: the view model is asked to delete only
     * when the snackbar is dismissed without Undo. Example: swiping row 2 of 3 leaves 2 items, and
     * the request goes out when the snackbar times out or is dismissed some other way.
     */
    fun removeSavedBiller(position: Int) {
        savedBillerAdapter.notifyItemRemoved(position) // remove view from recyclerview
        val removedItem = savedBillerAdapter.savedBills.removeAt(position) // remove item from list
        // Runs on any dismissal, whether timeout, swipe-away or replacement by another snackbar,
        // so each of these commits the delete.
        val onDismissed = object : Snackbar.Callback() { // snackbar dismisses callback listener
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                viewModel.delete(removedItem.id) // delete the saved bill
                trackAction(R.string.appclick_save_reminder, R.string.save_reminder_delete_save)
            }
        }
        deleteSnackbar = Snackbar.make(
            binding.rootLayout,
            getString(R.string.paybill_bill_deleted),
            Snackbar.LENGTH_LONG
        ).also { snackbar ->
            snackbar.setAction(
                snackbar.context.getText(
                    R.string.snackbar_undelete
                )
            ) {
                deleteSnackbar?.removeCallback(onDismissed) // remove the onDismissed listener
                deleteSnackbar?.dismiss() // dismiss the snackbar
                deleteSnackbar = null // free up the reference since the snackbar is gone now.
                loadSavedBills() // the bill was not deleted, reload the list
                trackAction(
                    R.string.appclick_save_reminder,
                    R.string.save_reminder_undo_delete
                )
            }.addCallback(onDismissed)
        }
        deleteSnackbar?.show()
        // Swiping away the last row switches to the empty state; the list container returns only
        // when onBillsLoaded gets a non-empty result.
        if (savedBillerAdapter.savedBills.size == 0) {
            binding.emptyStateContainer.visibility = View.VISIBLE
            binding.savedBillersContainer.visibility = View.GONE
        }
    }

    private fun onDeleteError(error: Throwable, reqType: String?) = Unit

    private fun onBillerDetailsLoadingError(error: Throwable, reqType: String?) {
        uiHandler.showGenericError()
    }

    /**
     * Stores billerId for later saved-bill taps; only the code, reference and barcode go to the
     * view model, whose result reaches the billerDetails observer.
     */
    fun getBillerDetails(
        billerId: Int?,
        billerCode: String?,
        billerRef: String?,
        barcodeResult: String?
    ) {
        this.billerId = billerId
        viewModel.getBillerDetails(
            billerCode,
            billerRef,
            barcodeResult
        )
    }

    private fun billerCodeInputCallback() {
        binding.billerCode.error = null
    }

    private fun billRefInputCallback() {
        binding.billRef.error = null
    }

    private fun billerCodeFocusInputChanged(hasFocus: Boolean) {
        if (hasFocus) {
            trackAction(R.string.appclick_biller_code, R.string.appclick_manually_input)
        }
    }

    private fun billRefFocusInputChanged(hasFocus: Boolean) {
        if (hasFocus) {
            trackAction(
                R.string.referencenumber,
                R.string.appclick_manually_input
            )
        }
    }

    /**
     * Both fields are checked independently, so both errors can show at once. Example: with both
     * empty, two error states are tracked, both fields show errors and no request is sent. A
     * lookup is sent only when both fields are non-empty, and it clears billerId to null.
     */
    internal fun validateAndSubmit() {
        trackAction(R.string.appclick_paybill, R.string.paybill_input_add)
        val billerCode = binding.editTextBillerCode.text.toString()
        val billerRef = binding.editTextBillRef.text.toString()
        var validData = true
        if (billerCode.isEmpty()) {
            trackState(
                R.string.appstate_whitelist,
                R.string.paybill_input_add,
                R.string.appstate_error_biller_code_empty
            )
            validData = false
            binding.billerCode.error = getString(R.string.error_biller_code_empty)
        } else {
            binding.billerCode.error = null
        }
        if (billerRef.isEmpty()) {
            trackState(
                R.string.appstate_whitelist,
                R.string.paybill_input_add,
                R.string.appstate_error_bill_ref_empty
            )
            validData = false
            binding.billRef.error = getString(R.string.error_bill_ref_empty)
        } else {
            binding.billRef.error = null
        }
        if (validData) {
            getBillerDetails(billerId = null, billerCode = billerCode, billerRef = billerRef, barcodeResult = null)
        }
    }

    override fun bindViews() {
        super.bindViews()
        with(this.binding) {
            // Clearing billerId here makes the next saved-bill tap navigate straight to payment
            // details while the list is showing.
            savedBillerDetails.setOnClickListener {
                billerId = null
            }
            takePhotoButton.setOnClickListener { clickTakePhoto() }
            // The terms text and the empty-state container both route to the same handler.
            addAnotherBillTerms.setOnClickListener { clickTerms() }
            emptyStateContainer.setOnClickListener { clickTerms() }
        }
    }

    private fun clickTerms() = PayBillClickListener(this, 2).onClick(binding.addAnotherBillTerms)

    private fun clickTakePhoto() {
        trackAction(R.string.appclick_save_reminder, R.string.paybill_barcode_scan)
        // Opens the scanner with its title, instructions and tracking; request code 0 must match
        // the check in onActivityResult.
        PayBillClickListener(this, 0).onClick(binding.takePhotoButton)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for request code 0 starts a lookup; the raw barcode
        // extra passed on can still be null if it is absent.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            getBillerDetails(
                billerId = null,
                billerCode = null,
                billerRef = null,
                barcodeResult = data.getStringExtra(SuperScanActivity.ZENROTO_RESULT_RAW_BARCODE)
            )
        }
    }

    /**
     * Returns null and shows nothing when the fragment has no context. Remove deletes at once
     * through the view model, with no undo and no list reload here; Cancel only cancels the
     * dialog.
     */
    private fun askToDeleteBill(savedBill: SavedBill) = context?.let { context ->
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.savedbills_remove_dialog_message))
            .setPositiveButton(R.string.savedbills_remove_dialog_remove) { dialog, _ ->
                viewModel.delete(savedBill.id)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }

    /**
     * Navigates straight to payment details with the given bill; no biller-details request is made
     * on this path.
     */
    private fun checkForScheduledPayments(bill: Bill) {
        val args = PayBillFragmentDirections.ToPaymentDetailsFragment(
           bill
        )
        findNavController().navigate(args)
    }

    private fun removeSavedBiller(savedBill: SavedBill) {
        // Resets the adapter's selection value to null before the dialog opens.
        savedBillerAdapter.selectedBill.value = null
        askToDeleteBill(savedBill)
    }

    /**
     * The route depends on state. If the empty state is visible, or billerId is non-null, the
     * bill's code and reference are looked up and billerId is set to the bill's id. If the list is
     * visible and billerId is null, a Bill built from the saved name, code and reference navigates
     * directly. Example: after a typed submission sets billerId to null, a tap navigates; after a
     * lookup from a saved tap, the next tap looks up again.
     */
    private fun onSavedBillSelected(savedBill: SavedBill) {
        if (binding.emptyStateContainer.isVisible) {
            getBillerDetails(
                billerId = savedBill.id,
                billerCode = savedBill.billpayCode,
                billerRef = savedBill.referenceNumber,
                barcodeResult = null
            )
        } else if (billerId == null && !binding.emptyStateContainer.isVisible) {
            checkForScheduledPayments(
                Bill(billerName = savedBill.billerName, billpayCode = savedBill.billpayCode,
                    referenceNumber = savedBill.referenceNumber)
            )
        } else if (billerId != null) {
            getBillerDetails(
                billerId = savedBill.id,
                billerCode = savedBill.billpayCode,
                billerRef = savedBill.referenceNumber,
                barcodeResult = null
            )
        }
    }

    /**
     * An empty list only shows the empty state and leaves the adapter's previous rows in place. A
     * non-empty list replaces the adapter data with a mutable copy, which the swipe path edits
     * locally, then empties both input fields and clears their focus.
     */
    private fun onBillsLoaded(savedBills: List<SavedBill>) {
        if (savedBills.isNullOrEmpty()) {
            binding.emptyStateContainer.visibility = View.VISIBLE
            binding.savedBillersContainer.visibility = View.GONE
        } else {
            binding.savedBillersList.visibility = View.VISIBLE
            savedBillerAdapter.savedBills = savedBills.toMutableList()
            savedBillerAdapter.notifyDataSetChanged()
            binding.emptyStateContainer.visibility = View.GONE
            binding.savedBillersContainer.visibility = View.VISIBLE
            binding.editTextBillerCode.text?.clear()
            binding.editTextBillRef.text?.clear()
            binding.editTextBillerCode.clearFocus()
            binding.editTextBillRef.clearFocus()
        }
    }

    /**
     * Starts a fresh fetch; the result comes back through the bills observer into onBillsLoaded.
     */
    internal fun loadSavedBills() {
        viewModel.getAll()
    }

    /**
     * Reloads each time the fragment resumes, including after returning from the scanner or
     * another destination.
     */
    override fun onResume() {
        super.onResume()
        loadSavedBills()
    }
}
