/*
 * Handles the submit tap on the document form by checking field validation and the consent box
 * together. Only when both pass does it build driver licence, Australian passport or foreign
 * passport evidence from the form. It then copies in the shared name and birth-date fields, wraps
 * the evidence in an EvidenceRequest and hands that to the view model's verifyDocument. A failed
 * check sends nothing.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.formatDate
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.parseDate
import android.view.View
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.model.DriverLicenseEvidence
import au.com.zenroto.android.feature.ev.model.EvidenceRequest
import au.com.zenroto.android.feature.ev.model.ForeignPassportEvidence
import au.com.zenroto.android.feature.ev.model.PassportEvidence
import au.com.zenroto.android.feature.homeaddress.ui.validators.validateAll

internal class VerifyDocumentClickListener(private val documentFormFragment: DocumentFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val isValid = with(documentFormFragment) {
            // The consent check below runs whatever this returns, so the consent error shows
            // alongside any field errors.
            var isValid = validateAll(validatedFields)

            // check terms and conditions
            val termsAccepted = binding.consentCheckBox.isChecked
            // check for terms
            if (!termsAccepted) {
                binding.consentError.setText(R.string.ev_consent_alert_body)
                binding.consentError.visibility = View.VISIBLE
                isValid = false
            } else {
                binding.consentError.visibility = View.GONE
            }
            isValid
        }

        if (isValid) {
            with(documentFormFragment) {
                val vm = digitalIdViewModel
                // 0: driver licence, 1: Australian passport, 2: foreign passport
                val documentEvidence = when (arguments?.getInt("type")) {
                    0 -> {
                        val australianLicenseNumber = driverLicenseBinding.docNumber.text.toString()
                        // The card number is read only while its input row is visible; a hidden
                        // row sends null.
                        val card_number = if (driverLicenseBinding.inputLayout.visibility == View.VISIBLE) driverLicenseBinding.editText.text.toString() else null
                        val state = driverLicenseBinding.selectStateTerritory.text.toString()
                        DriverLicenseEvidence(australianLicenseNumber, card_number, null, state, null)
                    }
                    1 -> {
                        val australianPassportNumber = australianPassportBinding.tvTooltipDocNumber.text.toString()
                        PassportEvidence(australianPassportNumber, null, null)
                    }
                    2 -> {
                        val passportNumber = foreignPassportBinding.tvTooltipDocNumber.text.toString()
                        val countryCode = countryCodeUtil.getCountryCode(foreignPassportBinding.autoCompleteCountryIssue.text.toString())

                        ForeignPassportEvidence(passportNumber, countryCode, null, null)
                    }
                    else -> null
                }

                documentEvidence?.apply {
                    this.family_name = commonFieldsBinding.surname.text.toString()
                    // An empty middle name leaves the field as the evidence already holds it.
                    commonFieldsBinding.middleNameText.text.toString().let {
                        if (it.isNotEmpty()) this.middle_name = it
                    }
                    this.given_name = commonFieldsBinding.givenNames.text.toString()
                    // Unparseable text gives a null dob; for example, 05/03/1990 is sent as
                    // 1990-03-05.
                    val dob = commonFieldsBinding.dob.text.toString().parseDate("dd/MM/yyyy")
                    this.dob = dob?.let { it.formatDate("yyyy-MM-dd") }
                }

                // Consent is read again here and is true, since the click only gets this far with
                // the box ticked.
                val evidence = EvidenceRequest(
					binding.consentCheckBox.isChecked,
					documentEvidence,
					arguments?.getString("productType")
				)

                vm.verifyDocument(evidence)
            }
        }
    }
}
