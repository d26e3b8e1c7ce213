/*
 * Runs one of several responses for the pay bill screens, picked by the action number given when
 * it is built. Because it implements a one-argument function, it can be handed to anything that
 * expects one. Action 0 lays out the details screen as either a saved bill or a new bill. Action 1
 * deletes the loaded saved bill and goes back once the delete succeeds. Action 2 checks the
 * amount, may save the bill, and navigates to payment with a built url. Any other action handles a
 * looked-up Bill on the pay bill screen. Each branch casts the fragment and the value, so the
 * action must match the screen and the value type.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.content.Context
import android.net.Uri
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.paybill.data.UniqueIdHelper
import au.com.zenroto.android.feature.paybill.model.Bill
import au.com.zenroto.android.feature.paybill.model.PaymentMethod
import au.com.zenroto.android.feature.paybill.model.SavedBill
import app.clicks.KeyHandler
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import androidx.navigation.fragment.findNavController
import java.util.Locale
import java.util.Optional
import timber.log.Timber

/**
 * Callbacks shared by the pay bill screens; [action] selects which one runs.
 */
class PaymentFlowCallback(private val fragment: KBaseFragment, private val action: Int) : (Any?) -> Unit {
    /**
     * The value's type depends on the action: Optional<SavedBill>? for 0, a PaymentMethod for 2
     * and a SingleUseWrapper<Bill> for any other number. Action 1 ignores it.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // A null Optional is handled like an empty one, so it shows the new bill layout.
                val optional = value as Optional<SavedBill>?
                val detailsFragment = fragment as PaymentDetailsFragment
                if (optional != null && optional.isPresent) {
                    detailsFragment.trackState(R.string.analytics_paybill_saved_bill_details)
                    // savedBill is assigned before the alias text is set, because that line reads
                    // the alias back through the fragment.
                    detailsFragment.savedBill = optional.get()
                    // The two containers are shown one at a time, and the saved bill actions
                    // appear only with the saved container.
                    detailsFragment.binding.newBillContainer.visibility = View.GONE
                    detailsFragment.binding.savedBillContainer.visibility = View.VISIBLE
                    detailsFragment.binding.savedBillActions.visibility = View.VISIBLE
                    detailsFragment.binding.savedBillAlias.setText(detailsFragment.savedBill?.alias)
                    // Biller name, code and reference come from the navigation arguments in both
                    // branches. Only the alias comes from the saved bill.
                    detailsFragment.binding.savedBillBillerName.setText(detailsFragment.args.bill.billerName)
                    detailsFragment.binding.savedBillBillpayCode.setText(detailsFragment.args.bill.billpayCode)
                    detailsFragment.binding.savedBillReferenceNumber.setText(detailsFragment.args.bill.referenceNumber)
                    detailsFragment.binding.savedBillAlias.setOnKeyListener(KeyHandler(detailsFragment, 0))
                    // Both branches end by setting up the amount and the payment methods. Only the
                    // first init call differs.
                    detailsFragment.initSavedBill()
                    detailsFragment.initPaymentAmount()
                    detailsFragment.initPaymentMethods()
                } else {
                    detailsFragment.trackState(R.string.analytics_paybill_new_bill)
                    detailsFragment.binding.newBillContainer.visibility = View.VISIBLE
                    detailsFragment.binding.savedBillContainer.visibility = View.GONE
                    detailsFragment.binding.savedBillActions.visibility = View.GONE
                    detailsFragment.binding.billerName.setText(detailsFragment.args.bill.billerName)
                    detailsFragment.binding.billpayCode.setText(detailsFragment.args.bill.billpayCode)
                    detailsFragment.binding.referenceNumber.setText(detailsFragment.args.bill.referenceNumber)
                    detailsFragment.initNewBill()
                    detailsFragment.initPaymentAmount()
                    detailsFragment.initPaymentMethods()
                }
            }
            1 -> {
                val detailsFragment = fragment as PaymentDetailsFragment
                // The delete is tracked before the null check, so the tap is recorded even when no
                // saved bill is loaded.
                detailsFragment.trackAction(R.string.analytics_paybill_saved_bill, R.string.analytics_paybill_saved_bill_delete)
                val savedBill = detailsFragment.savedBill
                if (savedBill != null) {
                    // With no saved bill loaded, nothing is deleted and no observer is added.
                    detailsFragment.viewModel.delete(savedBill.id)
                    // Once deleted, the screen goes back to the bill list.
                    with(detailsFragment) {
                        // Only a Success state navigates up. Any other state leaves the screen in
                        // place.
                        viewModel.delete.stateEvents.observeEvent { state ->
                            if (state is StateLiveData.State.Success) findNavController().navigateUp()
                        }
                    }
                }
            }
            2 -> {
                val method = value as PaymentMethod
                val detailsFragment = fragment as PaymentDetailsFragment
                // The same track resource is later passed as the "track" argument of the
                // navigation.
                detailsFragment.trackAction(R.string.analytics_button, PaymentDetailsFragment.paymentMethodTrackRes(method))
                // An empty or non-numeric amount stops the flow. It shows the error, focuses the
                // field and opens the keyboard, without navigating.
                if (detailsFragment.binding.text.length() == 0 ||
                        detailsFragment.binding.text.text.toString().toDoubleOrNull() == null) {
                    detailsFragment.binding.amountLayout.error = detailsFragment.getString(R.string.paybill_missing_amount)
                    detailsFragment.binding.text.requestFocus()
                    detailsFragment.showKeyboard(detailsFragment.binding.text)
                } else {
                    // A new bill is saved only when no saved bill is loaded and the save action is
                    // checked. The save is not awaited before the payment navigation below.
                    if (detailsFragment.savedBill == null && detailsFragment.binding.saveAction.isActionChecked()) {
                        detailsFragment.trackAction(R.string.analytics_add_saved_bill, R.string.analytics_button, R.string.analytics_save_bill)
                        val bill = detailsFragment.args.bill
                        val alias = detailsFragment.binding.referenceInput.text.toString()
                        // The alias is taken from referenceInput, and empty text is stored as a
                        // null alias.
                        val savedBill = SavedBill(0, bill.billerName, bill.billpayCode, bill.referenceNumber,
                                if (alias.isEmpty()) null else alias, null)
                        detailsFragment.viewModel.save(savedBill)
                    }
                    // Locale.US keeps a dot as the decimal separator, so "12.5" becomes "12.50".
                    // Text that is not a number was already stopped above.
                    val amount = String.format(Locale.US, "%.2f",
                            detailsFragment.binding.text.text.toString().toDouble())
                    // "%.2f" above also rounds, so an entry of 3.456 is sent as 3.46.
                    val controller = detailsFragment.findNavController()
                    val payBillManager = detailsFragment.payBillManager
                    val bill = detailsFragment.args.bill
                    // The base url comes from app settings. Five query parameters are appended in
                    // turn: billpay code, reference, formatted amount, a unique id and the method
                    // name. Uri.Builder encodes each key and value.
                    val url = Uri.parse(payBillManager.apiPrefs.getString(AppSettingsEnum.POSTBILLPAY_PAYMENT_URL))
                            .buildUpon()
                            .appendQueryParameter("AP:BC", bill.billpayCode)
                            .appendQueryParameter("AP:RN", bill.referenceNumber)
                            .appendQueryParameter("AP:AM", amount)
                            .appendQueryParameter("AP:ID", UniqueIdHelper(payBillManager.context).getUniqueId())
                            .appendQueryParameter("AP:PM", method.name.value)
                            .build().toString()
                    Timber.d("Payment URL: $url")
                    // The url and the method's track resource become the make-payment screen's
                    // arguments.
                    controller.navigate(PaymentDetailsFragmentDirections.toMakePaymentFragment(url,
                            PaymentDetailsFragment.paymentMethodTrackRes(method)))
                }
            }
            else -> {
                val wrapper = value as SingleUseWrapper<Bill>
                // A null content returns without navigating, tracking or showing a dialog.
                val bill = wrapper.getContent()
                if (bill != null) {
                    val result = bill.result
                    val payBillFragment = fragment as PayBillFragment
                    // A result of 0 hides the keyboard and opens the details screen with this
                    // Bill. Success is tracked after navigation.
                    if (result == 0) {
                        payBillFragment.hideKeyboard()
                        payBillFragment.findNavController()
                                .navigate(PayBillFragmentDirections.toPaymentDetailsFragment(bill))
                        payBillFragment.trackState(R.string.analytics_continue, R.string.analytics_success)
                    } else {
                        // Only result 40, with a non-null billerId, deletes that biller before the
                        // error dialog.
                        if (payBillFragment.billerId != null && bill.result == 40) {
                            payBillFragment.viewModel.delete(payBillFragment.billerId)
                        }
                        // For example, result 21 tracks the invalid reference alert and picks its
                        // message. Any code other than 12 or 21, including 40, gets the generic
                        // message.
                        val messageRes = when (bill.result) {
                            12 -> {
                                payBillFragment.trackState(R.string.analytics_alert, R.string.analytics_continue, R.string.analytics_paybill_invalid_request)
                                R.string.paybill_error_invalid_request
                            }
                            21 -> {
                                payBillFragment.trackState(R.string.analytics_alert, R.string.analytics_continue, R.string.analytics_paybill_invalid_reference)
                                R.string.paybill_error_invalid_reference
                            }
                            else -> {
                                payBillFragment.trackState(R.string.analytics_alert, R.string.analytics_continue, R.string.analytics_paybill_error_generic)
                                R.string.paybill_error_generic
                            }
                        }
                        val message = payBillFragment.getString(messageRes)
                        // The dialog has one positive button and no listener is attached in this
                        // call.
                        val builder = CustomDialogBuilder(payBillFragment.activity as Context)
                        builder.setMessage(message)
                        builder.setPositiveButton(R.string.got_it)
                        builder.show()
                    }
                }
            }
        }
    }
}
