/*
 * Holds one asset name as a single-field value object.
 */
package au.com.zenroto.android.feature.mypostbusiness.model

data class Assets(
    val name: String
)
