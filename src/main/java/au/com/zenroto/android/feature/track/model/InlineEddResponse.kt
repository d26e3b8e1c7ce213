/*
 * Wraps a list of Articles in a single response object.
 */
package au.com.zenroto.android.feature.track.model

import androidx.annotation.Keep

@Keep
class InlineEddResponse(
    val articles: List<Articles>
)
