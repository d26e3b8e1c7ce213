/*
 * Shows the details screen for a bill passed in the navigation arguments, where the user enters an
 * amount, picks a payment method and is sent to a payment page whose URL PayBillManager builds. On
 * view creation the nav-graph-scoped view model is asked to look the bill up by billpay code and
 * reference number. The observed result picks one of two layouts: a saved-bill card with an
 * editable nickname and a remove action, or a new-bill card with a switch that saves the biller
 * when a method is chosen. Both branches then set up the amount field and the method list.
 * Nickname saves and deletes go through the view model, whose state events drive analytics and the
 * return after removal.
 */
package au.com.zenroto.android.feature.billpayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.bindingLifecycle
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.adapter.addDivider
import au.com.zenroto.android.feature.base.helper.format.CurrencyUtil
import au.com.zenroto.android.feature.base.helper.showAlertYesCancelDialog
import au.com.zenroto.android.feature.base.inputfilter.NumericRangeFilter
import au.com.zenroto.android.feature.billpayment.databinding.FragmentPaymentDetailsBinding
import au.com.zenroto.android.feature.billpayment.model.PaymentMethod
import au.com.zenroto.android.feature.billpayment.model.SavedBill
import au.com.zenroto.android.feature.billpayment.model.StoredPaymentMethod
import au.com.zenroto.android.feature.billpayment.service.PayBillManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class PaymentDetailsFragment : KBaseFragment() {
    override val analyticsTrackRes: Int = R.string.analytics_payment_details

    @Inject
    lateinit var payBillManager: PayBillManager

    /**
     * Set only when the lookup finds a stored bill; null means a new biller, and saveNickname,
     * updateDetailCard and the payment step use that null to tell the two cases apart.
     */
    private var savedBill: SavedBill? = null
    private var binding: FragmentPaymentDetailsBinding by bindingLifecycle()

    private val args: PaymentDetailsFragmentArgs by navArgs()

    /**
     * Scoped to pay_bill_graph, so the same view model instance is shared with the other fragments
     * in that navigation graph.
     */
    private val viewModel: PayBillViewModel by navGraphViewModels(R.id.pay_bill_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * These listeners belong to the saved-bill card; saving does nothing until savedBill is set,
     * and focusing the nickname triggers the focus listener that restores its key listener.
     */
    override fun bindViews() {
        super.bindViews()
        binding.saveNickname.setOnClickListener { saveNickname() }
        binding.editNickname.setOnClickListener {
            binding.savedBillerNickname.requestFocus()
            showKeyboard(binding.savedBillerNickname)
        }
        binding.removeSavedBill.setOnClickListener { onClickRemoveBiller() }
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An invalid bill leaves the screen before any lookup, so no code below runs with bad
        // arguments.
        if (!args.bill.isValid()) {
            findNavController().popBackStack()
            return
        }

        viewModel.findByCode(args.bill.billpayCode, args.bill.referenceNumber)

        // The result is an optional-style wrapper; both a null value and an empty wrapper are
        // treated as a new biller.
        observe(viewModel.bill) { savedBill ->
            if (savedBill != null && savedBill.isPresent) {
                trackState(R.string.analytics_payment_details_saved_biller)
                this.savedBill = savedBill.get()
                binding.billDetailCard.visibility = GONE
                binding.savedBillCard.visibility = VISIBLE
                binding.removeSavedBill.visibility = VISIBLE

                // The expand and collapse events are used only for analytics.
                binding.expandableDetail.toggles.subscribe { expanded ->
                    if (expanded) {
                        trackAction(R.string.analytics_payment_details_more_detail, R.string.analytics_click)
                    } else {
                        trackAction(R.string.analytics_payment_details_less_detail, R.string.analytics_click)
                    }
                }

                binding.savedBillerNickname.setText(this.savedBill?.alias)
                binding.savedBillerName.text = args.bill.billerName
                binding.savedBillpayCode.text = args.bill.billpayCode
                binding.savedReferenceNumber.text = args.bill.referenceNumber

                // Enter saves the nickname, drops focus and hides the keyboard; returning true
                // consumes the key, while every other key returns false so it is handled normally.
                binding.savedBillerNickname.setOnKeyListener { _, keyCode, _ ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            saveNickname()
                            binding.savedBillerNickname.clearFocus()
                            hideKeyboard(binding.savedBillerNickname)
                            true
                        }
                        else -> false
                    }
                }

                // The nickname is only editable while the field has focus
                val keyListener = binding.savedBillerNickname.keyListener
                binding.savedBillerNickname.keyListener = null
                // The same captured listener instance is put back on focus, and updateDetailCard
                // runs so the edit and save buttons swap with the focus state.
                binding.savedBillerNickname.setOnFocusChangeListener { _, hasFocus ->
                    binding.savedBillerNickname.keyListener = if (hasFocus) keyListener else null
                    updateDetailCard()
                }

                updateDetailCard()
                initPaymentAmount()
                initPaymentMethod()
            } else {
                trackState(R.string.analytics_payment_details_new_biller)
                binding.billDetailCard.visibility = VISIBLE
                binding.savedBillCard.visibility = GONE
                binding.removeSavedBill.visibility = GONE
                binding.billerName.text = args.bill.billerName
                binding.billpayCode.text = args.bill.billpayCode
                binding.referenceNumber.text = args.bill.referenceNumber

                // The switch is toggled by hand from the click stream; turning it on opens and
                // focuses the nickname field, while turning it off collapses it and moves focus
                // back to the amount.
                binding.saveBillerSwitch.clicks().subscribe {
                    binding.saveBillerSwitch.toggleAction()
                    if (binding.saveBillerSwitch.isActionChecked) {
                        trackAction(R.string.analytics_payment_details_save_biller_switch, R.string.analytics_on)
                        binding.billerNicknameExpand.setExpanded(true, true)
                        binding.billerNickname.requestFocus()
                        showKeyboard(binding.billerNickname)
                    } else {
                        trackAction(R.string.analytics_payment_details_save_biller_switch, R.string.analytics_off)
                        binding.billerNicknameExpand.setExpanded(false, true)
                        binding.paymentAmount.requestFocus()
                        hideKeyboard(binding.paymentAmount)
                    }
                }

                // skipInitialValue drops the focus state emitted on subscription, and the filter
                // keeps only focus gains, so the event fires once per time the field gains focus.
                binding.billerNickname.focusChanges()
                    .skipInitialValue()
                    .filter { it }
                    .subscribe {
                        trackAction(R.string.analytics_payment_details_biller_nickname_inputbox, R.string.analytics_get_focus)
                    }

                initPaymentAmount()
                initPaymentMethod()
            }
        }

        // The same save events cover both a nickname update and a new-biller save; both are
        // tracked as add-nickname, and errors are also logged.
        observeEvent(viewModel.save.events) { state ->
            if (state is StateLiveData.State.Success) {
                trackState(R.string.analytics_add_nickname, R.string.analytics_success)
            } else if (state is StateLiveData.State.Error) {
                trackState(R.string.analytics_alert, R.string.analytics_add_nickname, R.string.analytics_fail)
                Timber.e(state.error)
            }
        }

        setDisplayHomeAsUpEnabled(true)
    }

    private fun initPaymentAmount() {
        binding.paymentAmount.filters = arrayOf(NumericRangeFilter())

        // Any editor action, such as Done, closes the keyboard and leaves the field.
        binding.paymentAmount
                .editorActionEvents()
                .subscribe {
                    hideKeyboard()
                    binding.paymentAmount.clearFocus()
                }

        // Clears the missing-amount error that initPaymentMethod sets, as soon as the user types.
        binding.paymentAmount
                .textChanges()
                .subscribe {
                    binding.paymentAmountLayout.error = null
                }

        binding.paymentAmount.focusChanges()
                .skipInitialValue()
                .filter { it }
                .subscribe {
                    trackAction(R.string.analytics_payment_details_payment_amount_inputbox, R.string.analytics_get_focus)
                }

        // billAmount is in cents; zero leaves the field empty, while any other value is prefilled
        // after formatting by CurrencyUtil.
        with(args.bill.billAmount) {
            if (this != 0) {
                binding.paymentAmount.setText(CurrencyUtil.formatCentsToAmount(this))
            }
        }

        binding.paymentAmount.requestFocus()
    }

    private fun initPaymentMethod() {
        // Without a method list the adapter, the list and the info panel are never set up.
        val paymentMethods = args.bill.paymentMethods ?: return

        val adapter = PaymentMethodAdapter(paymentMethods)

        // Choosing a method either validates or navigates; the method is tracked first in both
        // cases.
        observeNonNull(adapter.selectedMethod) { method ->
            trackAction(R.string.analytics_button, method.analyticsRes)

            // An empty amount blocks navigation, shows the error, and returns the user to the
            // field with the keyboard open.
            if (binding.paymentAmount.length() == 0) {
                binding.paymentAmountLayout.error = getString(R.string.paybill_missing_payment_amount)
                binding.paymentAmount.requestFocus()
                showKeyboard(binding.paymentAmount)
            } else {
                // A biller is stored only when it is new and the switch is on; an empty nickname
                // is saved as null, and the result arrives through viewModel.save.events, which is
                // observed in onViewCreated.
                if (savedBill == null && binding.saveBillerSwitch.isActionChecked) {
                    trackAction(R.string.analytics_add_nickname, R.string.analytics_button, R.string.analytics_save)
                    args.bill?.let {
                        val nickname = binding.billerNickname.text.toString()
                        viewModel.save(
                            SavedBill(0, it.billerName, it.billpayCode, it.referenceNumber,
                                if (nickname.isEmpty()) null else nickname, null)
                        )
                    }
                }

                val amount = String.format(Locale.US, "%.2f", binding.paymentAmount.text.toString().toDouble())
                // The payment URL is built from the bill, the formatted amount and the chosen
                // method, and the method's analytics string becomes the next screen's tracking
                // title.
                val action = PaymentDetailsFragmentDirections.toMakePaymentFragment(
                        paymentUrl = payBillManager.resolvePaymentUrl(args.bill, amount, method).toString(),
                        trackingTitleRes = method.analyticsRes)
                findNavController().navigate(action)
            }
        }

        binding.paymentMethodRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethodRecyclerView.adapter = adapter
        binding.paymentMethodRecyclerView.addDivider()
        // The debit-only notice appears only when the list offers a new debit card.
        if (paymentMethods.contains(PaymentMethod.NewDebitCard)) {
            binding.infoPanel.apply {
                infopanel.visibility = VISIBLE
                infopanelText.setText(R.string.paybill_info_debit_only)
            }
        } else {
            binding.infoPanel.infopanel.visibility = GONE
        }

    }

    /**
     * Does nothing unless there is a saved bill with a non-null alias. While the field is focused
     * the save button shows; otherwise the edit button shows only for a non-empty alias. The text
     * is reset to the stored alias, so edits not saved before focus leaves are replaced, and while
     * the field is focused the cursor moves to the end.
     */
    private fun updateDetailCard() {
        savedBill?.let { bill ->
            bill.alias?.let { alias ->
                if (binding.savedBillerNickname.hasFocus()) {
                    binding.editNickname.visibility = GONE
                    binding.saveNickname.visibility = VISIBLE
                } else {
                    binding.editNickname.visibility = if (alias.isEmpty()) GONE else VISIBLE
                    binding.saveNickname.visibility = GONE
                }

                binding.savedBillerNickname.setText(alias)

                if (binding.savedBillerNickname.hasFocus()){
                    binding.savedBillerNickname.setSelection(binding.savedBillerNickname.text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Writes the field text into the held savedBill's alias before saving it through the view
     * model, so later updateDetailCard calls show the new alias; with no saved bill nothing
     * happens.
     */
    private fun saveNickname() {
        trackAction(R.string.analytics_update_nickname, R.string.analytics_save)
        savedBill?.let { it.alias = binding.savedBillerNickname.text.toString() }
        savedBill?.let { viewModel.save(it) }
    }

    private fun onClickRemoveBiller() {
        // Does nothing when the fragment has no context; only the confirm callback deletes, and
        // the delete result is observed after the delete call is made.
        context?.showAlertYesCancelDialog(
                msgResId = R.string.alert_remove_biller,
                positiveCallback = { _ ->
                    trackAction(
                            R.string.analytics_payment_details_remove_biller,
                            R.string.analytics_payment_details_remove_biller_remove
                    )

                    savedBill?.let { bill ->
                        viewModel.delete(bill.id)

                        // Only success closes the screen; any other state leaves the user here.
                        observeEvent(viewModel.delete.events) { state ->
                            if (state is StateLiveData.State.Success) {
                                findNavController().popBackStack()
                            }
                        }
                    }
                },
                negativeCallback = { _ ->
                    trackAction(
                            R.string.analytics_payment_details_remove_biller,
                            R.string.analytics_payment_details_remove_biller_cancel
                    )
                }
        )
    }

    /**
     * Maps each payment method type to its analytics string, which is used both for click tracking
     * and as the payment screen's tracking title.
     */
    private val PaymentMethod.analyticsRes: Int get() = when (this) {
        is StoredPaymentMethod -> R.string.analytics_payment_details_stored_card
        is PaymentMethod.NewCard -> R.string.analytics_payment_details_new_card
        is PaymentMethod.NewDebitCard -> R.string.analytics_payment_details_new_debit_card
        is PaymentMethod.NewPaypal -> R.string.analytics_payment_details_paypal
    }
}
