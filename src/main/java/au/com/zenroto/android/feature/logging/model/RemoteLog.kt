/*
 * Holds one log entry: priority, tag, message, throwable text and time.
 */
package au.com.zenroto.android.feature.logging.model

data class RemoteLog(
    var priority: String,
    var tag: String?,
    var message: String,
    var throwable: String?,
    val time: String
)
