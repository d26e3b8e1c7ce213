/*
 * Builds a screen for adding or editing a delivery address from an autocomplete address view plus
 * optional nickname and contact fields, then saves it through AddressBookManager. The flow is:
 * bindViews looks up the views, then onViewCreated has the subclass set isResidential, sets up the
 * autocomplete view and rebuilds the validator list. The add button and the autocomplete view's
 * save actions both go through validateAndSave. That call either hides the keyboard and starts
 * saveAddress, or records an invalid-address state and scrolls up. A finished save is reported to
 * the host if it implements AddressCreatedListener, and errors go to handleSaveError.
 */
package au.com.zenroto.android.feature.homeaddress

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.net.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.view.APAutoCompleteTextView
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.homeaddress.validators.ValidatedInputField
import au.com.zenroto.android.feature.homeaddress.validators.validateAll
import au.com.zenroto.android.feature.homeaddress.view.AutoCompleteAddressView
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.launch
import javax.inject.Inject

abstract class AddAddressFragment : KBaseFragment(), AdapterView.OnItemClickListener, AnalyticsTrackCallback {

    companion object {
        const val INITIAL_VALUE = 0

        @SuppressLint("AutoDispose")
        fun validateAndSave(fragment: AddAddressFragment) {
            fragment.trackAction(R.string.analytics_button, R.string.analytics_pl_onboarding_save_address)
            if (validateAll(fragment.validatedInputs)) {
                fragment.autoCompleteAddressView.showAddressError(false)
                // INITIAL_VALUE (0) is passed as the hide flags. The keyboard is left alone when
                // addressField was never bound.
                fragment.addressField?.let { fragment.imm.hideSoftInputFromWindow(it.windowToken, INITIAL_VALUE) }
                fragment.saveAddress()
            } else {
                fragment.trackState(
                    R.string.analytics_alert,
                    R.string.analytics_pl_onboarding_save_address,
                    R.string.analytics_pl_onboarding_invalid_address
                )
                val scrollView = fragment.activity?.findViewById<ScrollView>(R.id.base_scrollview)
                // post puts fullScroll on the view's queue so it runs after the current layout
                // pass. Nothing happens when the activity or base_scrollview is absent.
                scrollView?.post { scrollView.fullScroll(View.FOCUS_UP) }
            }
        }
    }

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var imm: InputMethodManager

    lateinit var addAddressBtn: APButton
    lateinit var autoCompleteAddressView: AutoCompleteAddressView
    var nickname: EditText? = null
    var deliveryContact: EditText? = null
    var addressField: APAutoCompleteTextView? = null
    var listener: AddressCreatedListener? = null
    var isResidential = false

    /**
     * Filled again on every onViewCreated: it is cleared first, so a recreated view never keeps
     * fields bound to its old views.
     */
    val validatedInputs = ArrayList<ValidatedInputField>()
    var selectedAddress: DeliveryAddress? = null

    abstract fun updateResidential()

