/*
 * Base screen for adding or editing a delivery address. It binds the address inputs and validates
 * them, then builds a DeliveryAddress, saves it and notifies an AddressCreatedListener. Subclasses
 * decide editability in updateAddressEditable and may replace the save call or add fields to
 * validate. A submit from the button or the address view hides the keyboard, shows a progress
 * overlay and runs the save in lifecycleScope; both success and failure dismiss the overlay. An
 * activity result for two API types resumes the same save. Failures go either to an inline address
 * error or to the shared generic error consumer.
 */
package au.com.zenroto.android.feature.homeaddress.ui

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
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.view.APAutoCompleteTextView
import au.com.zenroto.android.feature.base.ui.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField
import au.com.zenroto.android.feature.homeaddress.ui.validators.validateAll
import au.com.zenroto.android.feature.homeaddress.ui.view.AutoCompleteAddressView
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class AddAddressFragment : KBaseFragment(), AdapterView.OnItemClickListener,
    AnalyticsTrackCallback {

    @Inject
    lateinit var imm: InputMethodManager

    @Inject
    lateinit var addressBookManager: AddressBookManager

    lateinit var addAddressBtn: APButton
    lateinit var autoCompleteAddressView: AutoCompleteAddressView

    var addressInput: APAutoCompleteTextView? = null
        private set
    var nameInput: EditText? = null
        private set
    var addresseeInput: EditText? = null
        private set

    /**
     * This is the address being edited, read from the "selectedCP" argument. Null means a new
     * address, which sets the button text and the analytics screen.
     */
    var selectedAddress: DeliveryAddress? = null
        private set

    /**
     * Subclasses set this in updateAddressEditable, which onViewCreated calls before passing the
     * value to the address view.
     */
    var addressEditable: Boolean = false
        protected set

    /**
     * These are the inputs checked by validateAll on submit. They are filled in prefillAddresses
     * and cleared in onDestroyView, so a recreated view does not keep stale or duplicate fields.
     */
    protected val validatedFields = mutableListOf<ValidatedInputField>()

    /**
     * Notified when an address has been added (in case the parent activity needs to keep track of this)
     */
    var addressCreatedListener: AddressCreatedListener? = null

    override fun bindExtras() {
        super.bindExtras()
        arguments?.run {
            selectedAddress = getParcelable("selectedCP")
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        view?.run {
            addAddressBtn = findViewById(R.id.btn_new_address)
            autoCompleteAddressView = findViewById(R.id.auto_complete_address_view)
            nameInput = findViewById(R.id.nicknameEditText)
            addresseeInput = findViewById(R.id.contactNameEditText)
            addressInput = findViewById(R.id.address_edit_text)

            // The button and the address view's own submit events both lead to the same
            // submitAddress.
            addAddressBtn.clicks().subscribe {
                submitAddress()
            }
            autoCompleteAddressView.submitEvents().subscribe {
                submitAddress()
            }
        }
    }

    override val analyticsTrackRes: Int get() {
        // The callback check comes first: a non-null analyticsTrackCallback always gives -1.
        // Otherwise a null selectedAddress picks the add-address screen name, and any other value
        // picks the edit one.
        return when {
            analyticsTrackCallback != null -> -1
            selectedAddress == null -> R.string.PXLEventAppScreenConfigureAddAddressShipping
            else -> R.string.PXLEventAppScreenConfigureAddAddressEdit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only this request code is handled, and a null data intent leaves apiType null, so
        // nothing happens.
        if (requestCode == 999999) {
            val apiType = data?.let { it.getSerializableExtra("ApiType") as ZenroToAPIType }
            // The save is resumed only for these API types
            if (apiType == ZenroToAPIType.REQ_REG_COLLECTIONPT || apiType == ZenroToAPIType.REQ_LOGOUT) {
                autoCompleteAddressView.showAddressError(false)

                addressInput?.run {
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }

                // Unlike submitAddress, this path saves without running validateAll.
                lifecycleScope.launch {
                    try {
                        showProgressOverlay()
                        val address = getDeliveryAddress()
                        saveDeliveryAddress(address)
                            .compose(defaultOptions<Any>())
                            .autoDisposable()
                            .subscribe(
                                {
                                    dismissProgressOverlay()
                                    addressCreatedListener?.onAddressCreated(address)
                                },
                                {
                                    dismissProgressOverlay()
                                    handleSaveError(it)
                                }
                            )
                    } catch (e: Throwable) {
                        // This catch is reached by errors thrown before subscribing, such as while
                        // building the address; errors from the save Completable go to the
                        // subscribe error callback.
                        dismissProgressOverlay()
                        handleSaveError(e)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Initialize the listener for address-created events
        if (context is AddressCreatedListener) {
            addressCreatedListener = context
        }
    }

    /**
     * onViewCreated calls this before the address view is set up, and reads addressEditable right
     * after it returns.
     */
    abstract fun updateAddressEditable()

    /**
     * Hides the keyboard when a suggestion is picked; the position and id are ignored.
     */
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        addressInput?.run {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * addAddressBtn and autoCompleteAddressView are lateinit, so bindViews must assign them before
     * this runs, or access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so that addressEditable is current when it is passed to setUp below.
        updateAddressEditable()

        // initialize the auto-complete-address component
        autoCompleteAddressView.setUp(this,
            this, selectedAddress, addressEditable)

        // An existing address is being edited
        if (selectedAddress != null) {
            addAddressBtn.setText(R.string.save)
            addAddressBtn.icon = null
        }

        // Runs last, after the address view has been set up.
        prefillAddresses()
    }

    override fun onDestroyView() {
        validatedFields.clear()
        super.onDestroyView()
    }

    /**
     * Adds the address view's input fields only while a context is present; overrides can add more
     * fields to validate.
     */
    protected open fun prefillAddresses() {
        context?.run {
            validatedFields.addAll(autoCompleteAddressView.inputFields())
        }
    }

    /**
     * Builds the address from the auto-complete view, then overwrites name and addressee with the
     * nickname and contact inputs. Either value is null if its input view was not found.
     */
    private suspend fun getDeliveryAddress(): DeliveryAddress {
        val address = autoCompleteAddressView.buildDeliveryAddress()
        address.name = nameInput?.text?.toString()
        address.addressee = addresseeInput?.text?.toString()
        return address
    }

    /**
     * Invalid input records an alert state and scrolls the form to the top instead of saving.
     */
    protected fun submitAddress() {
        trackAction(R.string.analytics_button, R.string.add_address_below)
        if (validateAll(validatedFields)) {
            autoCompleteAddressView.showAddressError(false)
                addressInput?.run {
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            // The save is subscribed with autoDisposable. Both outcomes dismiss the overlay before
            // notifying the listener or handling the error.
            lifecycleScope.launch {
                try {
                    showProgressOverlay()
                    val address = getDeliveryAddress()
                    saveDeliveryAddress(address)
                        .compose(defaultOptions<Any>())
                        .autoDisposable()
                        .subscribe(
                            {
                                dismissProgressOverlay()
                                addressCreatedListener?.onAddressCreated(address)
                            },
                            {
                                dismissProgressOverlay()
                                handleSaveError(it)
                            }
                        )
                } catch (e: Throwable) {
                    dismissProgressOverlay()
                    handleSaveError(e)
                }
            }
        } else {
            trackState(
                R.string.analytics_alert,
                R.string.add_address_below,
                R.string.invalid_form
            )
            // Posting defers the scroll to the view's message queue; nothing happens if the
            // activity has no ScrollView with id parent.
            activity?.findViewById<ScrollView>(R.id.parent)?.run { post { fullScroll(View.FOCUS_UP) } }
        }
    }

    /**
     * An InvalidAddressException records an alert state and shows the error inline on the address
     * view. Any other error goes to the generic error consumer, whose request type and blocking
     * flag are set before accept so they apply to this error.
     */
    protected fun handleSaveError(throwable: Throwable) {
        if (throwable is InvalidAddressException) {
            trackState(
                R.string.analytics_alert,
                R.string.add_address_below, R.string.invalid_form
            )
            autoCompleteAddressView.showAddressError(true)
        } else {
            genericErrorConsumer.requestType =
                ZenroToAPIType.REQ_SAVE_POSTAL_ADDR
            genericErrorConsumer.showBlocking = true
            genericErrorConsumer.accept(throwable)
        }
    }

    /**
     * Open so subclasses can save elsewhere; the default saves to the address book with null as
     * the second argument.
     */
    protected open fun saveDeliveryAddress(address: DeliveryAddress): Completable {
        return addressBookManager
            .save(address, null)
    }

    /**
     * This interface will be used to communicate whether and when an address has been added
     * (in case the parent activity needs to keep track of this)
     */
    interface AddressCreatedListener {
        fun onAddressCreated(deliveryAddress: DeliveryAddress)
    }
}
