/*
 * Receives each tracking lookup result and updates the matching offline add operation through
 * ConsignmentOperationManager. A result with a consignment records analytics, emits OfflineAdd on
 * the manager's subject, and records add operations for every requested id, the consignment id and
 * its article ids. A result without a consignment finds the last offline add for the requested id,
 * stamps its execution time and moves its status according to the exception. The wrapper is
 * returned unchanged, so the handler works as a side-effecting map step.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.model.ConsignmentWrapper
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException
import au.com.zenroto.android.feature.track.model.exception.ArticleNotTrackableException
import io.reactivex.rxjava3.functions.Function

/**
 * Updates the offline add operations for each received [ConsignmentWrapper]
 * and publishes the matching [ConsignmentOperationEvent].
 */
class ConsignmentWrapperHandler(
    private val manager: ConsignmentOperationManager
) : Function<ConsignmentWrapper, ConsignmentWrapper> {

    override fun apply(consignmentWrapper: ConsignmentWrapper): ConsignmentWrapper {
        val consignment = consignmentWrapper.consignment
        if (consignment != null) {
            with(manager) {
                consignmentWrapper.consignment?.let { consignment ->
                    val offlineAddToDateTracking =
                        findLastOfflineAdd(consignmentWrapper)?.executionStatus == "OFFLINE"
                    analyticsManager.trackStateWithData(mapOf(
                        context.getString(R.string.analytics_track_list_save_for_later_add) to !offlineAddToDateTracking,
                        context.getString(R.string.analytics_track_list_save_for_later_add_days)
                                to findLastOfflineAdd(consignmentWrapper)?.elapsedDays,
                        context.getString(R.string.analytics_track_list_tracking_number_data)
                                to consignment.id,
                        context.getString(R.string.analytics_track_list_save_for_later_add_offline) to offlineAddToDateTracking
                    ),
                        R.string.analytics_add,
                        R.string.analytics_track_list_tracking_number,
                        R.string.analytics_success)
                }
                subject.onNext(
                    ConsignmentOperationEvent.OfflineAdd(
                        consignment
                    )
                )
                // Example: idsRequestedList [X, Y] records adds for X and Y; a list of one id or
                // none records idRequested only.
                when (consignmentWrapper.idsRequestedList.size > 1) {
                    true ->
                        consignmentWrapper.idsRequestedList.forEach { idRequested ->
                            addOperation(idRequested)
                        }

                    else ->
                        addOperation(consignmentWrapper.idRequested)
                }
                // The consignment id and each article id get their own add; null articles add
                // none.
                addOperation(consignment.id)
                consignment.articles?.forEach { article ->
                    addOperation(article.articleId)
                }
            }
        } else {
            /*
             Nothing is handled when no offline add operation exists for the requested id.
             */
            manager.findLastOfflineAdd(consignmentWrapper)?.let { op ->
                op.executedAt = System.currentTimeMillis()
                // Exceptions other than these two leave the status as it is; only executedAt
                // changes.
                when (consignmentWrapper.exception) {
                    is ArticleNotFoundException -> {
                        // Captured before the status is overwritten, so the transition is tracked
                        // only when the op leaves OFFLINE, not on a repeat not-found.
                        val offlineToUnconfirmed = op.executionStatus == "OFFLINE"
                        op.executionStatus = "UNCONFIRMED"
                        if (offlineToUnconfirmed) {
                            manager.analyticsManager
                                .trackStateWithData(mapOf(
                                    manager.context.getString(R.string.analytics_track_list_tracking_number_data)
                                            to consignmentWrapper.idRequested),
                                    R.string.analytics_track_list_save_for_later_offline_to_unconfirmed)
                        }

                        // Emitted on every not-found result, whether or not the status changed.
                        manager.subject.onNext(
                            ConsignmentOperationEvent.ArticleNotFound(
                                consignmentWrapper.idRequested
                            )
                        )
                    }
                    is ArticleNotTrackableException -> {
                        op.executionStatus = "UNTRACKABLE"
                        (op as OfflineAddConsignment).apply {
                            shouldBeRemoved = true
                            manager.analyticsManager
                                .trackStateWithData(mapOf(
                                    manager.context.getString(R.string.analytics_track_list_tracking_number_data) to
                                        consignmentWrapper.idRequested),
                                        R.string.analytics_track_list_save_for_later_offline_to_invalid)
                        }

                        manager.subject.onNext(
                            ConsignmentOperationEvent.ArticleNotTrackable(
                                consignmentWrapper.idRequested
                            )
                        )
                    }
                }
            }
        }
        return consignmentWrapper
    }
}
