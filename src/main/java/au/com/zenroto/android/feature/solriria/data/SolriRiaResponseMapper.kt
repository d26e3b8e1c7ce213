/*
 * Turns a service response into the step list and terms ids that drive the setup flow. Attributes
 * are ordered by their position value and filtered for the Track product. Each one then becomes a
 * step configuration with progress, navigation and cancel settings.
 */
package au.com.zenroto.android.feature.solriria.data

import au.com.zenroto.android.feature.solriria.R
import au.com.zenroto.android.feature.solriria.data.service.dto.SolriRiaResponse
import au.com.zenroto.android.feature.solriria.model.Product

object SolriRiaResponseMapper {

    private val supportedAttributes = listOf(
        "termsAndConditions",
        "mobile",
        "name"
    )

    fun isUnsupportedAttribute(attribute: String) = supportedAttributes
        .map { it.lowercase() }
        .contains(attribute.lowercase()).not()

    /**
     * For Track, mobile is dropped when a mobile check is required, and unsupported attributes are
     * dropped. For Signup, an unsupported attribute throws instead. Other products keep every
     * attribute. A null attributeOrder gives null steps.
     */
    internal fun SolriRiaResponse.mapToConfiguration(product: Product): SolriRiaConfiguration = SolriRiaConfiguration(
        stepsConfiguration = attributeOrder?.entries
            ?.map { it.key to it.value }
            ?.sortedBy { it.second }
            ?.filter { (step) ->
                // For Track Element flow, skip the mobile step if a mobile check is required
                !(product == Product.Track
                        && step.lowercase() == "mobile"
                        && mobile?.checkRequired == true)
            }
            ?.filter { (step) ->
                // Skip any unsupported step if the product is Track
                !(product == Product.Track && isUnsupportedAttribute(step))
            }
            ?.let { steps ->
                steps.mapIndexed { index, (step, _) ->

                    if(product == Product.Signup && isUnsupportedAttribute(step)){
                        // For Signup Element flow, throw exception if the step is not supported
                        throw IllegalStateException("unsupported customer setup step")
                    }

                    // Progress divides by steps.size + 1, so three steps give 0.25, 0.5 and 0.75,
                    // and the final step never shows a full bar.
                    val completePercent = ((index + 1).toFloat()) / (steps.size + 1)
                    // Only the first step hides back navigation, and only the last is final.
                    // Mobile is optional when the response marks it not required, and it cannot be
                    // cancelled on Track.
                    SolriRiaStepConfiguration(
                        stepId = step,
                        completePercent = completePercent,
                        canNavigateBack = index != 0,
                        isFinalStep = index == steps.lastIndex,
                        isMandatoryStep = !(step.lowercase() == "mobile" && mobile?.required == false),
                        canCancel = step.lowercase() != "mobile" || product != Product.Track,
                        cancelDialogResources = when {
                            // Only the terms step on Track gets the custom cancel dialog texts.
                            step.lowercase() == "termsandconditions" && product == Product.Track -> CancelDialogResources(
                                title = R.string.customer_setup_cancel_dialog_title,
                                body = R.string.customer_setup_cancel_dialog_description,
                                cancelButton = R.string.customer_setup_cancel_dialog_negative_button_text,
                            )
                            else -> CancelDialogResources()
                        }
                    )
                }
            }?.toCollection(ArrayList()),
        termsAndConditionsIds = termsAndConditions?.tnc?.map {
            it.id
        }?.toCollection(ArrayList())
    )
}
