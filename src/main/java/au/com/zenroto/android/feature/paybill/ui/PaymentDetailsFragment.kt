/*
 * Builds the payment details screen for the bill passed in the navigation arguments: an amount
 * field, a list of payment methods, an optional save-bill section and alias editing for a saved
 * bill. onViewCreated rejects an invalid bill, asks the shared view model to look the bill up by
 * code and reference, and hands the result to PaymentFlowCallback. The savedBill property is
 * shared state, read by updateAlias to refresh the alias views and by saveBill to send the edited
 * alias to the view model. The binding is inflated in onCreateView, so every init and update
 * method needs a created view before it runs.
 */
package au.com.zenroto.android.feature.paybill.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.zenroto.android.feature.base.helper.format.CurrencyUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.adapter.addDivider
import au.com.zenroto.android.feature.base.ui.inputfilter.NumericRangeFilter
import au.com.zenroto.android.feature.base.ui.view.databinding.MessagePanelBinding
import au.com.zenroto.android.feature.paybill.data.PayBillManager
import au.com.zenroto.android.feature.paybill.model.PaymentMethod
import au.com.zenroto.android.feature.paybill.model.SavedBill
import au.com.zenroto.android.feature.paybill.model.StoredPaymentMethod
import au.com.zenroto.android.feature.paybill.ui.databinding.FragmentPaymentDetailsBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges
import javax.inject.Inject

class PaymentDetailsFragment : KBaseFragment() {

    /**
     * Scoped to the navigation_paybill graph, so every screen in that graph shares this one view
     * model instance.
     */
    internal val viewModel: PayBillViewModel by navGraphViewModels(R.id.navigation_paybill)
    internal var binding: FragmentPaymentDetailsBinding by bindingLifecycle()
    internal val args by navArgs<PaymentDetailsFragmentArgs>()

    @Inject
    lateinit var payBillManager: PayBillManager

    /**
     * While null, updateAlias changes nothing and saveBill saves nothing.
     */
    var savedBill: SavedBill? = null

    override val analyticsTrackRes: Int
        get() = R.string.analytics_paybill_bill_details

    @SuppressLint("AutoDispose")
    fun initPaymentAmount() {
        binding.text.filters = arrayOf(NumericRangeFilter())
        // Pressing the keyboard's action key hides the keyboard and drops focus, so editing the
        // amount ends there.
        binding.text.editorActionEvents().subscribe {
            hideKeyboard()
            binding.text.clearFocus()
        }
        // Any edit clears the amount error, so an old message disappears as soon as the user
        // types.
        binding.text.textChanges().subscribe {
            binding.amountLayout.error = null
        }
        // skipInitialValue drops the focus state emitted on subscribe, and the filter keeps only
        // gains of focus, so each entry into the field is tracked once.
        binding.text.focusChanges().skipInitialValue().filter { focused -> focused }.subscribe {
            trackAction(R.string.analytics_paybill_action,
                R.string.analytics_paybill_action_input_amount)
        }
        // A nonzero billAmount is prefilled through formatCentsToAmount; zero leaves the field
        // empty for the user to fill.
        if (args.bill.billAmount != 0) {
            binding.text.setText(
                CurrencyUtil.formatCentsToAmount(args.bill.billAmount))
        }
        binding.text.requestFocus()
    }

    fun initPaymentMethods() {
        val paymentMethods = args.bill.getPaymentMethods()
        val adapter = PaymentMethodAdapter(paymentMethods)
        // observeNonNull passes only non-null selections from the adapter on to
        // PaymentFlowCallback.
        adapter.selectedMethod.observeNonNull(PaymentFlowCallback(this, 2))
        binding.paymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethods.adapter = adapter
        binding.paymentMethods.addDivider()
        bind(MessagePanelBinding.bind(binding.messagePanel.root), paymentMethods.contains(PaymentMethod.NewDebitCard))
    }

    /**
     * Only an explicit true shows the debit info panel; false or null hides it.
     */
    private fun bind(messagePanel: MessagePanelBinding, debit: Boolean?) {
        if (debit == true) {
            messagePanel.cardView.visibility = View.VISIBLE
            messagePanel.textView.setText(R.string.paybill_debit_info)
        } else {
            messagePanel.cardView.visibility = View.GONE
        }
    }

