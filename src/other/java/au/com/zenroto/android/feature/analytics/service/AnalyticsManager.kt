/*
 * Sends app analytics through the Adobe mobile SDK. initialize hands MobileCore the Application
 * and registers the SDK extensions, and the track methods then build event data and dispatch it
 * through MobileCore. Every track method builds a two-part name from the analytics_android_mypost
 * string and the caller's states, joins it with AnalyticsUtil.toStateName, and passes it to
 * dispatchStateEvent or dispatchActionEvent. Those two methods merge login context with the
 * caller's extras and send a generic track request. onResume and onPause send lifecycle start and
 * pause events, and two suspend functions turn Adobe Identity callbacks into coroutine results.
 */
package au.com.zenroto.android.feature.analytics.service

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.a_2
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.google.firebase.perf.FirebasePerformance
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber
import toothpick.InjectConstructor

/**
 * Toothpick builds this with the Application and injects the two lateinit fields after
 * construction, so the constructor cannot use them.
 */
@Singleton
@InjectConstructor
class AnalyticsManager(
    private val application: Application
) : IAnalyticsManager {

    /**
     * Read only by initialize for the OMNITURE setting; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiPrefs: ApiPrefs

    /**
     * Read on every dispatch through combinedContextData, so login state is sampled when each
     * event is sent rather than cached.
     */
    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Must run before the track and lifecycle methods so that MobileCore has the application and
     * extensions. Only a RuntimeException is caught and logged, so a failed setup leaves the app
     * running.
     */
    override fun initialize() {
        try {
            MobileCore.setApplication(application)
            // The OMNITURE setting from apiPrefs is passed to MobileCore.a before the extensions
            // are registered.
            MobileCore.a(apiPrefs.getSetting(AppSettingsEnum.OMNITURE))
            // The completion lambda is empty, so this code never observes the outcome of
            // registration.
            MobileCore.registerExtensions(
                listOf(
                    IdentityExtension::class.java,
                    SignalExtension::class.java,
                    LifecycleExtension::class.java,
                    AnalyticsExtension::class.java,
                    AssuranceExtension::class.java
                )
            ) {}
        } catch (e: RuntimeException) {
            Timber.e(e, "Adobe not initialized")
        }
    }

    /**
     * Adds the Adobe Visitor information to a URL string and returns it.
     * @return a String of the base URL after Adobe Visitor data has been appended to it.
     */
    override suspend fun appendVisitorInfoForURL(url: String): String = suspendCancellableCoroutine {
        // Bridges both Adobe outcomes into the coroutine: call resumes with the decorated URL, and
        // fail resumes with an Exception built from adobeError.n and the error code, so callers
        // see the failure as a thrown exception.
        val callback = object : AdobeCallbackWithError<String> {
            override fun call(urlWithId: String) {
                it.resume(urlWithId)
            }

            override fun fail(adobeError: AdobeError) {
                it.resumeWithException(Exception("${adobeError.n} ${adobeError.errorCode}"))
            }
        }

        Log.trace("appendVisitorInfoForURL : Processing a request to append Adobe visitor data to a URL string.")
        // The request map holds the single key "baseurl". The callback is passed directly and also
        // wrapped as a_2(callback, 1); getExperienceCloudId instead passes a null map and
        // a_2(callback, 0).
        Identity.createIdentityRequestWithCallbacks(HashMap<String, Any>().apply {
            put("baseurl", url)
        }, callback, a_2(callback, 1))
    }

    override suspend fun getExperienceCloudId(): String {
        // The Firebase trace spans the time from issuing the identity request to receiving the
        // ECID.
        val id = FirebasePerformance.startTrace("Adobe.getIdentifier()")
        return suspendCancellableCoroutine {
            // Only a success callback is supplied here, unlike the fail branch in
            // appendVisitorInfoForURL.
            val callback = AdobeCallback<String> { ecid ->
                it.resume(ecid)
            }
            Log.trace("getExperienceCloudId : Processing the request to get ECID.")
            Identity.createIdentityRequestWithCallbacks(null, callback, a_2(callback, 0))
        }.also {
            // Stopped inside also, after the ID has arrived and just before it is returned.
            id.stop()
        }
    }

    override fun trackStates(vararg states: String) {
        // Forwards with no extra context data, so only the login context is sent.
        val empty: Map<String, Any> = HashMap()
        trackStatesWithData(empty, *states)
    }

    override fun trackPageWithData(
        page: String?,
        data: Map<String, Any>,
        vararg stateResIds: Int
    ) {
        // Copies the map so that adding the referral key never changes the caller's map.
        val pageData = HashMap(data)
        if (!page.isNullOrEmpty()) {
            val key = application.getString(R.string.analytics_referral_page)
            // Locale.ENGLISH keeps the result independent of the device locale; for example,
            // "Home" becomes "home" even on a Turkish locale.
            val lowerCasePage = page.lowercase(Locale.ENGLISH)
            pageData[key] = lowerCasePage
        }
        // The page is sent as context data on a state event and is not part of the state name.
        trackStateWithData(pageData, *stateResIds)
    }

    override fun trackActionWithData(extra: HashMap<String, Any>, vararg stateResIds: Int) {
        // Builds the two-element array [mypost string, state name resolved from the resource ids],
        // which toStateName then joins into one action name.
        val actions = application.run {
            mutableListOf<String>().apply {
                add(getString(R.string.analytics_android_mypost))
                add(
                    AnalyticsUtil.getStateName(
                        application, *stateResIds
                    )
                )
            }.toTypedArray()
        }
        dispatchActionEvent(AnalyticsUtil.toStateName(*actions), extra)
    }

    /**
     * A getter, so it is rebuilt on each read. The login status value is one of two string
     * resources, and the apcn is read from credentialStore.
     */
    private val combinedContextData: Map<String, Any>
        get() = application.run {
            mapOf(
                getString(R.string.analytics_login_status) to getString(
                    if (credentialStore.isLoggedIn()) R.string.analytics_logged_in else R.string.analytics_logged_out
                ),
                getString(R.string.analytics_login_apcn) to credentialStore.apcn
            )
        }

    override fun trackNetworkError(statusCode: Int, errorMessage: String, exception: Exception) {
        val extra = HashMap<String, Any>()
        val exceptionMessage = exception.message
        // A statusCode of -1 picks the second branch. For example, 404 with the message "Not
        // Found" gives code "404" and name "Not Found", while -1 with an IOException whose message
        // is "timeout" gives name "IOException" and message "timeout".
        if (statusCode != -1) {
            extra[application.getString(R.string.analytics_network_error_code)] =
                statusCode.toString()
            if (!exceptionMessage.isNullOrEmpty()) {
                extra[application.getString(R.string.analytics_network_error_name)] =
                    exceptionMessage
            }
        } else {
            extra[application.getString(R.string.analytics_network_error_name)] =
                exception.javaClass.simpleName
            if (!exceptionMessage.isNullOrEmpty()) {
                extra[application.getString(R.string.analytics_network_error_message)] =
                    exceptionMessage
            }
        }
        val template = application.getString(R.string.analytics_network_error)
        // The template and errorMessage become two states, joined after the mypost prefix.
        trackStatesWithData(extra, template, errorMessage)
    }

    override fun trackActions(vararg actions: String) {
        val extra: Map<String, Any> = HashMap()
        trackActionsWithData(extra, *actions)
    }

    private fun dispatchActionEvent(action: String, extra: Map<String, Any>) {
        // An empty name drops the event silently, and nothing is dispatched.
        if (action.isEmpty()) {
            return
        }
        // Context data goes in first and the extras second, so an extra with the same key
        // overrides the login context. Every value is stored as its toString.
        val data = HashMap<String, Any>()
        data.putAll(
            combinedContextData.entries.associate { it.key to it.value.toString() }
        )
        data.putAll(
            extra.entries.associate { it.key to it.value.toString() }
        )
        // Analytics track request carrying the action and its context data
        val eventData = HashMap<String, Any?>()
        eventData["action"] = action
        eventData["contextdata"] = data
        // Event name, type and source are fixed strings, with the action under "action" and the
        // merged map under "contextdata".
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
        builder.setEventData(eventData)
        MobileCore.dispatchEvent(builder.build())
    }

    override fun trackPage(page: String?, vararg stateResIds: Int) {
        val emptyMap: Map<String, Any> = HashMap()
        trackPageWithData(page, emptyMap, *stateResIds)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Defers to the interface's default handling, and the same holds for onStop, onStart and
        // onCreate.
        super<IAnalyticsManager>.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<IAnalyticsManager>.onStop(owner)
    }

    /**
     * Same merge and key rules as dispatchActionEvent, but the name goes under "state", so this
     * sends a state event.
     */
    private fun dispatchStateEvent(stateName: String, extra: Map<String, Any>) {
        if (stateName.isEmpty()) {
            return
        }
        val data = HashMap<String, Any>()
        data.putAll(
            combinedContextData.entries.associate { it.key to it.value.toString() }
        )
        data.putAll(
            extra.entries.associate { it.key to it.value.toString() }
        )
        // Analytics track request carrying the state and its context data
        val eventData = HashMap<String, Any?>()
        eventData["state"] = stateName
        eventData["contextdata"] = data
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        )
        builder.setEventData(eventData)
        MobileCore.dispatchEvent(builder.build())
    }

    override fun onPause(owner: LifecycleOwner) {
        // Sends a lifecycle request with action "pause", the counterpart of the "start" request
        // sent from onResume.
        val eventData = HashMap<String, Any?>()
        eventData["action"] = "pause"
        val builder = Event.Builder(
            "LifecyclePause",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent"
        )
        builder.setEventData(eventData)
        MobileCore.dispatchEvent(builder.build())
    }

    override fun trackActionPageWithData(
        page: String?,
        extra: Map<String, Any>,
        vararg actionResIds: Int
    ) {
        // Copies the extras, and adds the lowercased page under analytics_action_page only when
        // page is non-empty. Both casts succeed because each map is created here as a HashMap.
        val data: Map<String, Any> = HashMap(extra)
        if (!page.isNullOrEmpty()) {
            val newData: MutableMap<String, Any> = HashMap(data)
            val key = application.getString(R.string.analytics_action_page)
            val lowerCasePage = page.lowercase(Locale.ENGLISH)
            newData[key] = lowerCasePage
            trackActionWithData(newData as java.util.HashMap<String, Any>, *actionResIds)
            return
        }
        trackActionWithData(data as java.util.HashMap<String, Any>, *actionResIds)
    }

    override fun trackActionsWithData(data: Map<String, Any>, vararg states: String) {
        // String counterpart of trackActionWithData: the states are joined first and then combined
        // with the mypost prefix.
        val actions = application.run {
            mutableListOf<String>().apply {
                add(getString(R.string.analytics_android_mypost))
                add(
                    AnalyticsUtil.toStateName(*states)
                )
            }.toTypedArray()
        }
        dispatchActionEvent(AnalyticsUtil.toStateName(*actions), data)
    }

    override fun trackStateWithData(extra: Map<String, Any>, vararg stateResIds: Int) {
        // Resource-id version for states; the name is resolved through AnalyticsUtil.getStateName
        // before joining.
        val states = application.run {
            mutableListOf<String>().apply {
                add(getString(R.string.analytics_android_mypost))
                add(
                    AnalyticsUtil.getStateName(
                        application, *stateResIds
                    )
                )
            }.toTypedArray()
        }
        dispatchStateEvent(AnalyticsUtil.toStateName(*states), extra)
    }

    override fun trackStatesWithData(extra: Map<String, Any>, vararg states: String) {
        // The states are joined first, then joined again with the mypost prefix, and the result is
        // sent as a state event.
        val actions = application.run {
            mutableListOf<String>().apply {
                add(getString(R.string.analytics_android_mypost))
                add(
                    AnalyticsUtil.toStateName(*states)
                )
            }.toTypedArray()
        }
        dispatchStateEvent(AnalyticsUtil.toStateName(*actions), extra)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<IAnalyticsManager>.onStart(owner)
    }

    override fun trackAction(vararg ids: Int) {
        val map: MutableMap<String, Any> = HashMap()
        // The cast holds because the map was created as a HashMap on the line above.
        trackActionWithData(map as java.util.HashMap<String, Any>, *ids)
    }

    override fun trackState(vararg stateResIds: Int) {
        val map: MutableMap<String, Any> = HashMap()
        trackStateWithData(map, *stateResIds)
    }

    override fun onResume(owner: LifecycleOwner) {
        val eventData = HashMap<String, Any?>()
        eventData["action"] = "start"
        // "additionalcontextdata" is put in with an explicit null value, which the map type
        // HashMap<String, Any?> allows.
        eventData["additionalcontextdata"] = null
        val builder = Event.Builder(
            "LifecycleResume",
            "com.adobe.eventType.generic.lifecycle",
            "com.adobe.eventSource.requestContent"
        )
        builder.setEventData(eventData)
        MobileCore.dispatchEvent(builder.build())
    }

    override fun trackActionPage(page: String?, vararg actionResIds: Int) {
        // Forwards with an empty map so that only the page and login context reach the action
        // event.
        val map: MutableMap<String, Any> = HashMap()
        trackActionPageWithData(page, map, *actionResIds)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<IAnalyticsManager>.onCreate(owner)
    }
}
