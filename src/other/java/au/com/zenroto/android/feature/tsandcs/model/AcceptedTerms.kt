/*
 * Holds a list of accepted term strings, empty by default.
 */
package au.com.zenroto.android.feature.tsandcs.model

data class AcceptedTerms(
    val tncs: List<String> = emptyList(),
)
