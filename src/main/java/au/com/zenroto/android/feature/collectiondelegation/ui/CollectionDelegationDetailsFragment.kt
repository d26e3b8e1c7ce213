/*
 * Gathers who collects the item, the addressee and, optionally, a delivery address, checks them,
 * then asks the shared view model to generate a collection delegation form. Details arrive through
 * navigation arguments in bindExtras and are shown and wired up in bindViews.
 * generateCollectionForm writes the edited values back into details before sending them. Form
 * state and errors come back through viewModel.collectionForm, observed by DetailsStateObserver
 * and observeErrorEvent. Validators are rebuilt on each bindViews and must all pass before any
 * progress overlay or request starts.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.view.getAlphanumericTextWatcher
import au.com.zenroto.android.feature.collectiondelegation.R
import au.com.zenroto.android.feature.collectiondelegation.databinding.FragmentCollectionDelegationDetailsBinding
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.collectiondelegation.ui.validator.CollectionDelegationDetailsValidator.AddresseeValidator
import au.com.zenroto.android.feature.collectiondelegation.ui.validator.CollectionDelegationDetailsValidator.AgentValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField
import au.com.zenroto.android.feature.homeaddress.ui.validators.validateAll
import au.com.zenroto.android.feature.homeaddress.ui.view.AutoCompleteAddressView
import com.jakewharton.rxbinding4.widget.editorActions
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch

class CollectionDelegationDetailsFragment : KBaseFragment(), AdapterView.OnItemClickListener {

    /**
     * Filled in bindViews and checked by validateAll in generateCollectionForm, so a field never
     * added here is never validated.
     */
    private val validators = ArrayList<ValidatedInputField>()
    internal var binding by bindingLifecycle<FragmentCollectionDelegationDetailsBinding>()

    /**
     * Scoped to the agent_collection_stack navigation graph, so fragments in that graph share one
     * instance and its collectionForm state.
     */
    private val viewModel by navGraphViewModels<CollectionDelegationViewModel>(R.id.agent_collection_stack)

    private val navArgs by navArgs<CollectionDelegationDetailsFragmentArgs>()

    @Inject
    lateinit var imageLoader: IImageLoader

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    internal lateinit var details: CollectionDelegationDetails
    /**
     * Lazy so the app config is read on first use in bindViews, once the fragment is attached, and
     * only once. The lookup is offered while the delivery address feature is on.
     */
    private val addressLookupEnabled = lazy {
        (activity as? BaseActivity)?.appConfigManager?.hasFeature(AppConfig.DELIVERY_ADDRESS) == true
    }
    /**
     * Set from the address view on each submit and applied again in bindViews, so a recreated view
     * keeps the mode the user last used.
     */
    private var addressEntryMode = AutoCompleteAddressView.AddressEntryMode.AutoComplete
    override val analyticsTrackRes = R.string.analytics_collection_delegation_details

    override fun bindExtras() {
        super.bindExtras()

        details = navArgs.details
        // An address that fails isValid becomes null. It is then neither prefilled nor sent, since
        // a hidden address view keeps details.deliveryAddress as it is.
        details.deliveryAddress = details.deliveryAddress?.takeIf { it.isValid }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        observeErrorEvent(viewModel.collectionForm, ZenroToAPIType.REQ_GENERATE_DELEGATION_FORM)
        viewModel.collectionForm.stateEvents.observeEvent(DetailsStateObserver(this))

        binding.intro.setText(details.addressee)
        // Pressing Done on the keyboard submits the same way as the generate button.
        binding.intro.editorActions { it == EditorInfo.IME_ACTION_DONE }.subscribe { generateCollectionForm() }
        binding.intro.addTextChangedListener(getAlphanumericTextWatcher(binding.intro))

        binding.addressView.let { addressView ->
            if (addressLookupEnabled.value) {
                addressView.visibility = View.VISIBLE
                addressView.setEntryMode(addressEntryMode)
                addressView.setUp(this, this, null, true)
                addressView.setHint(R.string.hint_enter_address)
                addressView.submitEvents().subscribe { generateCollectionForm() }
            } else {
                addressView.visibility = View.GONE
            }
            // The header follows the same flag: the address header when lookup is on, otherwise
            // the plain collection header. The resulting string id is passed to the next let.
            if (addressLookupEnabled.value) R.string.collection_delegation_header_address else R.string.delegation_header_collection
        }.let {
            binding.text.setText(it)
        }

        binding.recipient.addTextChangedListener(getAlphanumericTextWatcher(binding.recipient))

        binding.generatePlacardButton.setOnClickListener {
            generateCollectionForm()
        }

        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // Cleared first so that calling bindViews again does not leave fields from an earlier
        // binding in the list.
        validators.clear()
        context?.let {
            validators.add(ValidatedInputField(binding.recipientLayout, binding.recipient, AgentValidator(it)))
            validators.add(ValidatedInputField(binding.introLayout, binding.intro, AddresseeValidator(it)))
            // The address view's own fields are added whether or not the view is visible.
            validators.addAll(binding.addressView.inputFields())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentCollectionDelegationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the soft keyboard from whichever view has focus when an adapter item is clicked.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity?.currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    internal fun generateCollectionForm() {
        trackAction(R.string.analytics_button, R.string.analytics_collection_delegation_continue)
        // Saved before validation, so the mode is remembered even when validation fails.
        addressEntryMode = binding.addressView.mode
        if (validateAll(validators)) {
            lifecycleScope.launch {
                try {
                    showProgressOverlay()

                    val collectedBy = binding.recipient.text?.toString() ?: ""
                    val deliveredTo = binding.intro.text?.toString() ?: ""
                    details.addressee = deliveredTo
                    // The address is rebuilt from the address view only while that view is shown.
                    // Otherwise the address from navArgs, already cleared in bindExtras if it was
                    // invalid, is kept. An InvalidAddressException thrown in this try block is
                    // caught below and marks the address field.
                    details.deliveryAddress = if (binding.addressView.visibility == View.VISIBLE) {
                        binding.addressView.buildDeliveryAddress().toShortAddress()
                    } else {
                        details.deliveryAddress
                    }

                    // Clears an address error left by an earlier failed attempt once building has
                    // succeeded.
                    binding.addressView.showAddressError(false)
                    activity?.currentFocus?.let {
                        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    }

                    // The view model gets a loader that turns a url into a bitmap using the
                    // current context. With no context, the overlay is dismissed and no request is
                    // made.
                    context?.let {
                        viewModel.generateCollectionForm(
                            collectedBy,
                            details
                        ) { url: String ->
                            imageLoader.loadAsBitmap(it, url)
                        }
                    } ?: dismissProgressOverlay()
                } catch (e: Throwable) {
                    dismissProgressOverlay()
                    // A cancellation, such as the lifecycle scope ending, only dismisses the
                    // overlay. An address error marks the address field, and any other error goes
                    // to the generic consumer with showBlocking set.
                    if (e !is CancellationException) {
                        if (e is InvalidAddressException) {
                            binding.addressView.showAddressError(true)
                        } else {
                            genericErrorConsumer.apply {
                                showBlocking = true
                            }.accept(e)
                        }
                    }
                }
            }
        }
    }

    companion object
}
