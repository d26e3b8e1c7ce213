/*
 * Gathers an agent name, an addressee and, only when the details passed in carry no valid delivery
 * address, an address, then asks a view model to generate a collection delegation form. It opens
 * the next screen once that form succeeds. bindExtras copies the details from the navigation
 * arguments and drops an invalid address. bindViews watches the form's state, wires the inputs and
 * builds the list of fields to validate. generateCollectionForm checks those fields, writes the
 * entered values into the shared details object and starts the request, handing in a callback that
 * loads images. bindExtras must run before showDeliveryAddress is first read.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.base.net.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.view.getAlphanumericTextWatcher
import au.com.zenroto.android.feature.collectiondelegation.databinding.FragmentCollectionDelegationDetailsBinding
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.collectiondelegation.validator.CollectionDelegationDetailsValidator.AddresseeValidator
import au.com.zenroto.android.feature.collectiondelegation.validator.CollectionDelegationDetailsValidator.AgentValidator
import au.com.zenroto.android.feature.homeaddress.validators.ValidatedInputField
import au.com.zenroto.android.feature.homeaddress.validators.validateAll
import au.com.zenroto.android.feature.homeaddress.view.AutoCompleteAddressView
import com.jakewharton.rxbinding4.widget.editorActions
import kotlinx.coroutines.launch
import unnamed.BindingLifecycles
import java.util.concurrent.CancellationException
import javax.inject.Inject

class CollectionDelegationDetailsFragment : KBaseFragment(),
    AdapterView.OnItemClickListener {

    @Inject
    lateinit var imageLoader: IImageLoader

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    /**
     * Scoped to collectiondelegation_nav_graph, so every fragment in that graph gets the same view
     * model instance and the same form state.
     */
    private val viewModel by navGraphViewModels<CollectionDelegationViewModel>(
        R.id.collectiondelegation_nav_graph
    )
    private val navArgs: CollectionDelegationDetailsFragmentArgs by navArgs()
    private lateinit var details: CollectionDelegationDetails
    /**
     * Computed once, on first read, after bindExtras has nulled any invalid address, so it is true
     * when the address is missing or invalid. Later assignments to details.deliveryAddress in
     * generateCollectionForm do not change it.
     */
    private val showDeliveryAddress by lazy { details.deliveryAddress == null }

    /**
     * Copied from the address view on each submit and passed back through setEntryMode when the
     * view is rebuilt, so the user's chosen entry mode survives view recreation.
     */
    private var addressEntryMode = AutoCompleteAddressView.AddressEntryMode.AutoComplete
    private val validatedFields = arrayListOf<ValidatedInputField>()

    private val bindingLifecycle = BindingLifecycles.of(this)
    private var binding: FragmentCollectionDelegationDetailsBinding by bindingLifecycle
    override val analyticsTrackRes = R.string.analytics_collection_delegation_form

    override fun bindExtras() {
        super.bindExtras()
        details = navArgs.details
        // keep only a valid address; without one the user is asked for it
        details.deliveryAddress = details.deliveryAddress?.takeIf { it.isValid }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        // Errors from the delegation form request go to the base fragment's error handling; this
        // handler is separate from the collectionForm observer below.
        observeErrorEvent(
                viewModel.stateEvents,
                APConstants.ZenroToAPIType.REQ_GENERATE_DELEGATION_FORM
        )

        observeEvent(viewModel.collectionForm.stateEvent) { event ->
            when (event) {
                is StateLiveData.State.Loading -> showProgressOverlay()
                is StateLiveData.State.Error -> dismissProgressOverlay()
                is StateLiveData.State.Success -> {
                    dismissProgressOverlay()
                    // Navigation happens only when the details carry a consignment id; without
                    // one, success just removes the overlay and the user stays on this screen.
                    details.consignmentId?.let { consignmentId ->
                        val errorTitle = AnalyticsUtil.getTrackName(
                                context,
                                R.string.analytics_collection_delegation,
                                R.string.analytics_collection_delegation_form
                        )
                        findNavController().navigate(CollectionDelegationDetailsFragmentDirections
                                .toCollectionDelegationFormFragment(consignmentId, errorTitle)
                        )
                    }
                }
            }
        }

        with(binding) {
            addresseeInputField.setText(details.addressee)
            // The predicate ignores the action id and consumes the editor action only while the
            // address view is hidden. When the address is still to be entered, the action is left
            // to the default keyboard behaviour instead of submitting.
            addresseeInputField.editorActions { !autoCompleteAddress.isVisible }
                .subscribe { generateCollectionForm() }
            addresseeInputField.addTextChangedListener(addresseeInputField.getAlphanumericTextWatcher())
            autoCompleteAddress.apply {
                if (showDeliveryAddress.not()) {
                    this.visibility = View.GONE
                    confirmDetailsText.setText(R.string.collection_delegation_confirm_details)
                } else {
                    this.visibility = View.VISIBLE
                    setEntryMode(addressEntryMode)
                    setup(this@CollectionDelegationDetailsFragment, this@CollectionDelegationDetailsFragment, null, true)
                    setHint(R.string.collection_delegation_address_hint)
                    // Choosing an address submits straight away, with no button press.
                    addressSelected().subscribe {
                        generateCollectionForm()
                    }
                    confirmDetailsText.setText(R.string.collection_delegation_confirm_details_no_address)
                }
            }
            agentInputField.addTextChangedListener(agentInputField.getAlphanumericTextWatcher())
            generateFormBtn.setOnClickListener { generateCollectionForm() }
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

            // Cleared first so that building the view again does not add the same fields twice.
            validatedFields.clear()
            context?.let {
                // Collect validated fields
                validatedFields.apply {
                    add(ValidatedInputField(agentInputLayout, agentInputField, AgentValidator(it)))
                    add(ValidatedInputField(addresseeInputLayout, addresseeInputField, AddresseeValidator(it)))
                    // The address view's own fields are added whether or not that view is shown.
                    addAll(autoCompleteAddress.getValidatedInputFields())
                }
            }
        }

    }

    fun generateCollectionForm() {
        trackAction(
            R.string.analytics_button,
            R.string.analytics_collection_delegation_create_image
        )
        // Saved before validation, so the mode is kept even when validation fails.
        addressEntryMode = binding.autoCompleteAddress.mode
        if (validateAll(validatedFields)) {
            lifecycleScope.launch {
                try {
                    showProgressOverlay()

                    // A null text becomes an empty string rather than failing.
                    val agent: String = binding.agentInputField.text?.toString() ?: ""
                    details.addressee = binding.addresseeInputField.text?.toString() ?: ""
                    // A visible address view means the address is awaited from it and shortened;
                    // otherwise the valid address kept by bindExtras is reused.
                    details.deliveryAddress = when {
                        binding.autoCompleteAddress.isVisible -> {
                            binding.autoCompleteAddress.awaitDeliveryAddress().toShortAddress()
                        }
                        else -> {
                            details.deliveryAddress
                        }
                    }

                    // Just in case we previously showed that the user's address was invalid,
                    // reset the error state here since they might have selected a different
                    // address this time around.
                    binding.autoCompleteAddress.setError(false)
                    activity?.currentFocus?.let {
                        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    }

                    // Read once into a local value so the null check holds inside the
                    // image-loading lambda.
                    val context = context
                    if (context != null) {
                        // Kick off the request on the ViewModel
                        viewModel.generateCollectionForm(agent, details) { imageName: String ->
                            imageLoader.loadAsBitmap(context, imageName)
                        }
                    } else {
                        // No request is sent without a context, so the overlay has to be removed
                        // here; otherwise the state observer removes it.
                        dismissProgressOverlay()
                    }
                } catch (e: Throwable) {
                    // Removed first so that no failure path leaves the overlay showing.
                    dismissProgressOverlay()
                    when (e) {
                        is CancellationException -> { } // coroutine cancelled, nothing to report
                        is InvalidAddressException -> {
                            // Flags the address field as invalid; the next attempt clears the flag
                            // through setError(false) before it retries.
                            binding.autoCompleteAddress.setError(true)
                        }
                        else -> genericErrorConsumer.apply {
                            // Marked as handled before the error is passed to the consumer.
                            handled = true
                        }.accept(e)
                    }
                }
            }
        }
    }

    // we need this listener which is called when the user is able to interact with autocomplete address
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // Hides the keyboard for whichever view has focus when an autocomplete suggestion is
        // tapped; this fragment is passed to autoCompleteAddress.setup in bindViews.
        activity?.let { activity ->
            activity.currentFocus?.let { view ->
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_collection_delegation_details, container, false)
        // The binding is created from the inflated view and stored in the delegated property,
        // which the rest of this class reads the views through.
        binding = FragmentCollectionDelegationDetailsBinding.bind(view)
        return binding.root
    }

    companion object
}
