/*
 * Forwards each app review event and its Long value to the fragment's requestAppReview, but only
 * when enabled was true at construction; otherwise the event is dropped.
 */
package app.track.callbacks

import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment

class AppReviewResultHandler(val enabled:Boolean,val fragment: ConsignmentFragment) : Function1<Pair<AppReviewManager.AppReviewEvent, Long>, Unit?> {
    override fun invoke(p1: Pair<AppReviewManager.AppReviewEvent, Long>) {
        if (enabled) {
            fragment.requestAppReview(p1.first, p1.second)
        }
    }
}
