/*
 * Base class for wear message objects that records each instance's creation time in epoch
 * milliseconds.
 */
package au.com.zenroto.android.feature.wear.model

abstract class WearCommunicationObject {
    var lastTimeUpdated = System.currentTimeMillis()
}
