/*
 * One terms entry from the content response: its content id, title and href link.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.service.dto

data class TermsAndConditionsData(
    val contentId: String,
    val title: String,
    val href: String,
)
