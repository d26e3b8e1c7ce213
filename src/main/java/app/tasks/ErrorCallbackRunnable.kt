/*
 * Runs as a task that passes a stored EventHubError to a callback.
 */
package app.tasks

import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.EventHubError

class ErrorCallbackRunnable(
    private val callback: ((EventHubError) -> Unit)?,
    private val error: EventHubError,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Kind 0 reads EventHub.shared first and does nothing when the callback is null; any other
        // kind requires a non-null callback and throws NullPointerException without one.
        when (kind) {
            0 -> {
                // Read only so that EventHub's static state is initialized
                val hubInstance = EventHub.shared
                callback?.invoke(error)
            }
            else -> {
                callback!!.invoke(error)
            }
        }
    }
}
