/*
 * Asks the analytics manager to add visitor info to a URL and reports back through an
 * AppendToUrlHandler, running the call on the injected dispatcher inside the handler's coroutine
 * scope. Each call cancels the previously launched job before starting a new one, so at most one
 * lookup is meant to be in flight.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.logging.data.ILogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

/**
 * Interact with analytics manager to get the unique visitor id, then add as a query param to a provided url.
 */
@InjectConstructor
class UniqueVisitorTracking(private val analyticsManager: IAnalyticsManager,
                            private val logger: ILogger,
                            @JvmSuppressWildcards
                            private val dispatcher: CoroutineDispatcher) {

    /**
     * Holds the most recently launched lookup so the next appendToUrl can cancel it; null until
     * the first call.
     */
    private var job: Job? = null

    /**
     * Append query param containing unique visitor id, falling back to the base url on failure
     */
    fun appendToUrl(baseUrl: String, handler: AppendToUrlHandler) {
        job?.cancel()
        job = handler.coroutineScope.launch(dispatcher) {
            handler.onStartCall()
            // Starts as baseUrl so that when appendVisitorInfoForUrl throws, onEndCall still
            // receives the unchanged URL instead of nothing.
            var appendedUrl: String? = baseUrl
            try {
                appendedUrl = analyticsManager.appendVisitorInfoForUrl(baseUrl)
            } catch (e: Exception) {
                logger.recordException(e)
            }
            handler.onEndCall(appendedUrl)
        }
    }
}
