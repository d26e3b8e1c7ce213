package au.com.zenroto.android.feature.analytics.data

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.R
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import app.rx2.CallbackDispatcher
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileCoreInitializer
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import toothpick.InjectConstructor
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

/**
 * All calls go out as Adobe Mobile Core events. Each tracked string is prefixed with the
 * analytics_context_data_key string, e.g. "p" and "home:details" give "p:home:details". An empty
 * result is never dispatched.
 */
@Singleton
@InjectConstructor
class AnalyticsManager(
        context: Application
) : IAnalyticsManager {

    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var apiPrefs: ApiPrefs

    private val application: Application = context

    /**
     * Sends a Channel key and value pair to be tracked as a state.
     *
     * @param name The state name to send to Adobe
     * @param contextData Map of the context data to sent to Adobe along with the state
     * @param stateArray State resource ids
     */
    override fun trackNamedStateWithData(name: String?, contextData: Map<String, Any>, vararg stateArray: Int) {
        // The caller's map is copied so it is never mutated. The screen key set here replaces any
        // value the caller gave for it.
        val sendData = HashMap<String, Any>(contextData)
        if (!name.isNullOrEmpty()) {
            sendData[application.getString(R.string.analytics_context_data_key_screen)] = name.lowercase(Locale.ENGLISH)
        }
        trackStateResIdsWithData(sendData, * stateArray)
    }

    /**
     * Sends a Channel key and value pair to be tracked as a state.
     *
     * @param contextData Map of the context data to sent to Adobe along with the state
     * @param stateArray State resource ids. When more than one state is passed, the resource ids are concatenated to log the state
     */
    override fun trackStateResIdsWithData(contextData: Map<String, Any>, vararg stateArray: Int) {
        // If the resource ids build to "", the outer build also returns "" and no event is sent.
        sendStateEvent(AnalyticsUtil.buildStateFromNames(application.getString(R.string.analytics_context_data_key), AnalyticsUtil.buildStateFromResIds(application, * stateArray)), contextData)
    }

    /**
     * Sends a Channel key and value pair to be tracked as a state.
     *
     * @param contextData Map of the context data to sent to Adobe along with the state
     * @param names State names. When more than one state is passed, the names are concatenated to log the state
     */
    override fun trackStateNamesWithData(contextData: Map<String, Any>, vararg names: String?) {
        sendStateEvent(AnalyticsUtil.buildStateFromNames(application.getString(R.string.analytics_context_data_key), AnalyticsUtil.buildStateFromNames(* names)), contextData)
    }

    override fun trackState(vararg stateRes: Int) {
        trackStateResIdsWithData(HashMap(), * stateRes)
    }

    override fun trackStateNames(vararg states: String?) {
        trackStateNamesWithData(HashMap(), * states)
    }

    /**
     * Sends a Channel key and value pair to be tracked as an action.
     *
     * @param contextData Map of the context data to sent to Adobe along with the action
     * @param actionArray Action resource ids. When more than one action is passed, the resource ids are concatenated to log the action
     */
    override fun trackActionResIdsWithData(contextData: HashMap<String, Any>, vararg actionArray: Int) {
        sendActionEvent(AnalyticsUtil.buildStateFromNames(application.getString(R.string.analytics_context_data_key), AnalyticsUtil.buildStateFromResIds(application, * actionArray)), contextData)
    }

    /**
     * Sends a Channel key and value pair to be tracked as an action.
     *
     * @param contextData Map of the context data to sent to Adobe along with the action
     * @param actions Action names varargs. When more than one action is passed, the names are concatenated to log the action
     */
    override fun trackActionNamesWithData(contextData: Map<String, Any>, vararg actions: String?) {
        sendActionEvent(AnalyticsUtil.buildStateFromNames(application.getString(R.string.analytics_context_data_key), AnalyticsUtil.buildStateFromNames(* actions)), contextData)
    }

    override fun trackAction(vararg actionRes: Int) {
        trackActionResIdsWithData(HashMap(), * actionRes)
    }

    override fun trackActionNames(vararg actions: String?) {
        trackActionNamesWithData(HashMap(), * actions)
    }

    /**
     * Sends a Channel key and value pair to be tracked as a state.
     *
     * @param stateString The string to send to Adobe to identify the state
     * @param contextData Map of the context data to sent to Adobe along with the state
     */
    private fun sendStateEvent(stateString: String, contextData: Map<String, Any>) {
        // Credential data goes in first, so caller context data with the same key overwrites it.
        // Every value is stored through toString(), so a null value arrives as "null".
        if (stateString.isNotEmpty()) {
            val data = HashMap<String, String>()
            data.putAll(getCredentialContextData().entries.associate { it.key to it.value.toString() })
            data.putAll(contextData.entries.associate { it.key to "${it.value}" })
            val eventData = HashMap<String, Any>()
            eventData["state"] = stateString
            eventData["contextdata"] = data

            val trackEvent = Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent")
                    .setEventData(eventData)
                    .build()

            MobileCore.dispatchEvent(trackEvent)
        }
    }

    /**
     * Sends a Channel key and value pair to be tracked as an action.
     *
     * @param actionString The string to send to Adobe to identify the action
     * @param contextData Map of the context data to sent to Adobe along with the action
     */
    private fun sendActionEvent(actionString: String, contextData: Map<String, Any>) {
        // Merges context data in the same order as sendStateEvent, with the tracked string under
        // "action" instead of "state".
        if (actionString.isNotEmpty()) {
            val data = HashMap<String, String>()
            data.putAll(getCredentialContextData().entries.associate { it.key to it.value.toString() })
            data.putAll(contextData.entries.associate { it.key to "${it.value}" })
            val eventData = HashMap<String, Any>()
            eventData["action"] = actionString
            eventData["contextdata"] = data

            val trackAction = Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent")
                    .setEventData(eventData)
                    .build()

            MobileCore.dispatchEvent(trackAction)
        }
    }

    /**
     * With priority -1 the exception class name is sent as the message and any exception text as
     * the arguments. Otherwise the level and any text are sent. An empty message produces no
     * event, because the state build returns "".
     */
    override fun trackError(priority: Int, exception: Exception, message: String) {
        val map = HashMap<String, String>()
        val exceptionMessage = exception.message

        if (priority != -1) {
            map[application.getString(R.string.analytics_context_data_key_error_level)] = priority.toString()
            if (!exceptionMessage.isNullOrEmpty()) {
                map[application.getString(R.string.analytics_context_data_key_error_message)] = exceptionMessage.toString()
            }
        } else {
            map[application.getString(R.string.analytics_context_data_key_error_message)] = exception.javaClass.simpleName
            if (!exceptionMessage.isNullOrEmpty()) {
                map[application.getString(R.string.analytics_context_data_key_error_arguments)] = exceptionMessage.toString()
            }
        }

        trackStateNamesWithData(map, application.getString(R.string.analytics_context_data_key_error), message)
    }

    override fun trackNamedState(name: String?, vararg stateArray: Int) {
        trackNamedStateWithData(name, HashMap(), * stateArray)
    }

    override fun trackNamedAction(name: String?, vararg actionArray: Int) {
        trackNamedActionWithData(name, HashMap(), * actionArray)
    }

    override fun trackNamedActionWithData(name: String?, contextData: Map<String, Any>, vararg actionArray: Int) {
        // The caller's map is copied, and the button key replaces any value the caller gave for
        // it.
        val sendData = HashMap<String, Any>(contextData)

        if (!name.isNullOrEmpty()) {
            sendData[application.getString(R.string.analytics_context_data_key_button)] = name.lowercase(Locale.ENGLISH)
        }

        trackActionResIdsWithData(sendData, * actionArray)
    }

    /**
     * Initialize Adobe
     */
    override fun initializeAdobe() {
        // The application must be set before any event is dispatched. The app id is sent as a
        // configuration event before the extensions are registered.
        try {
            MobileCore.setApplication(application)
            val appId = apiPrefs.getString(AppSettingsEnum.OMNITURE)
            val configData = HashMap<String, Any?>()
            configData["config.appId"] = appId
            val configureWithAppId = Event.Builder(
                    "Configure with App ID",
                    "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.requestContent"
            )
                    .setEventData(configData)
                    .build()
            MobileCore.dispatchEvent(configureWithAppId)
            val extensions = listOf(
                    IdentityExtension::class.java,
                    SignalExtension::class.java,
                    LifecycleExtension::class.java,
                    AnalyticsExtension::class.java,
                    AssuranceExtension::class.java
            )
            MobileCoreInitializer.INSTANCE.registerExtensions(extensions) { }
        } catch (exception: RuntimeException) {
            Timber.e("Adobe not initialized", exception)
        }
    }

    override suspend fun getExperienceCloudId(): String? {
        val trace = FirebasePerformance.startTrace("Adobe.getIdentifier()")
        // A stored id resumes at once with no Adobe request. Otherwise IdentifierCallback stores
        // the fetched id and resumes. The trace is stopped once either path returns.
        return suspendCancellableCoroutine<String?> {
            val adobeId = credentialStore.getAdobeId()
            if (adobeId.isNullOrEmpty()) {
                val callback = IdentifierCallback(this, it)
                Log.trace("getExperienceCloudId : Processing the request to get ECID.")
                Identity.createIdentityRequestWithCallbacks(
                        null,
                        callback,
                        CallbackDispatcher(callback, 8))
            } else {
                it.resume(adobeId)
            }
        }.also {
            trace.stop()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        MobileCore.lifecycleStart(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        MobileCore.lifecyclePause()
    }

    /**
     * The url is sent as "baseurl", and null is passed through as is. A failure in the callback is
     * thrown from this call.
     */
    override suspend fun appendVisitorInfoForUrl(url: String?): String? {
        return suspendCancellableCoroutine { continuation ->
            val callback = VisitorInfoCallback(continuation)
            Log.trace("appendVisitorInfoForURL : Processing a request to append Adobe visitor data to a URL string.")
            val eventData = HashMap<String, Any?>()
            eventData["baseurl"] = url
            Identity.createIdentityRequestWithCallbacks(
                    eventData,
                    callback,
                    CallbackDispatcher(callback, 9)
            )
        }
    }

    /**
     * Status is the registered or anonymous string, depending on login. The customer number may be
     * null.
     */
    private fun getCredentialContextData(): Map<String, Any?> {
        return mapOf(
                application.getString(R.string.app_analytics_customer_status) to
                if (credentialStore.isLoggedIn()) application.getString(R.string.app_analytics_customer_registered)
                else application.getString(R.string.app_analytics_customer_anonymous),
                application.getString(R.string.app_analytics_customer_id) to credentialStore.getCustNr()
        )
    }
}
