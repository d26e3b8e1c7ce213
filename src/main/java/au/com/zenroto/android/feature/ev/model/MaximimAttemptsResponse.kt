/*
 * Lock failure built with HTTP 403 that carries the lock message, type and end time as strings.
 */
package au.com.zenroto.android.feature.ev.model

import java.net.HttpURLConnection

class MaximimAttemptsResponse(
    val lock_message: String,
    val lock_type: String,
    val lock_end: String
) : EvidenceFailedResponse(HttpURLConnection.HTTP_FORBIDDEN)
