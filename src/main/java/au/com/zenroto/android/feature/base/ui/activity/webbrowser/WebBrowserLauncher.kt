/*
 * Builds a web address and opens it either in the app's own browser activity or through the
 * external or custom-tab path. WebBrowserConfig is an inner class, so each config uses the outer
 * singleton's analytics manager, config manager, logger and dispatcher, which Toothpick fills in
 * at construction. A caller sets fields on a config and then calls launch. launch picks a base
 * url, fills placeholders from urlParams, and appends urlSuffix and the source parameter. It then
 * either starts a HensonNavigator intent or calls dispatch, which can first wait for a visitor id
 * to be appended before opening the url.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import android.app.Activity
import android.content.Context
import android.net.Uri

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.ui.activity.HensonNavigator
import au.com.zenroto.android.feature.logging.data.ILogger

import kotlinx.coroutines.CoroutineDispatcher

import toothpick.Toothpick

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebBrowserLauncher {

    /**
     * Holds the settings for one launch. Because it is inner, an instance can only be made from a
     * WebBrowserLauncher, and it reads that launcher's injected fields.
     */
    inner class WebBrowserConfig {
        var showCancelMenu: Boolean = false
        var menuTitle: String? = null
        var urlSuffix: String? = null
        var track: Int = 0
        var title: String? = null
        var configName: String? = null
            set(value) {
                field = value
            }

        var baseUrl: String? = null
        var external: Boolean = false
            set(value) {
                field = value
            }
        var allowTitleChanged: Boolean = false
        var isAuthenticated: Boolean = false
        var setUserAgent: Boolean = false
        var showDarkMode: Boolean = false

        /**
         * @param sourceParam
         *
         * Optional source param to capture where the customer came from.
         * Will be added to the url in the format of: "src=android%7C{sourceParam}"
         */
        var sourceParam: String? = null

        /**
         * Enter and exit animation resources handed to overridePendingTransition. They are used
         * only on the in-app activity path, and only when the context is an Activity.
         */
        var transitionAnimation: Pair<Int, Int>? = null

        /**
         * Maps placeholder names to values. A non-null value replaces "{key}" in the url, and a
         * null value removes the "key={key}" query pair.
         */
        var urlParams: Map<String, String?> = emptyMap()

        var addVisitorId: Boolean = false

        /**
         * Handler used to append the unique visitor id to the url before it is opened.
         *
         * @param handler
         */
        fun setAppendToUrlHandler(handler: AppendToUrlHandler) {
            // Setting a handler also turns on addVisitorId, so that dispatch takes the visitor-id
            // path.
            addVisitorId = true
            appendToUrlHandler = handler
        }

        fun launch(context: Context) {
            var url: String? = null

            // An explicit baseUrl wins. Otherwise the url comes from the endpoint named by
            // configName. If neither gives a url, url stays null and later becomes an empty
            // string.
            if (baseUrl == null) {
                val endpoint = appConfigManager.getConfig()?.getEndpoint(configName)
                if (endpoint != null) {
                    endpoint.url?.let {
                        // The endpoint can only turn external on, never off. This writes to the
                        // config's own field, so it still holds if launch is called again.
                        if (!external) {
                            external = endpoint.external
                        }
                        url = it
                    }
                }
            } else {
                url = baseUrl
            }

            url = url?.let { urlValue ->
                var mutableUrlValue = urlValue

                urlParams.forEach { (key, value) ->
                    mutableUrlValue = when {
                        // The presence check ignores case and looks only for the bare key, but the
                        // replacement needs "{key}" exactly. When only the bare key matches, the
                        // string is returned unchanged.
                        mutableUrlValue.contains(key, ignoreCase = true) && value != null ->
                            mutableUrlValue.replace("{$key}", value)

                        // Handles a first query pair that has more pairs after it. Replacing the
                        // pair with "?" makes the next pair the first.
                        mutableUrlValue.contains("?$key={$key}&", ignoreCase = true) && value == null ->
                            mutableUrlValue.replace("?$key={$key}&", "?")

                        // Removes the pair along with its leading & or ?. For example,
                        // "a?x=1&id={id}" becomes "a?x=1", and "a?id={id}" becomes "a".
                        Regex("([&?])$key=\\{$key\\}").containsMatchIn(mutableUrlValue) && value == null ->
                            mutableUrlValue.replace(Regex("([&?])$key=\\{$key\\}"), "")

                        else -> mutableUrlValue
                    }
                }
                mutableUrlValue
            }
            // The suffix is added after substitution, so any placeholders inside it stay as they
            // are.
            url = url?.let { current -> urlSuffix?.let { current + it } ?: current }
            url = url?.let { current ->
                sourceParam?.let { source ->
                    val srcPrefix = "src=android%7C"
                    when {
                        // When the prefix is already present, everything from the end of the
                        // prefix to the end of the url is replaced. So "x?src=android%7Chome&y=1"
                        // with source "promo" becomes "x?src=android%7Cpromo".
                        current.contains(srcPrefix) -> {
                            // Replace whatever follows an existing source prefix with the new source
                            val index = current.indexOf(srcPrefix)
                            if (index != -1) {
                                current.replaceRange(index + srcPrefix.length, current.length, source).toString()
                            } else {
                                current
                            }
                        }

                        // Otherwise the source is appended, with & if a query string already
                        // exists and ? if not.
                        current.contains("?") -> "$current&$srcPrefix$source"
                        else -> "$current?$srcPrefix$source"
                    }
                } ?: current
            }

            val sanitisedUrl = url ?: ""

            // External urls open unauthenticated through dispatch. Authenticated in-app urls also
            // go through dispatch. Only the remaining case builds an intent for the in-app
            // activity.
            if (external) {
                dispatch(context, sanitisedUrl, false)
            } else {
                if (isAuthenticated) {
                    dispatch(context, sanitisedUrl, true)
                } else {
                    val webBrowserIntent = if (showCancelMenu) {
                        // This variant differs from the plain one only in its activity and the
                        // cancelOption(null) call.
                        HensonNavigator.gotoCancelMenuWebBrowserActivity(context)
                            .track(track)
                            .menuTitle(menuTitle)
                            .url(sanitisedUrl).title(title)
                            .cancelOption(null)
                            .allowTitleChanged(allowTitleChanged.takeIf { title.isNullOrBlank().not() } ?: true)
                            .isAuthenticated(isAuthenticated)
                            .setUserAgent(setUserAgent)
                            .showDarkMode(showDarkMode)
                            .css(null)
                            .addVisitorId(addVisitorId)
                            .intent()
                    } else {
                        HensonNavigator.gotoWebBrowserActivity(context)
                            .track(track)
                            .menuTitle(menuTitle)
                            .url(sanitisedUrl).title(title)
                            .allowTitleChanged(allowTitleChanged.takeIf { title.isNullOrBlank().not() } ?: true)
                            .isAuthenticated(isAuthenticated)
                            .setUserAgent(setUserAgent)
                            .showDarkMode(showDarkMode)
                            .css(null)
                            .addVisitorId(addVisitorId)
                            .intent()
                    }

                    // The transition is set before startActivity is called.
                    transitionAnimation?.let {
                        (context as? Activity)?.overridePendingTransition(it.first, it.second)
                    }
                    context.startActivity(webBrowserIntent)
                }
            }
        }

        internal fun setConfigName(value: String) {
            configName = value
        }

        private fun dispatch(context: Context, url: String, isAuthenticated: Boolean) {
            // Copied into a local so that the null check smart-casts.
            val handler = appendToUrlHandler
            // With a handler, the url opens only from onEndCall, after the visitor id has been
            // appended.
            if (handler != null) {
                if (addVisitorId) {
                    UniqueVisitorTracking(analyticsManager, logger, coroutineDispatcher).appendToUrl(
                        url,
                        AppendToUrlHandler(
                            coroutineScope = handler.coroutineScope,
                            onStartCall = handler.onStartCall,
                            onEndCall = { appendedUrl ->
                                handler.onEndCall(appendedUrl)
                                (context as? Activity)?.openUrl(appendedUrl ?: url, isAuthenticated)
                            }
                        )
                    )
                }
            } else {
                (context as? Activity)?.openUrl(url, isAuthenticated)
            }
        }

        private var appendToUrlHandler: AppendToUrlHandler? = null

        /**
         * Authenticated urls get isMobileApp=true appended unless the url already contains
         * "isMobileApp" anywhere, in any case, and are passed to openInCustomTab. Other urls go to
         * openInBrowser.
         */
        internal fun Activity.openUrl(url: String, isAuthenticated: Boolean) {
            if (isAuthenticated) {
                val isMobileAppTracking = if (url.contains("isMobileApp", ignoreCase = true)) {
                    Uri.parse(url)
                } else {
                    Uri.parse(url).buildUpon()
                        .appendQueryParameter("isMobileApp", "true").build()
                }
                openInCustomTab(this, isMobileAppTracking)
            } else {
                openInBrowser(url, this)
            }
        }
    }

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var logger: ILogger

    /**
     * Injection runs in the constructor from the "rootscope" and "appscope" scopes. Reading a
     * lateinit field before it is injected throws UninitializedPropertyAccessException.
     */
    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }
}
