/*
 * Failure built with HTTP 400 that carries a list of Errors entries, each naming a field.
 */
package au.com.zenroto.android.feature.ev.model

import java.net.HttpURLConnection

class ValidationFailureResponse(
    val `object`: String,
    val type: String,
    val message: String,
    val errors: List<Errors>
) : EvidenceFailedResponse(HttpURLConnection.HTTP_BAD_REQUEST)
