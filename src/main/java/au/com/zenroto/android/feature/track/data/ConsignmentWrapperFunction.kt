/*
 * Turns the result of a track request into queue changes, analytics events and operation events,
 * then passes the same wrapper on. When a consignment came back, it emits an offline-add event and
 * queues an add for every requested id, the consignment id and each article id. When none came
 * back, it looks up the matching offline add and, based on the error type, marks it unconfirmed or
 * untrackable. Every step reads or changes the manager's shared operation queue; nothing here
 * saves it.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException

import io.reactivex.rxjava3.functions.Function

/**
 * Consignment Wrapper function
 */
internal class ConsignmentWrapperFunction(private val manager: ConsignmentOperationManager): Function<ConsignmentWrapper, ConsignmentWrapper> {
    @Throws(Exception::class)
    override fun apply(wrapper: ConsignmentWrapper): ConsignmentWrapper {
        wrapper.consignment?.apply {
            manager.run {
                wrapper.consignment?.apply {
                    // The offline add is looked up by the requested id; with no match the status
                    // check is false, so the analytics data reports it as not offline.
                    val isOffline = findOfflineAddFor(wrapper)?.executionStatus == "OFFLINE"
                    analyticsManager.trackActionResIdsWithData(
                        hashMapOf(context.getString(R.string.safe_for_later) to !isOffline, context.getString(R.string.elapsed_days) to findOfflineAddFor(
                            wrapper
                        )?.getElapsedDays(), context.getString(R.string.id) to id, context.getString(R.string.offline) to isOffline) as HashMap<String, Any>,
                        R.string.track, R.string.track_safe_for_later, R.string.consignment
                    )
                }

                // Sent before any add is queued.
                operationEvents.onNext(ConsignmentOperationEvent.OfflineAdd(this@apply))

                // With requested ids ["A", "B"], adds are queued for A and B; with a single
                // requested id, only idRequested is queued. Either way, the consignment's own id
                // and its article ids follow.
                if (wrapper.idsRequestedList.size > 1) {
                    for (trackId in wrapper.idsRequestedList)
                    {
                        queueAddConsignment(trackId)
                    }

                } else {
                    queueAddConsignment(wrapper.idRequested)
                }
                // Queuing the consignment id and each article id means later lookups by any of
                // those ids find this consignment.
                queueAddConsignment(this@apply.id)

                this@apply.articles?.forEach {
                    queueAddConsignment(it.articleId)
                }
            }
        } ?: run {
            // API returned an error
            manager.run {
                // When there is no queued offline add for the requested id, the error case changes
                // nothing.
                val offlineAdd = findOfflineAddFor(action = wrapper)
                if (offlineAdd != null) {
                    // The time is stamped for every error, including types not handled below.
                    offlineAdd.executedAt = System.currentTimeMillis()

                    if (wrapper.exception is ArticleNotFoundException) {
                        // The article-not-found analytics event fires only on the first failure
                        // after an offline add, because the status is switched to UNCONFIRMED
                        // right after.
                        val wasOffline = offlineAdd.executionStatus == "OFFLINE"
                        offlineAdd.executionStatus = "UNCONFIRMED"
                        if (wasOffline) {
                            analyticsManager.trackActionResIdsWithData(
                                hashMapOf(context.getString(R.string.id) to wrapper.idRequested) as HashMap<String, Any>,
                                R.string.article_not_found
                            )
                        }
                        operationEvents.onNext(ConsignmentOperationEvent.ArticleNotFound(id = wrapper.idRequested))
                    } else if (wrapper.exception is ArticleNotTrackableException) {
                        // shouldBeRemoved makes the manager's loadOperations filter this add out
                        // the next time the queue is loaded.
                        offlineAdd.executionStatus = "UNTRACKABLE"
                        (offlineAdd as OfflineAddConsignment).shouldBeRemoved = true
                        analyticsManager.trackActionResIdsWithData(
                            hashMapOf(context.getString(R.string.id) to wrapper.idRequested) as HashMap<String, Any>,
                            R.string.article_not_trackable
                        )
                        operationEvents.onNext(ConsignmentOperationEvent.ArticleNotTrackable(id = wrapper.idRequested))
                    }
                }
            }
        }

        // The wrapper object is returned whatever the branch.
        return wrapper
    }
}
