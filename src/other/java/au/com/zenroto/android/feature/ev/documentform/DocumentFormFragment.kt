/*
 * Shows one identity-document form (driver licence, Australian passport or foreign passport),
 * chosen by the integer "type" argument, and reacts to the outcome of verifying it. The view is
 * inflated once, and several view bindings are bound over the same root. onViewCreated then
 * reveals the section for the chosen type, fills its dropdowns and texts, and registers
 * field/validator pairs in validatedFields. Results come back through DigitalIdViewModel LiveData:
 * success advances the dispatch flow, and each failure kind opens its own error dialog. Links and
 * tooltips open through WebBrowserLauncher, and the date of birth is picked with a
 * MaterialDatePicker whose range ends at the current date.
 */
package au.com.zenroto.android.feature.ev.documentform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.AppConfigConstants
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.util.CountryCodeUtil
import au.com.zenroto.android.feature.ev.databinding.EvDocumentAustralianPassportBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentCommonFieldsBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentDriverLicenseBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentForeignPassportBinding
import au.com.zenroto.android.feature.ev.databinding.EvDocumentFormBinding
import au.com.zenroto.android.feature.ev.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.flow.DigitalIdFlow
import au.com.zenroto.android.feature.ev.model.EvidenceFailedResponse
import au.com.zenroto.android.feature.ev.model.EvidenceSuccessResponse
import au.com.zenroto.android.feature.ev.model.InsufficientDocumentSourceResponse
import au.com.zenroto.android.feature.ev.model.MaximimAttemptsResponse
import au.com.zenroto.android.feature.ev.model.MaximimDocumentAttemptsResponse
import au.com.zenroto.android.feature.ev.model.ValidationFailureResponse
import au.com.zenroto.android.feature.ev.service.IdFormDownloadHelper
import au.com.zenroto.android.feature.ev.validators.DocumentFormValidator
import au.com.zenroto.android.feature.homeaddress.validators.ValidatedInputField

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.time.ZoneId
import java.time.ZoneOffset

import javax.inject.Inject

/**
 * The "type" argument must be 0, 1 or 2 for a document section to be shown; any other value leaves
 * every section hidden while the common fields still show.
 */
class DocumentFormFragment : BaseDispatchFragment() {

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var idFormDownloadHelper: IdFormDownloadHelper

    @Inject
    lateinit var countryCodeUtil: CountryCodeUtil

    /**
     * Pairs each input layout and field with the validator for its value; entries depend on the
     * document type and on whether the card number field is currently required.
     */
    private val validatedFields = ArrayList<ValidatedInputField>()

    private val dateUtil = DateUtil()
    /**
     * Scoped to this fragment, so the verification results and tooltip state last only as long as
     * this screen.
     */
    private val viewModel by viewModels<DigitalIdViewModel>()

    /**
     * Each binding is assigned in onCreateView and must not be read before it.
     */
    private var binding: EvDocumentFormBinding by bindingLifecycle()
    private var australianPassportBinding: EvDocumentAustralianPassportBinding by bindingLifecycle()
    private var foreignPassportBinding: EvDocumentForeignPassportBinding by bindingLifecycle()
    private var driverLicenseBinding: EvDocumentDriverLicenseBinding by bindingLifecycle()
    private var commonBindng: EvDocumentCommonFieldsBinding by bindingLifecycle()

    /**
     * Created near the end of onViewCreated, so tooltip events arriving before then find it null
     * and are dropped.
     */
    private var tooltipDialog: TooltipDialog? = null

    /**
     * Loaded lazily because resources are not available until the fragment is attached.
     */
    private val states by lazy {
        resources.getStringArray(R.array.address_state_array)
    }

    // Read on each call, as the arguments are only set after the fragment is constructed
    private val trackResId: Int get() = when (arguments?.getInt("type")) {
        // Bundle.getInt returns 0 for a missing key, so non-null arguments without "type" map to
        // the driver licence string; only null arguments, or a type other than 0, 1 or 2, give -1.
        0 -> R.string.analytics_verify_id_driver_license
        1 -> R.string.analytics_verify_id_australian_passport
        2 -> R.string.analytics_verify_id_select_foreign_passport
        else -> -1
    }

