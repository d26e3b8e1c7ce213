/*
 * Builds a URL from either an explicit base URL or a named endpoint in the local app config, then
 * opens it in the app's own web activity, a custom tab or an outside browser. Callers get a
 * WebBrowserConfig through a launcher instance, set its fields, then call launch. Launch resolves
 * the base URL, fills {key} placeholders from queryParameters, appends urlSuffix and a src
 * parameter, and then picks where the page opens. The external and authenticated paths go through
 * launchExternalBrowser, which may first append a visitor id through UniqueVisitorTracking and
 * then opens the page only in that callback.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.baseactivity.HensonNavigator
import au.com.zenroto.android.feature.logging.service.ILogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import toothpick.Toothpick

@Singleton
class WebBrowserLauncher {

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * Injection runs in the constructor, so the lateinit fields are set before any
     * WebBrowserConfig can reach them; the rootscope and appscope chain must supply all four bound
     * types, or reading a field later throws UninitializedPropertyAccessException.
     */
    init {
        Toothpick.inject(
            this,
            Toothpick.openScopes("rootscope", "appscope")
        )
    }

    /**
     * Declared inner so launch and launchExternalBrowser can use the outer launcher's injected
     * config manager, analytics, logger and dispatcher.
     */
    inner class WebBrowserConfig {

        var title: String? = null

        var addVisitorId: Boolean = false

        var cancelOption: String? = null

        var baseUrl: String? = null

        var endpointName: String? = null

        var isAuthenticated: Boolean = false

        var showDarkMode: Boolean = false

        var allowTitleChanged: Boolean = false

        var urlSuffix: String? = null

        /** The call to action to be used for tracking purposes. */
        var track: Int = 0

        /** Determines whether to open the url outside the app, if not set, the webView will be used. */
        var external: Boolean = false

        /** Indicates whether a cancel dismiss button will be displayed. */
        var useCancelMenu: Boolean = false

        /**
         * Each key names a {key} placeholder in the URL; a null value removes the key={key} pair
         * instead of filling it.
         */
        var queryParameters: Map<String, String?> = mapOf()

        var setUserAgent: Boolean = false

        var transitionAnimation: Pair<Int, Int>? = null

        var appendToUrlHandler: AppendToUrlHandler? = null

        /**
         * Visitor-id tracking only takes effect on the external paths, where launchExternalBrowser
         * needs this handler; the in-app activity receives only the flag.
         */
        fun enableVisitorId(appendToUrlHandler: AppendToUrlHandler) {
            addVisitorId = true
            this.appendToUrlHandler = appendToUrlHandler
        }

        /**
         * Only honoured when launch is given an Activity context.
         */
        fun setSlideTransition() {
            this.transitionAnimation = Pair(R.anim.from_left, R.anim.from_right)
        }

        var source: String? = null

        fun launch(context: Context) {
            // An explicit baseUrl wins; otherwise the endpoint named by endpointName is looked up,
            // and if the config, the endpoint or its url is missing the final URL becomes an empty
            // string.
            var baseUrl = this.baseUrl
            if (baseUrl == null) {
                appConfigManager.getConfig()?.getEndpoint(endpointName)?.let { endpoint ->
                    endpoint.url?.let {
                        // This can only switch external on, never off, and it writes the config's
                        // own field, so the endpoint's choice stays set if the same config is
                        // launched again.
                        if (!external) external = endpoint.external
                        baseUrl = it
                    }
                }
            }

            // This will substitute all {x} with the parameters corresponding to x
            val urlStr = baseUrl?.let { base ->
                var url = base
                for ((key, value) in queryParameters) {
                    url = when {
                        // The presence check matches the bare key ignoring case, but the
                        // replacement only changes the exact {key} text.
                        url.contains(key, true) && value != null -> {
                            url.replace("{$key}", value)
                        }
                        // in the event no value is provided but the url contains the pattern "?<x>={<x>}&", remove the matched pattern from the url
                        url.contains("?$key={$key}&", true) && value == null -> {
                            url.replace("?$key={$key}&", "?")
                        }
                        Regex("([&?])$key=\\{$key\\}").containsMatchIn(url) && value == null -> {
                            url.replace(Regex("([&?])$key=\\{$key\\}"), "")
                        }
                        else -> url
                    }
                }

                // The suffix is added after substitution, so any placeholders inside it stay as
                // written.
                urlSuffix?.let {
                    url.plus(it)
                } ?: url
            }?.let { url ->

                source?.let { sourceValue ->
                    if (url.contains("src=android%7C")) {
                        // An existing src=android%7C marker keeps its place, but everything after
                        // it up to the end of the URL is replaced by source; for example
                        // ...?src=android%7Cold&x=1 with source home becomes
                        // ...?src=android%7Chome.
                        url.indexOf("src=android%7C").let {
                            if (it != -1) {
                                url.replaceRange(
                                    startIndex = it + "src=android%7C".length,
                                    endIndex = url.length,
                                    replacement = sourceValue
                                ).toString()
                            } else {
                                url
                            }
                        }
                    } else {
                        if (url.contains("?")) {
                            "$url&src=android%7C$sourceValue"
                        } else {
                            "$url?src=android%7C$sourceValue"
                        }
                    }
                } ?: url
            } ?: ""

            // Order matters: external wins even for authenticated pages, authenticated pages go to
            // a custom tab when the auth0 feature is on, and everything else opens in the app's
            // own web activity.
            when {
                external -> launchExternalBrowser(context, urlStr, false)
                appConfigManager.isFeatureEnabled("auth0") && isAuthenticated -> launchExternalBrowser(context, urlStr, true)
                else -> {

                    // cancelOption is sent as sourceTrack, and the cancel-menu variant also clears
                    // cancelOption itself. allowTitleChanged is forced to true when title is null
                    // or blank, so an untitled page can name itself; with title Help and the flag
                    // false it stays false.
                    val intent: Intent = if (useCancelMenu) {
                        HensonNavigator.gotoCancelMenuWebBrowserActivity(context)
                            .track(track)
                            .sourceTrack(cancelOption)
                            .url(urlStr)
                            .title(title)
                            .cancelOption(null)
                            .allowTitleChanged((allowTitleChanged.takeUnless { title.isNullOrBlank() }) ?: true)
                            .isAuthenticated(isAuthenticated)
                            .setUserAgent(setUserAgent)
                            .showDarkMode(showDarkMode)
                            .css(null)
                            .addVisitorId(addVisitorId)
                            .build()
                    } else {
                        HensonNavigator.gotoWebBrowserActivity(context)
                            .track(track)
                            .sourceTrack(cancelOption)
                            .url(urlStr)
                            .title(title)
                            .allowTitleChanged((allowTitleChanged.takeUnless { title.isNullOrBlank() }) ?: true)
                            .isAuthenticated(isAuthenticated)
                            .setUserAgent(setUserAgent)
                            .showDarkMode(showDarkMode)
                            .css(null)
                            .addVisitorId(addVisitorId)
                            .build()
                    }

                    // The animation pair is applied only for an Activity context, and it is set
                    // before the activity starts.
                    run {
                        transitionAnimation?.let {
                            (context as? Activity)?.apply {
                                overridePendingTransition(it.first, it.second)
                            }
                        }
                    }
                    context.startActivity(intent)
                }
            }
        }

        /**
         * The external parameter shadows the config field: true opens a custom tab with
         * isMobileApp=true appended, and false hands the URL to openInBrowser. Nothing opens
         * unless the context is an Activity.
         */
        private fun launchExternalBrowser(context: Context, url: String, external: Boolean) {
            appendToUrlHandler?.let {
                if (addVisitorId) {
                    // The caller's scope and start callback are reused, and the end callback is
                    // wrapped so that onEndCall sees the tracked URL before the page opens with
                    // it.
                    UniqueVisitorTracking(analyticsManager, logger, coroutineDispatcher).appendToUrl(
                        url,
                        AppendToUrlHandler(
                            it.coroutineScope,
                            it.onStartCall
                        ) { urlPlusTracking ->
                            it.onEndCall(urlPlusTracking)
                            (context as? Activity)?.apply {
                                if (external) {
                                    viewIntent.openCustomTab(
                                        this,
                                        Uri.parse(urlPlusTracking)
                                            .buildUpon()
                                            .appendQueryParameter("isMobileApp", "true")
                                            .build()
                                    )
                                } else {
                                    openInBrowser(urlPlusTracking)
                                }
                            }
                        }
                    )
                }
            } ?: run {
                (context as? Activity)?.apply {
                    // Without a handler the URL opens as given, with no visitor id appended, even
                    // when addVisitorId is set.
                    if (external) {
                        viewIntent.openCustomTab(
                            this,
                            Uri.parse(url)
                                .buildUpon()
                                .appendQueryParameter("isMobileApp", "true")
                                .build()
                        )
                    } else {
                        openInBrowser(url)
                    }
                }
            }
        }
    }
}
