/*
 * Holds an optional start date and end date, both kept as plain strings.
 */
package au.com.zenroto.android.feature.track.model

import androidx.annotation.Keep

@Keep
data class ExpectedBetween(
    val fromDate: String?,

    val toDate: String?
)
