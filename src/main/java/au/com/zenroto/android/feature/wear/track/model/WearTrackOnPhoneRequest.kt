/*
 * Request payload carrying a single non-null tracking id and nothing else.
 */
package au.com.zenroto.android.feature.wear.track.model

data class WearTrackOnPhoneRequest(var trackingId: String)
