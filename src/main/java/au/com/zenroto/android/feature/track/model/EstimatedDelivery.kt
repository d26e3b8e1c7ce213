/*
 * Pairs an optional single delivery date string with an optional ExpectedBetween range.
 */
package au.com.zenroto.android.feature.track.model

import androidx.annotation.Keep

@Keep
data class EstimatedDelivery(
    val onDate: String?,

    val expectedBetween: ExpectedBetween?
)