    @SuppressLint("AutoDispose")
    internal fun initNewBill() {
        // The toggle runs before the state is read, so the branch acts on the new state: checked
        // expands the section and focuses the reference input, unchecked collapses it and returns
        // focus to the amount.
        binding.saveAction.clicks().subscribe {
            binding.saveAction.toggleAction()
            if (binding.saveAction.isActionChecked()) {
                trackAction(R.string.paybill_save_bill, R.string.analytics_check)
                binding.expandable.setExpanded(true, true)
                binding.referenceInput.requestFocus()
                showKeyboard(binding.referenceInput)
            } else {
                trackAction(R.string.paybill_save_bill, R.string.analytics_uncheck)
                binding.expandable.setExpanded(false, true)
                binding.text.requestFocus()
                hideKeyboard(binding.text)
            }
        }
        // Same skip-and-filter pattern as the amount field: one event each time the reference
        // input gains focus.
        binding.referenceInput.focusChanges().skipInitialValue().filter { focused -> focused }.subscribe {
            trackAction(R.string.analytics_paybill_set_up_monthly,
                R.string.analytics_paybill_action_input_amount)
        }
    }

    @SuppressLint("AutoDispose")
    internal fun initSavedBill() {
        // Both gaining and losing focus are tracked, each with its own label.
        binding.alias.focusChanges().skipInitialValue().subscribe { focused ->
            if (focused) {
                trackAction(R.string.analytics_paybill_alias_focus, R.string.analytics_edit_alias)
            } else {
                trackAction(R.string.analytics_paybill_alias_blur, R.string.analytics_edit_alias)
            }
        }
        updateAlias()
    }

    fun updateAlias() {
        // A local copy lets the nullable var be used without a smart-cast error; with no bill or
        // no alias, nothing below runs.
        val savedBill = savedBill
        savedBill?.alias?.let { alias ->
            if (binding.alias.hasFocus()) {
                binding.aliasLayout.visibility = View.GONE
                binding.clearAlias.visibility = View.VISIBLE
            } else {
                binding.aliasLayout.visibility =
                    if (alias.isNotEmpty()) View.VISIBLE else View.GONE
                binding.clearAlias.visibility = View.GONE
            }
            binding.alias.setText(alias)
            if (binding.alias.hasFocus()) {
                // Puts the cursor after the new text so a focused user keeps typing at the end.
                binding.alias.setSelection(binding.alias.text?.length ?: 0)
            }
        }
    }

    fun saveBill() {
        trackAction(R.string.analytics_paybill_interaction, R.string.analytics_click)
        // The typed alias is copied into savedBill before saving; analytics are tracked even when
        // savedBill is null.
        savedBill?.alias = binding.alias.text.toString()
        savedBill?.let { viewModel.save(it) }
    }

    override fun bindViews() {
        super.bindViews()
        binding.clearAlias.setOnClickListener { binding.alias.setText("") }
        binding.aliasLayout.setOnClickListener { binding.alias.requestFocus() }
        binding.saveButton.setOnClickListener { saveBill() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Hides the keyboard before the base class tears the fragment down.
        hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An invalid bill sends the user back, and none of the lookup or observers are set up.
        if (!args.bill.isValid()) {
            findNavController().navigateUp()
            return
        }

        viewModel.findByCode(args.bill.billpayCode, args.bill.referenceNumber)
        viewModel.bill.observe(PaymentFlowCallback(this, 0))
        // Each save state event refreshes the alias views from savedBill.
        viewModel.save.stateEvents.observeEvent { updateAlias() }
        setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The when has no else branch, so a new PaymentMethod subtype must get a label here before the
     * code compiles.
     */
    companion object {
        // Analytics label for the kind of payment method chosen
        fun paymentMethodTrackRes(method: PaymentMethod): Int = when (method) {
            is StoredPaymentMethod -> R.string.analytics_paybill_stored_method
            is PaymentMethod.NewCard -> R.string.analytics_paybill_new_card
            is PaymentMethod.NewDebitCard -> R.string.analytics_paybill_new_debit_card
            is PaymentMethod.NewPaypal -> R.string.analytics_paybill_new_paypal
        }
    }
}
