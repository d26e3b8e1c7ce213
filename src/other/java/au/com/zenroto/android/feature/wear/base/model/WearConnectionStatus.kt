/*
 * Wear payload with a mutable connected flag and the inherited timestamp.
 */
package au.com.zenroto.android.feature.wear.base.model

class WearConnectionStatus(
    var connected: Boolean
) : WearCommunicationObject()
