/*
 * Asks the analytics manager to add visitor details to a URL, running in the caller's coroutine
 * scope on the injected dispatcher. Progress is reported through the handler's onStartCall and
 * onEndCall callbacks.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.logging.service.ILogger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import toothpick.InjectConstructor

@InjectConstructor
class UniqueVisitorTracking(
    private val analyticsManager: IAnalyticsManager,
    private val logger: ILogger,
    private val dispatcher: CoroutineDispatcher
) {

    private var job: Job? = null

    fun appendToUrl(url: String, handler: AppendToUrlHandler) {
        // Only one rewrite runs per instance, because any job still pending is cancelled before a
        // new one is launched.
        job?.cancel()
        job = handler.coroutineScope.launch(dispatcher) {
            handler.onStartCall()
            val newUrl = try {
                analyticsManager.appendVisitorInfoForURL(url)
            } catch (e: Exception) {
                logger.recordException(e)
                // On any exception the unmodified URL is handed to onEndCall, so the page still
                // loads.
                url
            }
            handler.onEndCall(newUrl)
        }
    }
}
