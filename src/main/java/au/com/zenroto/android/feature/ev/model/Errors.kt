/*
 * One entry in the errors list of a ValidationFailureResponse.
 */
package au.com.zenroto.android.feature.ev.model

class Errors(
    val `object`: String,
    val type: String,
    val message: String,
    val field_name: String
)
