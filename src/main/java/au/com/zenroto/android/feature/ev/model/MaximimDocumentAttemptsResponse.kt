/*
 * Has the same fields and HTTP 403 code as MaximimAttemptsResponse but is a separate type.
 */
package au.com.zenroto.android.feature.ev.model

import java.net.HttpURLConnection

class MaximimDocumentAttemptsResponse(
    val lock_message: String,
    val lock_type: String,
    val lock_end : String
) : EvidenceFailedResponse(HttpURLConnection.HTTP_FORBIDDEN)
