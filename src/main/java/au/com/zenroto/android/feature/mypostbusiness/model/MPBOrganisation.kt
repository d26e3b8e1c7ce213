/*
 * Top-level result of getOrganisationDetail, wrapping the package-level Data organisation list.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class MPBOrganisation(
    val data: Data
)
