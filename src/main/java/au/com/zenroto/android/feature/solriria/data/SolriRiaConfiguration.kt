package au.com.zenroto.android.feature.solriria.data

/**
 * Both lists may be null; SolriRia rejects missing or empty steps.
 */
data class SolriRiaConfiguration(
    val stepsConfiguration: ArrayList<SolriRiaStepConfiguration>?,
    val termsAndConditionsIds: ArrayList<String>?
)
