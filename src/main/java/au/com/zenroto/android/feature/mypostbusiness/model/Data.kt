/*
 * Wraps the organisation list that MPBOrganisation carries in its data field.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Data(
    val organisations: List<Organisations>
)
