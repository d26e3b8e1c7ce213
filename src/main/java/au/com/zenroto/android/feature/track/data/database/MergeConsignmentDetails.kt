/*
 * Merges stored state from an applied consignment t into the consignment given at construction.
 */
package au.com.zenroto.android.feature.track.data.database

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentImpl
import io.reactivex.rxjava3.functions.Function

class MergeConsignmentDetails(
    private val consignment: Consignment
) : Function<Consignment, Consignment> {

    override fun apply(t: Consignment): Consignment {
        // Copied only when t has a milestone, and skipped when the held consignment has none.
        t.milestone?.let {
            consignment.milestone?.previousProgressPercentage = it.previousProgressPercentage
        }

        consignment.markedAsDeliveredTimestamp = t.markedAsDeliveredTimestamp

        // With t's articles loaded, ConsignmentImpl.includeArticleDetails combines both; otherwise
        // only the fields set above change.
        return if (t.isArticleLoaded) {
            ConsignmentImpl.includeArticleDetails(consignment, t)
        } else {
            consignment
        }
    }
}
