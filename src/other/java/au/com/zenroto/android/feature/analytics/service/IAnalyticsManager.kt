/*
 * Declares the analytics contract that AnalyticsManager implements, extending
 * DefaultLifecycleObserver so an implementation can be added to a lifecycle and react to its
 * events. Tracking methods come in pairs, a plain form and a WithData form that takes extra
 * context data, and each takes either raw strings or string resource ids.
 */
package au.com.zenroto.android.feature.analytics.service

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver

interface IAnalyticsManager : DefaultLifecycleObserver {

    fun initialize()

    /**
     * Adds the Adobe Visitor information to a URL string and returns it.
     * @return a String of the base URL after Adobe Visitor data has been appended to it.
     */
    suspend fun appendVisitorInfoForURL(url: String): String

    /**
     * Retrieve the current experience cloud id.
     */
    suspend fun getExperienceCloudId(): String

    fun trackStates(vararg states: String)

    fun trackPageWithData(page: String?, data: Map<String, Any>, @StringRes vararg stateResIds: Int)

    /**
     * Unlike the other WithData methods this one requires a HashMap, so callers holding a plain
     * Map must copy it first.
     */
    fun trackActionWithData(extra: HashMap<String, Any>, @StringRes vararg stateResIds: Int)

    /**
     * A statusCode of -1 marks an error without an HTTP status; AnalyticsManager then records the
     * exception's class name instead of a code.
     */
    fun trackNetworkError(statusCode: Int, errorMessage: String, exception: Exception)

    fun trackActions(vararg actions: String)

    fun trackPage(page: String?, @StringRes vararg stateResIds: Int)

    fun trackActionPageWithData(
        page: String?,
        extra: Map<String, Any>,
        @StringRes vararg actionResIds: Int
    )

    fun trackActionsWithData(data: Map<String, Any>, vararg states: String)

    fun trackStateWithData(extra: Map<String, Any>, @StringRes vararg stateResIds: Int)

    fun trackStatesWithData(extra: Map<String, Any>, vararg states: String)

    fun trackAction(@StringRes vararg ids: Int)

    fun trackState(@StringRes vararg stateResIds: Int)

    fun trackActionPage(page: String?, @StringRes vararg actionResIds: Int)
}