    /**
     * Inflates without a parent, so the root's layout params come from the container the fragment
     * manager adds it to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EvDocumentFormBinding.inflate(inflater)
        // The four section bindings are bound to the same root, so each one refers to included
        // views inside the one inflated layout, not to separate inflations.
        australianPassportBinding = EvDocumentAustralianPassportBinding.bind(binding.root)
        foreignPassportBinding = EvDocumentForeignPassportBinding.bind(binding.root)
        driverLicenseBinding = EvDocumentDriverLicenseBinding.bind(binding.root)
        commonBindng = EvDocumentCommonFieldsBinding.bind(binding.root)

        return binding.root
    }

    /**
     * Observers are registered before the form is set up, and the type-specific work happens in
     * three separate switches on the same "type" argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each loading event shows or hides the progress overlay according to its value.
        observeEvent(viewModel.loadingEvents) { showProgressOverlay(it) }

        // Success and failure both arrive on this one LiveData as response subtypes; failures are
        // matched further down to choose the dialog text and buttons.
        observeNonNull(viewModel.verifyResultLiveData) { event ->
            when (event) {
                is EvidenceSuccessResponse -> {
                    // Records the verification on the digital ID flow and marks the collection
                    // point flow as ID-verified before next(), so the flow state is updated before
                    // the dispatcher moves on.
                    dispatchManager.openFlow(DigitalIdFlow::class.java)
                        .setVerified(AnalyticsUtil.getTrackString(context, *integratedTrackRes))
                    dispatchManager.flowManager
                        .getExistingFlow(AddCollectionPointAPIFlow::class.java)
                        .setIdVerified(true)
                    dispatchManager.next()
                }
                is EvidenceFailedResponse -> {
                    // InsufficientDocumentSource and ValidationFailure share one retry dialog,
                    // while the two attempt-limit responses each log a locked state and show their
                    // own dialog.
                    when (event) {
                        is InsufficientDocumentSourceResponse,
                        is ValidationFailureResponse -> {
                            showVerifyErrorDialog(
                                R.string.digitalid_verify_validation_error_title,
                                R.string.digitalid_verify_validation_error_message,
                                R.string.digitalid_verify_validation_error_action,
                                onClick = {
                                    dismiss()
                                }
                            )
                        }
                        is MaximimDocumentAttemptsResponse -> {
                            // A document-level lock offers going back as the main action, so the
                            // user can pick a different document type; cancel only closes the
                            // dialog.
                            trackState(
                                R.string.analytics_verify_id,
                                R.string.analytics_verify_id_verification_locked
                            )
                            showVerifyErrorDialog(
                                R.string.digitalid_verify_too_many_attempts_error_title,
                                R.string.digitalid_verify_document_locked_error_message,
                                R.string.digitalid_verify_document_locked_error_action,
                                onClick = {
                                    dismiss()
                                    dispatchManager.back()
                                },
                                cancel = {
                                    dismiss()
                                }
                            )
                        }
                        is MaximimAttemptsResponse -> {
                            trackState(
                                R.string.analytics_verify_id,
                                R.string.analytics_verify_id_verification_locked
                            )
                            // The two lambdas are positional here: the first is the action button
                            // and the second is cancel.
                            showVerifyErrorDialog(
                                R.string.digitalid_verify_too_many_attempts_error_title,
                                R.string.digitalid_verify_session_locked_error_message,
                                R.string.digitalid_verify_session_locked_error_action,
                                {
                                    dismiss()
                                    trackAction(R.string.analytics_button, R.string.analytics_verify_id_offline_form)
                                    // The action for a session-level lock downloads the offline
                                    // form after a permission check; a download failure goes to
                                    // the generic error handler, tagged as a PDF request.
                                    idFormDownloadHelper.checkPermissionAndDownload(
                                        defaultOptions(),
                                        this@DocumentFormFragment
                                    ) {
                                        genericErrorConsumer.accept(APConstants.ZenroToAPIType.REQ_GET_PDF, it)
                                    }
                                },
                                { dismiss() }
                            )
                        }
                    }
                }
            }
        }
        // Errors carried by the same LiveData go to the generic error consumer.
        observeErrorEvent(viewModel.verifyResultLiveData, false) { genericErrorConsumer.accept(it.throwable) }

        // Shows or hides the driver licence card number field and adds or removes its validator to
        // match whether the view model requires it.
        observe(viewModel.cardNumberRequiredLiveData) {
            if (it?.isFieldEnabled == true) {
                driverLicenseBinding.cardInputlayout.isVisible = true
                // INVISIBLE, unlike GONE, keeps the tooltip's space, so the card field's layout
                // does not shift when the tooltip is turned off.
                driverLicenseBinding.cardTooltip.visibility = if (!it.isTooltipEnabled) View.INVISIBLE else View.VISIBLE
                context?.let { ctx ->
                    validatedFields.add(
                        ValidatedInputField(
                            driverLicenseBinding.cardInputlayout, driverLicenseBinding.cardInputfield,
                            DocumentFormValidator.DriversLicenseCardNumberValidator(ctx)
                        )
                    )
                }
            } else {
                driverLicenseBinding.cardInputlayout.isVisible = false
                driverLicenseBinding.cardTooltip.isVisible = false
                // Removes by validator type, so every card number entry in the list goes, whatever
                // the fields.
                validatedFields.removeAll { it.validator is DocumentFormValidator.DriversLicenseCardNumberValidator }
            }
        }

        // An empty list is ignored, and so is any event that arrives while tooltipDialog is still
        // null.
        observeEvent(viewModel.tooltipDialogLiveData) { list ->
            if (list.isNotEmpty()) {
                // Replaces the adapter's items in place and notifies it, so the existing pager and
                // dialog are reused rather than rebuilt.
                tooltipDialog?.let { dialog ->
                    val adapter = dialog.adapter
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                    val tooltipBinding = dialog.binding
                    // The page indicator is attached and shown only for two or more pages; with
                    // one page it is hidden but keeps its space.
                    if (list.size > 1) {
                        tooltipBinding.indicator.setViewPager(tooltipBinding.viewPager)
                        tooltipBinding.indicator.visibility = View.VISIBLE
                        // Jumps to the first page without animation, so a reopened dialog never
                        // starts on a page left from an earlier list.
                        tooltipBinding.viewPager.setCurrentItem(0, false)
                    } else {
                        tooltipBinding.indicator.visibility = View.INVISIBLE
                    }
                    dialog.dialog.show()
                }
            }
        }
        // A null value counts as disabled and hides the licence tooltip.
        observe(viewModel.licenceTooltipLiveData) { isEnabled ->
            driverLicenseBinding.licenseTooltip.visibility = if (isEnabled == true) View.VISIBLE else View.INVISIBLE
        }

        // Reveals the section that matches the document type; all three sections begin hidden.
        when (arguments?.getInt("type")) {
            0 -> {
                driverLicenseBinding.evDocumentDriverLicense.isVisible = true
                context?.let {
                    // Sets a 32dp right padding on the common fields, converted to pixels, for the
                    // licence layout only.
                    val buttonHeight = dpToPx(32, it)
                    binding.layoutCommon.setPadding(0, 0, buttonHeight, 0)
                }
                driverLicenseBinding.licenseTooltip.setOnClickListener {
                    launchWebPage(
                        R.string.ev_document_form_tooltip_licence_number_title,
                        AppConfigConstants.DriverLicenseToolTipURL
                    )
                }
                driverLicenseBinding.cardTooltip.setOnClickListener {
                    tooltipDialog?.dialog?.show()
                }
            }
            1 -> {
                australianPassportBinding.evDocumentAustralianPassport.isVisible = true
            }
            2 -> {
                val adapter = context?.let { ctx ->
                    countryCodeUtil.countryNames.sort()
                    val countries = countryCodeUtil.countryNames.toMutableList()
                    countries.addAll(0, CountryCodeUtil.priorityCountries.values)
                    // remove drops only the first entry equal to "Australia"; if the priority
                    // countries include it, that copy goes and any later one in the sorted list
                    // stays.
                    countries.remove("Australia")
                    ArrayAdapter(ctx, R.layout.app_spinner_item, countries)
                }
                // A null adapter, when there is no context, is passed through and clears the
                // dropdown's adapter.
                view.findViewById<AppCompatAutoCompleteTextView>(R.id.country)?.setAdapter(adapter)
                foreignPassportBinding.evDocumentForeignPassport.isVisible = true
            }
        }

        (activity as? BaseActivity)?.showUpButton(true)

        // Sets the type-specific info text; types 1 and 2 also retitle the heading and add
        // passport-specific name helper texts, and type 0 keeps the layout's defaults.
        when (arguments?.getInt("type")) {
            0 -> {
                view.findViewById<TextView>(R.id.infopanel_text)?.text = getString(R.string.digitalid_drivers_license_info)
            }
            1 -> {
                view.findViewById<TextView>(R.id.infopanel_text)?.text = getString(R.string.digitalid_aus_passport_info)
                // Surname and given name share one passport helper text; the middle name field
                // gets its own helper text and a passport-specific hint.
                commonBindng.surnameInputlayout.helperText = getString(R.string.digitalid_passport_name_helpertext)
                commonBindng.givennameInputlayout.helperText = getString(R.string.digitalid_passport_name_helpertext)
                commonBindng.middlenameInputlayout.helperText = getString(R.string.digitalid_passport_middle_name_helpertext)
                commonBindng.middlenameInputlayout.hint = getString(R.string.digitalid_passport_middle_name)
                binding.formHeadingText.text = getString(R.string.digitalid_aus_passport_heading)
                binding.formHeadingImg.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_australian_passport)
                    }
                )
            }
            2 -> {
                view.findViewById<TextView>(R.id.infopanel_text)?.text = getString(R.string.digitalid_foreign_passport_info)
                binding.formHeadingText.text = getString(R.string.digitalid_foreign_passport_heading)
                commonBindng.surnameInputlayout.helperText = getString(R.string.digitalid_passport_name_helpertext)
                commonBindng.givennameInputlayout.helperText = getString(R.string.digitalid_passport_name_helpertext)
                commonBindng.middlenameInputlayout.helperText = getString(R.string.digitalid_passport_middle_name_helpertext)
                commonBindng.middlenameInputlayout.hint = getString(R.string.digitalid_passport_middle_name)
                binding.formHeadingImg.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_foreign_passport)
                    }
                )
            }
        }
        // The state dropdown is filled for every type, but it only appears in the licence section.
        val stateAdapter = context?.let { ctx ->
            ArrayAdapter(ctx, R.layout.app_spinner_item, states)
        }
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.state)?.let {
            it.setAdapter(stateAdapter)
            // Picking any state opens the licence-state web page; the chosen position is not used.
            it.setOnItemClickListener { _, _, _, _ ->
                launchWebPage(
                    R.string.ev_document_form_tooltip_driver_licence_state_title,
                    AppConfigConstants.QmrLicenceStateURL
                )
            }
        }
        // Opening the picker on click keeps the date from being typed straight into the field.
        val dateOfBirthField = view.findViewById<TextView>(R.id.dateOfBirthField)
        dateOfBirthField.setOnClickListener {
            setupBirthdayPicker(dateOfBirthField)
        }

        // Without a context no validators are added; document-specific fields are added first, and
        // then the surname, given name and date of birth fields shared by every type.
        context?.let { ctx ->
            val args = arguments
            val scheme = args?.getInt("type")

            when (scheme) {
                0 -> {
                    validatedFields.add(
                        ValidatedInputField(
                            driverLicenseBinding.licenseInputlayout, driverLicenseBinding.licenseInputfield,
                            DocumentFormValidator.LicenseValidator(ctx)
                        )
                    )
                    validatedFields.add(
                        ValidatedInputField(
                            driverLicenseBinding.stateInputlayout, driverLicenseBinding.state,
                            DocumentFormValidator.StateValidator(ctx)
                        )
                    )
                }
                1 -> {
                    validatedFields.add(
                        ValidatedInputField(
                            australianPassportBinding.ausPassportInputlayout, australianPassportBinding.ausPassportInputfield,
                            DocumentFormValidator.PassportValidator(ctx)
                        )
                    )
                }
                2 -> {
                    validatedFields.add(
                        ValidatedInputField(
                            foreignPassportBinding.passportInputlayout, foreignPassportBinding.passportInputfield,
                            DocumentFormValidator.PassportValidator(ctx)
                        )
                    )
                    validatedFields.add(
                        ValidatedInputField(
                            foreignPassportBinding.countryInputlayout, foreignPassportBinding.country,
                            DocumentFormValidator.CountryValidator(ctx)
                        )
                    )
                }
            }
            // The middle name field gets no entry here.
            validatedFields.add(ValidatedInputField(commonBindng.surnameInputlayout, commonBindng.surnameInputfield, DocumentFormValidator.SurnameValidator(ctx)))
            validatedFields.add(ValidatedInputField(commonBindng.givennameInputlayout, commonBindng.givennameInputfield, DocumentFormValidator.GivennameValidator(ctx)))
            validatedFields.add(ValidatedInputField(commonBindng.dateOfBirthLayout, commonBindng.dateOfBirthField, DocumentFormValidator.DobValidator(ctx)))
        }

        // Created after the observers are set, so the card tooltip button and tooltip events only
        // show it once this line has run.
        tooltipDialog = TooltipDialog(requireContext())
        // The submit button opens the "what you need" web page.
        binding.submitBtn.setOnClickListener {
            launchWebPage(
                R.string.digitalid_what_you_need_link,
                AppConfigConstants.WhatYouNeedURL
            )
        }
        binding.privacyLink.setOnClickListener {
            launchWebPage(
                R.string.ev_document_form_tooltip_link_tandc_title,
                AppConfigConstants.TermsAndConditionsURL,
            )
        }
        binding.idTandClink.setOnClickListener {
            launchWebPage(
                R.string.digitalid_privacy_link,
                AppConfigConstants.PrivacyURL
            )
        }
    }

    /**
     * Read on each call, so analytics uses whatever the current arguments map to.
     */
    override fun getAnalyticsTrackRes(): Int {
        return trackResId
    }

