/*
 * Wear message object holding one connected flag plus the inherited timestamp.
 */
package au.com.zenroto.android.feature.wear.model

class WearConnectionStatus (
    var connected: Boolean
): WearCommunicationObject()
