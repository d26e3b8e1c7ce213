/*
 * Handles an inline expected delivery for the header fragment: when the consignment is not
 * delivered it shows the delivery on the inline view and replaces the fragment's analyticsEdd. For
 * a delivered consignment the inline view is hidden.
 */
package au.com.zenroto.android.feature.track.view.details

import android.view.View
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.track.helper.AnalyticsEdd
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.room.entity.InlineEdd
import io.reactivex.rxjava3.functions.Consumer

internal class UpdateEddConsumer constructor(
    private val consignment: Consignment,
    private val fragment: ConsignmentHeaderFragment
) : Consumer<InlineEdd> {

    override fun accept(edd: InlineEdd) {
        // The status is compared with DELIVERED ignoring case.
        val delivered = (consignment.milestoneStatus.equals(
            APConstants.Status.DELIVERED.toString(),
            true
        ))
        if (!delivered) {
            fragment.binding.articleInlineEddView.apply {
                visibility = View.VISIBLE
                showExpectedDelivery(edd.postCode, edd.toEstimatedDelivery())
            }
            // The first value holds the parsed from and to dates of expectedBetween, each null
            // when missing. The second holds the parsed onDate.
            fragment.analyticsEdd = AnalyticsEdd(
                edd.toEstimatedDelivery().expectedBetween?.let {
                    it.fromDate?.let { fromDate ->
                        fragment.dateUtil.dateFromYearMonthDay(
                            fromDate
                        )
                    } to it.toDate?.let { toDate ->
                        fragment.dateUtil.dateFromYearMonthDay(toDate)
                    }
                },
                edd.toEstimatedDelivery().onDate?.let { fragment.dateUtil.dateFromYearMonthDay(it) }
            )
        } else {
            fragment.binding.articleInlineEddView.visibility = View.GONE
        }
    }
}
