/*
 * Waits 200 milliseconds, suspending without blocking the thread, then reloads the consignment for
 * the given article id.
 */
package au.com.zenroto.android.feature.track.view.details

import kotlinx.coroutines.delay

suspend fun postUpdateArticleDetails(fragment: ConsignmentFragment, consignmentArticleId: String) {
    delay(200)
    fragment.loadConsignment(consignmentArticleId)
}
