/*
 * Wraps a call to hub.a, with an extension name, an optional data map and an optional event, as a
 * Callable that returns whatever that call returns.
 */
package app.tasks

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import java.util.concurrent.Callable

class EventHubExtensionCallable(
    private val hub: EventHub,
    private val extensionName: String,
    private val data: Map<Any?, Any?>?,
    private val event: Event?,
) : Callable<Any?> {
    override fun call(): Any? {
        // Read only so that EventHub's static state is initialized
        val hubInstance = EventHub.shared
        // The cast to Map<String, Any>? is unchecked because of generic erasure, so key and value
        // types are not verified here.
        return hub.a(extensionName, data as Map<String, Any>?, event)
    }
}
