/*
 * Base for wear payloads; records construction time in epoch milliseconds.
 */
package au.com.zenroto.android.feature.wear.base.model

abstract class WearCommunicationObject {
    var lastTimeUpdated = System.currentTimeMillis()
}
