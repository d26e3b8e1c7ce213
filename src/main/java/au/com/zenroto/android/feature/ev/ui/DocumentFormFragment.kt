/*
 * Shows an identity-document verification form whose variant comes from the integer "type"
 * argument: 0 for a driver licence, 1 for an Australian passport, 2 for a foreign passport.
 * onCreateView inflates one layout and attaches four section bindings to its root. onViewCreated
 * then registers view-model observers, reveals the sections for the chosen type, sets its titles
 * and helper texts, fills the drop-downs and builds the list of validated fields. Clicks and
 * LiveData updates are routed to listener and callback objects that hold this fragment and an
 * index. The fragment also exposes helpers for custom dialogs and the in-app browser.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.viewModels
import app.clicks.DispatchClickListener
import app.ui.listeners.DialogClickListener
import app.ui.listeners.DocumentFormCallback
import app.ui.listeners.DocumentFormClickListener
import app.ui.listeners.ItemClickHandler
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.databinding.EvDocumentAustralianPassportBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentCommonFieldsBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentDriverLicenseBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentForeignPassportBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentFormBinding
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.CountryValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.DobValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.GivennameValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.LicenseValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.PassportValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.StateValidator
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator.SurnameValidator
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField
import javax.inject.Inject

internal class DocumentFormFragment : BaseDispatchFragment() {
    /**
     * The root binding plus four section bindings all look up their views in one inflated view
     * tree, assigned together in onCreateView.
     */
    internal var binding: EvDocumentFormBinding by bindingLifecycle()
    internal var australianPassportBinding: EvDocumentAustralianPassportBinding by bindingLifecycle()
    internal var foreignPassportBinding: EvDocumentForeignPassportBinding by bindingLifecycle()
    internal var driverLicenseBinding: EvDocumentDriverLicenseBinding by bindingLifecycle()
    internal var commonFieldsBinding: EvDocumentCommonFieldsBinding by bindingLifecycle()

    @Inject
    lateinit var countryCodeUtil: CountryCodeUtil

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var idFormDownloadHelper: IdFormDownloadHelper

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher
    /**
     * Assigned only near the end of onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tooltipDialog: TooltipDialog

    /**
     * Does nothing while the fragment has no context, because the browser is launched from that
     * context; the title resource is used both as the visible title and as the tracking value.
     */
    fun openWebBrowser(@StringRes titleResId: Int, tag: String) {
        context?.also {
            webBrowserLauncher.WebBrowserConfig().apply {
                configName = tag
                track = titleResId
                menuTitle = AnalyticsUtil.buildStateFromResIds(
                    activity,
                    *integratedTrackRes
                )
                title = getString(titleResId)
                showCancelMenu = true
            }.launch(it)
        }
    }

    /**
     * Filled in onViewCreated in a fixed order: the document-specific fields come first, then
     * surname, given names and date of birth.
     */
    internal val validatedFields = arrayListOf<ValidatedInputField>()

    internal val dateUtil = DateUtil()

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation and
     * its LiveData can re-deliver values to the new observers.
     */
    internal val digitalIdViewModel: DigitalIdViewModel by viewModels()

    /**
     * Builds a dialog from a custom layout with a title, a description and up to two buttons; each
     * listener is handed the shown AlertDialog so it can dismiss or inspect it.
     */
    fun showCustomDialog(
        @StringRes titleResId: Int,
        @StringRes descResId: Int,
        @StringRes btnResId: Int,
        acceptDialogClickListener: (AlertDialog) -> Unit,
        rejectDialogClickListener: ((AlertDialog) -> Unit)?
    ) {
        context?.also {
            val dialogView =
                layoutInflater.inflate(R.layout.ev_layout_custom_dialog, null, false)
            val builder = CustomDialogBuilder(it)
            builder.setCustomView(dialogView)

            // The dialog is shown before its texts are filled in, because both click listeners
            // need the AlertDialog instance that show() returns.
            val dialog = builder.show()
            dialogView.findViewById<TextView>(R.id.tv_title).setText(titleResId)
            dialogView.findViewById<TextView>(R.id.tv_description).setText(descResId)
            dialogView.findViewById<APButton>(R.id.btn_accept_dialog).setText(btnResId)

            // Passing null for the reject listener gives a dialog with only the accept button; the
            // reject button is hidden with GONE, so it takes no space.
            if (rejectDialogClickListener == null) {
                dialogView.findViewById<View>(R.id.btn_reject_dialog).visibility = View.GONE
            } else {
                dialogView.findViewById<View>(R.id.btn_reject_dialog)
                    .setOnClickListener(
                        DialogClickListener(
                            rejectDialogClickListener,
                            dialog,
                            0
                        )
                    )
            }
            // The accept button is tagged 1 and the reject button 0, which lets the shared
            // DialogClickListener tell them apart.
            dialogView.findViewById<View>(R.id.btn_accept_dialog).setOnClickListener(
                DialogClickListener(
                    acceptDialogClickListener,
                    dialog,
                    1
                )
            )
        }
    }

    // Read on each call, as the arguments are only set after the fragment is constructed
    override val analyticsTrackRes: Int
        get() = when (arguments?.getInt("type")) {
            // Bundle.getInt returns 0 for a missing key, so arguments without "type" count as a
            // licence (0), while absent arguments give null and fall to -1; for example, type 2
            // reports R.string.non_australian_passport.
            0 -> R.string.driver_licence
            1 -> R.string.australian_passport
            2 -> R.string.non_australian_passport
            else -> -1
        }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the section bindings below can only be created after this
        // root exists.
        binding = EvDocumentFormBinding.inflate(inflater)

        // Each section binding searches the same root for its views, so the views it references
        // must be present in the form layout whatever the type; only their visibility differs by
        // type.
        australianPassportBinding = EvDocumentAustralianPassportBinding.bind(binding.root)
        foreignPassportBinding = EvDocumentForeignPassportBinding.bind(binding.root)
        driverLicenseBinding = EvDocumentDriverLicenseBinding.bind(binding.root)
        commonFieldsBinding = EvDocumentCommonFieldsBinding.bind(binding.root)

        return binding.root
    }

    private fun initFlagLiveDataObservers() {
        // The licence form's loading view follows the view model's flag.
        digitalIdViewModel.flagEvent.observeEvent(DocumentFormCallback(this, 0))
    }

    private fun initDrivingLicenseObservers() {
        // A verification result moves the flow on or shows the matching error dialog, and a failed
        // request goes to the generic error consumer.
        digitalIdViewModel.verifyResultLiveData.observeNonNull(DocumentFormCallback(this, 6))
        observeErrorEvent(digitalIdViewModel.verifyResultLiveData, false, DocumentFormCallback(this, 7))

        digitalIdViewModel.cardNumberRequiredLiveData.observe(DocumentFormCallback(this, 3))
        // The tooltip pages are shown in tooltipDialog, which is only assigned near the end of
        // onViewCreated. It must not fire before that assignment.
        digitalIdViewModel.tooltipDialogLiveData.observeEvent(DocumentFormCallback(this, 8))
        digitalIdViewModel.licenceTooltipLiveData.observe { isVisible ->
            setTooltipVisibility(isVisible)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden tooltip also gives up its space in the licence
     * layout.
     */
    private fun setTooltipVisibility(isVisible: Boolean) {
        driverLicenseBinding.tvTooltipDocNumber.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the type-specific setup, but the tooltip observer
        // depends on tooltipDialog, which is assigned at the end of this method.
        initFlagLiveDataObservers()
        initDrivingLicenseObservers()

        // Decides which sections become visible; any type other than 0, 1 or 2 leaves every
        // type-specific section in its default visibility.
        when (arguments?.getInt("type")) {
            0 -> {
                driverLicenseBinding.licenseExpiryInfo.visibility = View.VISIBLE
                context?.also {
                    // Only the licence form gets the 32 dp end padding; the passport forms keep
                    // the layout's own padding.
                    binding.documentLayout.setPadding(0, 0, 32.dpToPx(it), 0)
                }
                // The click indices 2 and 3 used here and 0 and 1 at the end of this method are
                // the four cases handled by DocumentFormClickListener.
                driverLicenseBinding.tvTooltipDocNumber.setOnClickListener(DocumentFormClickListener(this, 2))
                driverLicenseBinding.tvTooltipCardNumber.setOnClickListener(DocumentFormClickListener(this, 3))
            }
            1 -> {
                australianPassportBinding.generalInformation.visibility = View.VISIBLE
            }
            2 -> {
                foreignPassportBinding.generalInformation.visibility = View.VISIBLE
                val countryAdapter = context?.let { context ->
                    val countries = countryCodeUtil.lazyCountryList.value.let { countries ->
                        if (countries.size > 1) countries.sort()
                        // Works on a copy, so the names inserted at the front and the removed
                        // entry do not change the shared list.
                        countries.toMutableList().also {
                            // The names from countryNamesByCode come before the sorted list; with
                            // map values [X, Y] and a sorted list [A, B] the adapter shows X, Y,
                            // A, B.
                            it.addAll(0, CountryCodeUtil.countryNamesByCode.values)
                            // remove drops only the first matching entry, so a name that appears
                            // both in the map values and in the list keeps one copy.
                            it.remove("Australia")
                        }
                    }
                    ArrayAdapter(
                        context, R.layout.select_dialog_item,
                        countries
                    )
                }
                this.view?.findViewById<AppCompatAutoCompleteTextView>(R.id.auto_complete_country_issue)?.setAdapter(countryAdapter)
            }
            else -> {
                // no op as no layouts to show
            }
        }

        (activity as? BaseActivity)?.showUpButton(true)

        // Sets the per-type texts; the licence form only changes its toolbar title, and both
        // passport forms share the same help text and date-of-birth helper and hint.
        when (arguments?.getInt("type")) {
            0 -> {
                this.view?.findViewById<TextView>(R.id.emc_toolbar_title)?.text =
                    getString(R.string.ev_driver_license_verification_title)
            }
            1 -> {
                this.view?.findViewById<TextView>(R.id.emc_toolbar_title)?.text =
                    getString(R.string.ev_australian_passport_number_id_title)
                commonFieldsBinding.tlSurname.helperText =
                    getString(R.string.ev_document_help_text)
                commonFieldsBinding.tlGivenNames.helperText =
                    getString(R.string.ev_document_help_text)
                commonFieldsBinding.tvTooltipDob.helperText =
                    getString(R.string.ev_australian_passport_dob_helper_text)
                commonFieldsBinding.tvTooltipDob.hint =
                    getString(R.string.ev_australian_passport_dob_hint)
                binding.tvSubtitleAccountType.text =
                    getString(R.string.ev_australian_passport_description)
                // If the context is null, the image is set to null and the view is left empty.
                binding.passportHintImg.setImageDrawable(context?.getDrawable(R.drawable.ev_passport_info))
            }
            2 -> {
                this.view?.findViewById<TextView>(R.id.emc_toolbar_title)?.text =
                    getString(R.string.ev_passport_document_verification_title)
                binding.tvSubtitleAccountType.text =
                    getString(R.string.ev_international_passport_description)
                commonFieldsBinding.tlSurname.helperText =
                    getString(R.string.ev_document_help_text)
                commonFieldsBinding.tlGivenNames.helperText =
                    getString(R.string.ev_document_help_text)
                commonFieldsBinding.tvTooltipDob.helperText =
                    getString(R.string.ev_australian_passport_dob_helper_text)
                commonFieldsBinding.tvTooltipDob.hint =
                    getString(R.string.ev_australian_passport_dob_hint)
                binding.passportHintImg.setImageDrawable(context?.getDrawable(R.drawable.ev_passport_international_info))
            }
        }

        // drop down for the licence state field
        val countryAdapter = context?.let { context ->
            val allCountries: Array<String> by countryNames
            // Reading allCountries goes through the countryNames Lazy, so the string array is
            // loaded once and reused on later view recreations.
            ArrayAdapter(context, R.layout.select_dialog_item, allCountries)
        }

        val stateDropDown = this.view?.findViewById<AppCompatAutoCompleteTextView>(R.id.select_state_territory)
        stateDropDown?.let {
            it.setAdapter(countryAdapter)
            // Selections from the state list go to ItemClickHandler with index 0.
            it.onItemClickListener = ItemClickHandler(this, 0)
        }
        this.view?.let {
            // The date-of-birth field is in the common section, so it is wired for every document
            // type; tapping it dispatches index 4 with the field itself as the target.
            val dobView = it.findViewById<TextView>(R.id.dob)
            dobView.setOnClickListener(
                DispatchClickListener(
                    4,
                    this,
                    dobView
                )
            )
        }

        // add validation to fields
        context?.let { _context ->
            when (arguments?.getInt("type")) {
                // A licence form ends up with five validated fields: document number, state, then
                // the three common fields.
                0 -> {
                    with(driverLicenseBinding) {
                        validatedFields.add(
                            ValidatedInputField(
                                tlDocNumber,
                                docNumber,
                                LicenseValidator(_context)
                            )
                        )
                        validatedFields.add(
                            ValidatedInputField(
                                licenseState,
                                selectStateTerritory,
                                StateValidator(_context)
                            )
                        )
                    }
                }
                // An Australian passport form ends up with four validated fields: only the
                // passport number is added before the common fields.
                1 -> {
                    with(australianPassportBinding) {
                        validatedFields.add(
                            ValidatedInputField(
                                tlDocNumber,
                                tvTooltipDocNumber,
                                PassportValidator(_context)
                            )
                        )
                    }
                }
                // A foreign passport form ends up with five validated fields, adding the issuing
                // country to the passport number.
                2 -> {
                    with(foreignPassportBinding) {
                        validatedFields.add(
                            ValidatedInputField(
                                tlDocNumber,
                                tvTooltipDocNumber,
                                PassportValidator(_context)
                            )
                        )
                        validatedFields.add(
                            ValidatedInputField(
                                tlCountryIssue,
                                autoCompleteCountryIssue,
                                CountryValidator(_context)
                            )
                        )
                    }
                }
                else -> {
                    // no op as no layouts to show
                }
            }

            // The common fields are added for every type, so an unknown type is validated on these
            // three fields alone.
            with(commonFieldsBinding) {
                validatedFields.add(
                    ValidatedInputField(
                        tlSurname,
                        surname,
                        SurnameValidator(_context)
                    )
                )
                validatedFields.add(
                    ValidatedInputField(
                        tlGivenNames,
                        givenNames,
                        GivennameValidator(_context)
                    )
                )
                validatedFields.add(
                    ValidatedInputField(
                        tlDob,
                        dob,
                        DobValidator(_context)
                    )
                )
            }
        }

        // tooltip
        tooltipDialog = TooltipDialog(requireContext())
        // The verify button is bound only after validatedFields is complete, so a tap always sees
        // the full list for this view.
        binding.verifyBtn.setOnClickListener(VerifyDocumentClickListener(this))
        binding.tvTooltipExpiryDate.setOnClickListener(DocumentFormClickListener(this, 0))
        binding.tlExpiryDate.setOnClickListener(DocumentFormClickListener(this, 1))
    }

    /**
     * Emptying the list stops the next onViewCreated from appending a second set that still points
     * at the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        validatedFields.clear()
    }

    /**
     * The licence state names for the state drop down, read on first use, once the fragment has
     * its resources.
     */
    internal val countryNames = lazy { resources.getStringArray(R.array.address_state_array) }
}