    open fun addValidators() {
        // With no context the fragment is not attached, and no fields are added. Subclasses call
        // this first and then append their own fields.
        if (context != null) {
            validatedInputs.addAll(autoCompleteAddressView.getValidatedInputFields())
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is the only source of the listener. If it does not implement the
        // interface, saves still finish but nobody is notified.
        if (context is AddressCreatedListener) {
            listener = context
        }
    }

    final override fun bindExtras() {
        super.bindExtras()
        arguments?.let {
            // A non-null selectedAddress means edit mode: onViewCreated relabels the button, and
            // getAnalyticsTrackRes picks the edit resource.
            selectedAddress = it.getParcelable("selectedCP")
        }
    }

    @SuppressLint("AutoDispose")
    final override fun bindViews() {
        super.bindViews()
        view?.let {
            addAddressBtn = it.findViewById(R.id.add_address_btn)
            autoCompleteAddressView = it.findViewById(R.id.autoCompleteAddress)
            // Button taps and the autocomplete view's saveActions both lead into the same
            // validate-then-save path.
            addAddressBtn.clicks().subscribe {
                validateAndSave(this)
            }
            nickname = it.findViewById(R.id.add_nickname)
            deliveryContact = it.findViewById(R.id.add_delivery_contact)
            addressField = it.findViewById(R.id.add_address)
            autoCompleteAddressView.saveActions().subscribe { validateAndSave(this) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setup, because setup receives isResidential and the subclass sets that
        // value here.
        updateResidential()
        autoCompleteAddressView.setup(this, this, selectedAddress, isResidential)
        selectedAddress?.let {
            addAddressBtn.setText(R.string.personal_address_update_button)
            addAddressBtn.icon = null
        }
        validatedInputs.clear()
        addValidators()
    }

    final override fun getAnalyticsTrackRes(): Int {
        // Returns -1 when analyticsTrackCallback is set. Otherwise it returns the add resource for
        // a new address and the edit resource when selectedAddress is present.
        return if (analyticsTrackCallback != null) {
            -1
        } else if (selectedAddress == null) {
            R.string.analytics_personal_address_add
        } else R.string.analytics_personal_address_edit
    }

    final override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        // Picking a suggestion only hides the keyboard; the chosen item is not read here.
        addressField?.let { imm.hideSoftInputFromWindow(it.windowToken, INITIAL_VALUE) }
    }

    @SuppressLint("AutoDispose")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only request code 999999 is handled. The retry goes straight to saveAddress without
        // running the validators again.
        if (requestCode == 999999) {
            val apiType = intent?.let { it.getSerializableExtra("ApiType") as APConstants.ZenroToAPIType }
            // API types, by ordinal, after which the save is retried
            if (apiType?.ordinal == 5 || apiType?.ordinal == 28) {
                autoCompleteAddressView.showAddressError(false)
                addressField?.let { imm.hideSoftInputFromWindow(it.windowToken, INITIAL_VALUE) }
                saveAddress()
            }
        }
    }

    @SuppressLint("AutoDispose")
    private fun saveAddress() = lifecycleScope.launch {
        try {
            showProgressOverlay()
            val address = getDeliveryAddress()
            val proxy = autoDisposable(addToAddressBook(address).k(defaultOptions()))
            proxy.c({
                dismissProgressOverlay()
                handleSaveError(it)
            }, {
                dismissProgressOverlay()
                listener?.onAddressCreated(address)
            })
        } catch (throwable: Throwable) {
            dismissProgressOverlay()
            handleSaveError(throwable)
        }
    }

    suspend fun getDeliveryAddress(): DeliveryAddress {
        // Takes the address from the autocomplete view and overwrites name and addressee. These
        // become null when the nickname or contact field was never bound.
        val address = autoCompleteAddressView.getDeliveryAddress()
        address.name = nickname?.text?.toString()
        address.addressee = deliveryContact?.text?.toString()
        return address
    }

    /**
     * Open so that subclasses can change where the address is saved; here the second argument is
     * always null.
     */
    open fun addToAddressBook(address: DeliveryAddress): Completable {
        return addressBookManager.saveAddress(address, null)
    }

    fun handleSaveError(throwable: Throwable) {
        // An invalid address gets the inline error and an analytics state. Every other error goes
        // to the shared genericErrorConsumer, whose apiType and allowStepUp are set just before
        // accept.
        if (throwable is InvalidAddressException) {
            trackState(R.string.analytics_alert, R.string.analytics_pl_onboarding_save_address, R.string.analytics_pl_onboarding_invalid_address)
            autoCompleteAddressView.showAddressError(true)
        } else {
            this.genericErrorConsumer.apiType = APConstants.ZenroToAPIType.REQ_SAVE_POSTAL_ADDR
            this.genericErrorConsumer.allowStepUp = true
            this.genericErrorConsumer.accept(throwable)
        }
    }

    interface AddressCreatedListener {
        fun onAddressCreated(savedAddress: DeliveryAddress)
    }
}
