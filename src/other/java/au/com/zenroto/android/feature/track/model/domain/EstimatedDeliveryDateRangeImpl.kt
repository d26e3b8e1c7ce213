/*
 * Parcelable, mutable delivery date range; both bounds are optional strings and default to null.
 */
package au.com.zenroto.android.feature.track.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimatedDeliveryDateRangeImpl(
    override var fromDate: String? = null,
    override var toDate: String? = null
) : EstimatedDeliveryDateRange, Parcelable
