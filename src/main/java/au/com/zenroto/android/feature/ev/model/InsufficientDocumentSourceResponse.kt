/*
 * Failure built with HTTP 400 that reports how many sources matched against the required minimum.
 */
package au.com.zenroto.android.feature.ev.model

import java.net.HttpURLConnection

class InsufficientDocumentSourceResponse(
    val message: String,
    val minimum_sources: Int,
    val sources_matched_count: Int,
) : EvidenceFailedResponse(HttpURLConnection.HTTP_BAD_REQUEST)