    /**
     * Does nothing when the fragment has no context; title is used both as the tracking id and,
     * resolved to a string, as the page title.
     */
    private fun launchWebPage(title: Int, endpoint: String) {
        context?.let { ctx ->
            webBrowserLauncher.WebBrowserConfig().apply {
                this.endpointName = endpoint
                this.track = title
                // The cancel option is tracked with the same integrated track string used when
                // verification succeeds.
                this.cancelOption = AnalyticsUtil.getTrackString(activity, *integratedTrackRes)
                this.title = getString(title)
                this.useCancelMenu = true
            }.launch(ctx)
        }
    }

    /**
     * Each callback gets the shown dialog as receiver, so callers can call dismiss() directly;
     * passing no cancel callback hides the cancel button.
     */
    private fun showVerifyErrorDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes action: Int,
        onClick: AlertDialog.() -> Unit,
        cancel: (AlertDialog.() -> Unit)? = null
    ) {
        // Does nothing when there is no context; inside apply, this is the Context given to
        // CustomDialogBuilder.
        context?.apply {
            val view: View = layoutInflater.inflate(R.layout.view_dialog_verify_error, null, false)

            // The dialog is shown before its texts are set, which works because the views are
            // filled through the same inflated view object.
            val dlg = CustomDialogBuilder(this).apply {
                setView(view)
            }.show()

            view.findViewById<TextView>(R.id.title).setText(title)
            view.findViewById<TextView>(R.id.message).setText(message)
            view.findViewById<APButton>(R.id.actionBtn).setText(action)
            // GONE removes the cancel button from the layout, so the action button alone fills the
            // row.
            if (cancel == null) {
                view.findViewById<View>(R.id.cancelBtn).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.cancelBtn).setOnClickListener { cancel.invoke(dlg) }
            }
            // Clicks do not dismiss the dialog by themselves; each onClick closes it with
            // dismiss().
            view.findViewById<View>(R.id.actionBtn).setOnClickListener { onClick.invoke(dlg) }
        }
    }

    /**
     * A new picker is built on each click, typing is the default input mode, and dates after today
     * cannot be chosen.
     */
    private fun setupBirthdayPicker(dateOfBirthField: TextView) {
        // The end bound takes the current wall-clock time from DateUtil.now() and reinterprets it
        // as UTC, matching the picker's UTC-based millisecond selection, so the last selectable
        // day is today's local date.
        val dialog = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
            .setTitleText(R.string.digitalid_drivers_dob)
            .setCalendarConstraints(
                CalendarConstraints.Builder().setEnd(
                    DateUtil.now()
                        .toLocalDateTime()
                        .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                        .toInstant()
                        .toEpochMilli()
                ).build()
            ).build()

        // Uses the child fragment manager so the picker is tied to this fragment; its toString()
        // serves as the tag.
        dialog.show(childFragmentManager, dialog.toString())

        // selection is in UTC epoch milliseconds; it is converted through convertAEDTDate and then
        // written as day, month and year text.
        dialog.addOnPositiveButtonClickListener { selection ->
            dateOfBirthField.apply {
                setText(
                    dateUtil
                        .formatDayMonthYear(
                            dateUtil.convertAEDTDate(selection)
                        )
                )
                // Briefly makes the field focusable so requestFocus can succeed, then turns that
                // off so later taps reach the click listener that opens the picker instead of
                // focusing the field.
                isFocusableInTouchMode = true
                requestFocus()
                isFocusableInTouchMode = false
            }
        }
    }

    /**
     * An empty companion object with no members.
     */
    companion object
}
