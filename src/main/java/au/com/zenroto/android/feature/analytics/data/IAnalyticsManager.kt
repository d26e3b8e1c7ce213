package au.com.zenroto.android.feature.analytics.data

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Extending DefaultLifecycleObserver means that adding an implementation to a lifecycle forwards
 * resume and pause to it. Several ids or names passed to one call are joined with ':' into a
 * single state or action. A -1 id, or a null or empty name, drops the whole call.
 * trackActionResIdsWithData takes a HashMap, while the other calls take a Map.
 * getExperienceCloudId may return null. appendVisitorInfoForUrl can throw when Adobe reports an
 * error. For trackError, a message that is not empty is tracked under the error key, and an empty
 * message sends nothing.
 */
interface IAnalyticsManager : DefaultLifecycleObserver {
    /**
     * Retrieves the experience cloud ID, using the stored one when available.
     *
     * @return The experience cloud ID string.
     */
    suspend fun getExperienceCloudId(): String?

    /**
     * Appends the Adobe visitor data to the given URL.
     *
     * @param URL The URL to append the visitor data to.
     * @return A modified `URL` with information added to append tracking data for Adobe Analytics.
     */
    suspend fun appendVisitorInfoForUrl(URL: String?): String?

    /**
     * Initialize Adobe
     */
    fun initializeAdobe()

    /**
     * Sends a Channel key and value pair to be tracked as an state.
     *
     * @param name The state name to send to Adobe
     * @param stateArray State resource ids
     */
    fun trackNamedState(name: String?, vararg stateArray: Int)

    /**
     * Sends a Channel key and value pair to be tracked as a state.
     *
     * @param name The state name to send to Adobe
     * @param contextData Map of the context data to sent to Adobe along with the state
     * @param stateArray State resource ids
     */
    fun trackNamedStateWithData(name: String?, contextData: Map<String, Any>, vararg stateArray: Int)

    /**
     * Track the action of a named button, e.g. Button With Text.
     *
     * @param name       The name of the button to send to Adobe
     * @param actionArray Action resource ids
     */
    fun trackNamedAction(name: String?, vararg actionArray: Int)

    /**
     * Track the action of a named button, e.g. Button With Text.
     *
     * @param name       The name of the button to send to Adobe
     * @param contextData Map of the context data to sent to Adobe along with the action
     * @param actionArray Action resource ids
     */
    fun trackNamedActionWithData(name: String?, contextData: Map<String, Any>, vararg actionArray: Int)

    /**
     * Track the action of a generic button or link.
     *
     * @param actionRes Action res id.
     * @param contextData Map of the context data to sent to Adobe along with the action
     *
     */
    fun trackActionResIdsWithData(contextData: HashMap<String, Any>, vararg actionRes: Int)

    /**
     * Track the action of a generic button or link.
     *
     * @param actionNames Action names to track.
     * @param contextData Map of the context data to sent to Adobe along with the action
     *
     */
    fun trackActionNamesWithData(contextData: Map<String, Any>, vararg actionNames: String?)

    /**
     * Track the action of a generic button or link.
     *
     * @param actionRes Action res id.
     */
    fun trackAction(vararg actionRes: Int)


    /**
     * Track the action of a generic button or link.
     *
     * @param actionNames Action names to track.
     */
    fun trackActionNames(vararg actionNames: String?)

    /**
     * Track the state of a generic screen.
     *
     * @param stateRes State res id.
     *
     */
    fun trackState(vararg stateRes: Int)

    /**
     * Track the state of a generic screen.
     *
     * @param stateRes State res id.
     *
     */
    fun trackStateResIdsWithData(contextData: Map<String, Any>, vararg stateRes: Int)

    /**
     * Track the state of a generic screen.
     *
     * @param stateNames State names to track.
     *
     */
    fun trackStateNames(vararg stateNames: String?)

    /**
     * Track the state of a generic screen.
     *
     * @param stateNames State names to track.
     * @param contextData Map of the context data to sent to Adobe along with the state
     *
     */
    fun trackStateNamesWithData(contextData: Map<String, Any>, vararg stateNames: String?)

    /**
     * @param priority The error level to track, or -1 to track the exception type instead
     * @param exception The exception
     * @param message The state name to track the error under
     */
    fun trackError(priority: Int, exception: Exception, message: String)
}
