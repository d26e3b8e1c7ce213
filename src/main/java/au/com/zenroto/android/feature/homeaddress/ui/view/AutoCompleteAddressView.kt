/*
 * Lets a user enter an Australian address either in one auto-complete field backed by an injected
 * search adapter or in separate manual fields. Construction inflates and binds the views and then
 * injects dependencies, after which callers call setUp before inputFields, submitEvents or
 * buildDeliveryAddress. Choosing the suggestion whose text equals the not-matched string switches
 * to manual mode. buildDeliveryAddress reads whichever mode is active, then stamps country, id and
 * type using the address and residential flag stored by setUp.
 */
package au.com.zenroto.android.feature.homeaddress.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.feature.homeaddress.ui.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.exception.InvalidAddressException
import au.com.zenroto.android.feature.deliveryaddress.model.DeliveryAddress
import au.com.zenroto.android.feature.deliveryaddress.data.AddressSearchManager
import au.com.zenroto.android.feature.homeaddress.ui.adapter.AddressSearchAdapter
import au.com.zenroto.android.feature.homeaddress.ui.databinding.AddressEntryFieldsBinding
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.AddressLineValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.AutoCompleteAddressLineValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.PostcodeValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.AddressValidator.SuburbValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField
import com.jakewharton.rxbinding4.widget.beforeTextChangeEvents
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import toothpick.Toothpick

/**
 * The view registers itself as the auto-complete's item-click listener so it can inspect each
 * selection before passing it on to the listener given to setUp.
 */
