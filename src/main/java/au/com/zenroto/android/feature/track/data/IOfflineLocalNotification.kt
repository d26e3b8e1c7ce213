/*
 * A single callback that receives one consignment operation event.
 */
package au.com.zenroto.android.feature.track.data

import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent

interface IOfflineLocalNotification {
  fun onOperationEvent(event: ConsignmentOperationEvent)
}
