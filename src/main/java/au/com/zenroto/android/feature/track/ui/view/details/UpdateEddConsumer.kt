/*
 * Applies an inline delivery estimate to ConsignmentHeaderFragment. For a consignment whose
 * milestone status is not DELIVERED, it shows inlineEddView with the entity's post code and
 * estimate. It then replaces the fragment's analyticsEdd with that estimate's dates. For a
 * delivered consignment it hides the view. The status comes from the consignment given at
 * construction, not from the entity.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.view.View
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.helper.AnalyticsEdd
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Pair

internal class UpdateEddConsumer(
    private val consignment: Consignment,
    private val fragment: ConsignmentHeaderFragment
) : Consumer<InlineEddEntity> {
    override fun accept(iEdd: InlineEddEntity) {
        // The comparison ignores case, so "delivered" also hides the view.
        when (!consignment.milestoneStatus.equals("DELIVERED", ignoreCase = true)) {
            true -> fragment.apply {
                binding.inlineEddView.apply {
                    visibility = View.VISIBLE
                    showEstimatedDelivery(
                        iEdd.postCode,
                        iEdd.toEstimatedDelivery()
                    )
                }
                // Dates are parsed with dateUtil.dateFromYearMonthDay. A missing expectedBetween
                // gives a null range, and a missing from or to date leaves that side of the pair
                // null.
                fragment.analyticsEdd = AnalyticsEdd(
                    iEdd.toEstimatedDelivery().expectedBetween?.let {
                        Pair(
                            it.fromDate?.let { d -> fragment.dateUtil.dateFromYearMonthDay(d) },
                            it.toDate?.let { d -> fragment.dateUtil.dateFromYearMonthDay(d) }
                        )
                    },
                    iEdd.toEstimatedDelivery().onDate?.let { d -> fragment.dateUtil.dateFromYearMonthDay(d) }
                )
            }

            false -> fragment.binding.inlineEddView.visibility = View.GONE
        }
    }
}