class AutoCompleteAddressView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
        AdapterView.OnItemClickListener {

    /**
     * One subject shared by every submitEvents call; each qualifying keyboard action pushes a
     * placeholder object into it.
     */
    private val addAddressClicks: PublishSubject<Any> = PublishSubject.create()
    lateinit var binding: AddressEntryFieldsBinding
        private set

    @Inject
    lateinit var ameManager: AddressSearchManager

    @Inject
    lateinit var addressSearchAdapter: AddressSearchAdapter

    /**
     * Filled only by inputFields and never cleared in this class.
     */
    private val validatedFields: ArrayList<ValidatedInputField> = arrayListOf()
    /**
     * Holds the address passed to setUp; buildDeliveryAddress takes addressId and type from it.
     */
    private var deliveryAddress: DeliveryAddress? = null
    /**
     * Assigning this directly changes which branch buildDeliveryAddress takes but leaves field
     * visibility alone; setEntryMode changes both.
     */
    var mode: AddressEntryMode = AddressEntryMode.AutoComplete
    private var onItemClickListener: AdapterView.OnItemClickListener? = null
    private var isResidential = false
    /**
     * Read by setEntryMode to prefill address line one when switching to manual entry.
     */
    var searchText: String? = null
    private var analytics: AnalyticsTrackCallback? = null

    init {
        // Inflated with attachToRoot false and then added explicitly as the single child of this
        // layout.
        val root = LayoutInflater.from(context).inflate(R.layout.address_entry_fields, this, false)
        addView(root)
        bindViews(context, root)
        // Injection runs after bindViews, so the injected fields are not ready during binding.
        // setUp must come after construction.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    //------------- Public session API

    fun inputFields(): ArrayList<ValidatedInputField> {
        // Each call appends five more fields to the same list, so a second call holds every field
        // twice. isResidential is read here, so call this after setUp.
        context?.let { context ->
            binding.run {
                validatedFields.add(ValidatedInputField(
                        addressLineOneLayout, addressLineOne, AddressLineValidator(context,
                        true,
                        isResidential)
                ))
                validatedFields.add(ValidatedInputField(
                        addressLineTwoLayout, addressLineTwo, AddressLineValidator(context,
                        false,
                        isResidential)
                ))
                validatedFields.add(ValidatedInputField(
                        addressSuburbLayout, addressSuburb, SuburbValidator(context)
                ))
                validatedFields.add(ValidatedInputField(addressPostcodeLayout, addressPostcode,
                        PostcodeValidator(context)
                ))
                // The auto-complete field is validated against addAddressLayout, the same layout
                // showAddressError writes to.
                validatedFields.add(ValidatedInputField(addAddressLayout, autoComplete,
                        AutoCompleteAddressLineValidator(context, isResidential)
                ))
            }
        }
        return validatedFields
    }

    suspend fun buildDeliveryAddress(): DeliveryAddress {
        // Every mode other than AutoComplete, which today means Manual, takes the else branch.
        val returnAddress: DeliveryAddress = when (mode) {
            AddressEntryMode.AutoComplete -> {
                // The predicate trim strips leading and trailing control characters as well as
                // spaces, since each has a code at or below ' '.
                val addressEntered = addressText.trim { it <= ' ' }

                // The text must end in a digit, so an entry without a trailing postcode throws
                // InvalidAddressException before the split is attempted. An empty or blank entry
                // throws it too.
                if (addressEntered.lastOrNull()?.isDigit() != true) {
                    throw InvalidAddressException(null)
                }

                ameManager.convertAddressStringToDeliveryAddress(addressEntered)
            }
            else -> {
                // The manual fields are passed as raw text, so an empty field becomes an empty
                // string rather than null.
                DeliveryAddress(null,
                        binding.addressLineOne.text.toString(),
                        binding.addressLineTwo.text.toString(),
                        binding.addressSuburb.text.toString(),
                        binding.addressState.text.toString(),
                        binding.addressPostcode.text.toString(),
                        null,
                        addressType)
            }
        }

        // Country is forced to AU in both modes, overwriting whatever the conversion produced.
        returnAddress.countryCode = "AU"
        // addressId is null when setUp got no address, and otherwise the id
        // carries over from it.
        returnAddress.addressId = deliveryAddress?.addressId
        // A type on the setUp address wins; otherwise the residential flag decides, e.g. setUp(…,
        // null, true) yields "RES".
        returnAddress.type = deliveryAddress?.type ?: addressType
        return returnAddress
    }

    fun setUp(onItemClickListener: AdapterView.OnItemClickListener,
            analytics: AnalyticsTrackCallback,
            deliveryAddress: DeliveryAddress?,
            isResidential: Boolean) {
        this.analytics = analytics
        this.deliveryAddress = deliveryAddress
        this.isResidential = isResidential
        with(binding) {
            // With a null address the field keeps whatever text it already has.
            deliveryAddress?.let { autoComplete.setText(it.fullAddress) }
            autoComplete.apply {
                // Suggestions are requested only once at least five characters are typed.
                threshold = 5
                autoCompleteDelay = 250
                // Clicks reach onItemClick here first; the listener from setUp is stored below and
                // called from there.
                this.onItemClickListener = this@AutoCompleteAddressView
                noItemClick = true

                val verticalOffset = resources.getDimensionPixelSize(R.dimen.AP_0_5_unit)
                dropDownVerticalOffset = verticalOffset

                setAdapter(addressSearchAdapter)
            }
            // searchText is captured before each edit, so it holds the text as it was before the
            // latest change.
            // setEntryMode(Manual) clears the adapter, so typing here again restores
            // suggestions.
            autoComplete.beforeTextChangeEvents().subscribe(AutoCompleteTextChangeConsumer(this@AutoCompleteAddressView))

        }
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Each call adds another subscription on both fields, so calling it twice makes one keyboard
     * action emit twice into the same subject.
     */
    fun submitEvents(): PublishSubject<Any> {
        with(binding) {
            arrayOf<TextView>(autoComplete, addressPostcode).forEach {
                // Only IME_ACTION_NEXT from the auto-complete or postcode field counts as a
                // submit.
                it.editorActions { it == EditorInfo.IME_ACTION_NEXT }
                        .subscribe {
                            addAddressClicks.onNext(Any())
                        }
            }
        }
        return addAddressClicks
    }

    /**
     * Passing true sets the localized error on the auto-complete layout; false removes it.
     */
    fun showAddressError(showError: Boolean) {
        with(binding) {
            if (showError) {
                addAddressLayout.error = context.getString(R.string.address_autocomplete_error)
            } else {
                addAddressLayout.error = null
            }
        }
    }

    //-------------- Impl

    override fun onItemClick(parent: AdapterView<*>, itemView: View, position: Int, id: Long) {
        // Empty text becomes null, which can never equal the resource string, so an empty field
        // only forwards the click.
        val autoCompleteAddress =
                if (binding.autoComplete.editableText.isNotEmpty()) binding.autoComplete.editableText.toString() else null
        // When the chosen entry's text is the not-matched string, the view switches to manual
        // entry and logs an analytics action before forwarding.
        if (autoCompleteAddress == context.getString(R.string.address_not_match)) {
            setEntryMode(AddressEntryMode.Manual)
            analytics?.trackAction(R.string.analytics_button,
                    R.string.analytics_pl_onboarding_address_not_listed)
        }
        // Forwarded in every case, including right after switching to manual mode.
        onItemClickListener?.onItemClick(parent, itemView, position, id)
    }

    /**
     * Keeps mode and the visible section in step; returning to AutoComplete reattaches the search
     * adapter.
     */
    fun setEntryMode(mode: AddressEntryMode) {
        this.mode = mode
        with(binding) {
            when (mode) {
                AddressEntryMode.AutoComplete -> {
                    addAddressLayout.visibility = View.VISIBLE
                    manualAddressSection.visibility = View.GONE
                    autoComplete.setAdapter(addressSearchAdapter)
                }
                else -> {
                    addAddressLayout.visibility = View.GONE
                    manualAddressSection.visibility = View.VISIBLE
                    autoComplete.setAdapter(null)
                    // Copies the pre-edit text captured in searchText into line one, so the user
                    // keeps what they typed, then moves focus there.
                    addressLineOne.setText(searchText)
                    addressLineOne.requestFocus()
                }
            }
        }
    }

    /**
     * AutoComplete - address is searched through the single auto-complete field
     * Manual - address lines, suburb, state and postcode are entered separately
     */
    enum class AddressEntryMode { AutoComplete, Manual }

    /**
     * Fallback type for buildDeliveryAddress when the setUp address carries none.
     */
    private val addressType: String
        get() {
            return if (isResidential) {
                "RES"
            } else {
                "DLV"
            }
        }

    /**
     * Returns the untrimmed text; buildDeliveryAddress does its own trimming.
     */
    val addressText: String
        get() = binding.autoComplete.text.toString()


    fun setFocus() {
        binding.autoComplete.requestFocus()
    }

    fun setHint(hintId: Int) {
        binding.addAddressLayout.hint = context.getString(hintId)
    }

    private fun bindViews(context: Context, rootView: View) {
        this.binding = AddressEntryFieldsBinding.bind(rootView)
        with(binding) {
            // The state choices come from a string array resource, copied into a list so the
            // adapter and the NSW lookup share it.
            val states = resources.getStringArray(R.array.address_state_array)
                    .toCollection(ArrayList())
            val stateAdapter = ArrayAdapter<String>(context,
                    R.layout.app_spinner_item,
                    states)
            addressState.setAdapter(stateAdapter)
            // Preselect NSW, falling back to the first state
            val defaultStateIndex = states.indexOfFirst {
                "NSW".equals(it,
                        true)
            }.takeIf { it >= 0 } ?: 0
            // Passing false sets the text without filtering, so no drop-down opens while the
            // default state is applied.
            addressState.setText(stateAdapter.getItem(defaultStateIndex),
                    false)
        }
    }
}
