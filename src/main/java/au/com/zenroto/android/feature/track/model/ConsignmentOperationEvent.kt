/*
 * Outcomes that consignment operations report: an offline add, an id that was not found or cannot
 * be tracked, and completion.
 */
package au.com.zenroto.android.feature.track.model

sealed class ConsignmentOperationEvent {
    class OfflineAdd(val consignment: Consignment) : ConsignmentOperationEvent()
    class ArticleNotFound(val id: String?) : ConsignmentOperationEvent()
    class ArticleNotTrackable(val id: String?) : ConsignmentOperationEvent()
    object Finished : ConsignmentOperationEvent()
}
