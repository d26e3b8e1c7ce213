/*
 * Contract for posting a notification for one geofencing response; the receiver calls it once per
 * article.
 */
package au.com.zenroto.android.feature.smartnotification.notification

import au.com.zenroto.microservice.geofencing.model.GeofencingResponse

interface IGeoFenceNotification {
	fun show(article: GeofencingResponse)
}
