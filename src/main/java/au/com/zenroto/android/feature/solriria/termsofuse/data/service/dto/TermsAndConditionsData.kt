/*
 * One terms entry; the manager filters entries on contentId.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto

data class TermsAndConditionsData(
    val contentId: String,
    val title: String,
    val href: String
)
