/*
 * Declares a single callback that receives a ConsignmentOperationEvent.
 */
package au.com.zenroto.android.feature.track

import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent

interface IOfflineLocalNotification {
    fun onConsignmentOperation(event: ConsignmentOperationEvent)
}
