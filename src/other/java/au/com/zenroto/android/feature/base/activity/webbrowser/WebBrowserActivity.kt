/*
 * Shows a web page in a WebView, with each option driven by the navigation model's flags. If the
 * page is authenticated and the auth0 toggle is on, setupContent opens the URL in a custom tab.
 * Otherwise it applies cookies and settings for the signed-in or signed-out case and configures
 * dark mode. It then loads the URL either directly or after UniqueVisitorTracking has rewritten
 * it. BrowserWebViewClient drives the top progress view and sends every navigation through
 * handleSpecialUrl, which passes PDFs and tel: links to other apps. Cookies are cleared on destroy
 * only for authenticated sessions.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.helper.isDarkModeOn
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.baseactivity.databinding.WebBrowserBinding

import co.datadome.sdk.DataDomeSDK

import com.airbnb.deeplinkdispatch.DeepLink

import javax.inject.Inject

import kotlin.jvm.JvmField

import timber.log.Timber

import v2.LogoutCallable

@DeepLink("mailcarrier://webbrowser")
open class WebBrowserActivity : BaseActivity() {

    /**
     * Back first steps through the WebView history and returns true. Once the history is empty, it
     * calls handleBackNavigation and returns false.
     */
    override fun goBackIfPossible(): Boolean = binding.webViewBrowser.run {
        if (canGoBack()) {
            goBack()
            true
        } else {
            handleBackNavigation()
            false
        }
    }

    // region View Binding
    private lateinit var binding: WebBrowserBinding

    /**
     * The progress view is shown at once and is dismissed later, either by onPageFinished or by
     * the visitor-tracking callback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = WebBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showTopProgress()

        // A null title leaves the activity's current title unchanged.
        getNavigationModel().title?.let { title = it }

        // The client is set before anything loads, so the first page's start and finish events and
        // any special URLs are caught.
        val webClient = BrowserWebViewClient()
        binding.webViewBrowser.webViewClient = webClient

        getNavigationModel().apply {

            if (isAuthenticated == true) {
                // The custom tab gets isMobileApp=true added to the query, so a URL ending in ?a=1
                // opens as ?a=1&isMobileApp=true. This activity then finishes instead of hosting
                // the page.
                if (featureToggles.isEnabled("auth0")) {
                    Timber.d(url)
                    url?.let {
                        viewIntent
                        openCustomTab(
                            this@WebBrowserActivity,
                            Uri.parse(it).buildUpon()
                                .appendQueryParameter("isMobileApp", "true").build()
                        )
                        finish()

                    }

                } else {
                    binding.webViewBrowser.loadAuthenticatedWbWebView()
                }

            } else {
                binding.webViewBrowser.loadUnAuthenticatedWbWebView()
            }

            //add dark mode options
            if (showDarkMode == true) {
                // Darkening applies only when the model asks for it and the system is in dark
                // mode. API 33 and above uses algorithmic darkening. API 29 to 32 uses the
                // force-dark settings, each only if the WebView reports that feature.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isDarkModeOn(
                        resources
                    )
                ) {
                    // Allow algorithmic darkening of the web content
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.webViewBrowser.settings, true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isDarkModeOn(
                        resources
                    )
                ) {
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        WebSettingsCompat.setForceDark(
                            binding.webViewBrowser.settings,
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                    }
                    // Enable dark strategy with system WebView if is available
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                        WebSettingsCompat.setForceDarkStrategy(binding.webViewBrowser.settings, 0)
                    }
                }
            }

            Timber.d(url)
            val u = url
            if (u != null) {
                // With addVisitorId set, loading waits for the asynchronous rewrite, and the
                // callback dismisses progress before loading the returned URL. A null url loads
                // nothing.
                if (addVisitorId == true) {
                    uniqueVisitorTracking.appendToUrl(
                        url = u,
                        handler = AppendToUrlHandler(
                            coroutineScope = lifecycleScope,
                            onStartCall = { showTopProgress() },
                            onEndCall = { newUrl ->
                                topProgressView.dismissOnUiThread()
                                loadUrlInWebView(newUrl)
                            }
                        )
                    )
                } else
                    loadUrlInWebView(u)
            }

            // Sets the enter animation pair for this screen.
            overridePendingTransition(R.anim.from_left, R.anim.from_right)
        }
    }

    // Sets the session cookies and the settings needed for signed-in pages
    private fun WebView.loadAuthenticatedWbWebView() {
        // Each cookie is written only when it is non-null. flush then persists the cookies to
        // storage.
        val ssoCookie = credentialStore.preferences.ssoCookie()
        val dataDomeCookie = dataDomeSDK.getCookie()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)
        if (dataDomeCookie != null) {
            cookieManager.setCookie("mailcarrier.example", "datadome= $dataDomeCookie;path=/;")
        }
        if (ssoCookie != null) {
            cookieManager.setCookie(
                "mailcarrier.example",
                "ObSSOCookie=$ssoCookie;domain=.mailcarrier.example;path=/;"
            )
        }
        cookieManager.flush()
        settings.apply {
            allowContentAccess = true
            javaScriptEnabled = true
            allowFileAccess = true
            loadsImagesAutomatically = true
            setGeolocationEnabled(true)
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        // setUserAgent defaults to true in the model, so signed-in pages replace the whole user
        // agent string unless the caller clears the flag.
        if (navigationModel.setUserAgent == true) {
            settings.userAgentString = "com.mailcarrier.mobile.android"
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebView.loadUnAuthenticatedWbWebView() {
        // The signed-out variant sets only the dataDomeSDK cookie, with no SSO cookie. It fits
        // pages to the screen using overview mode and a wide viewport.
        val dataDomeCookie = dataDomeSDK.getCookie()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)
        if (dataDomeCookie != null) {
            cookieManager.setCookie("mailcarrier.example", "datadome= $dataDomeCookie;path=/;")
        }
        cookieManager.flush()
        settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }
    }

    inner class BrowserWebViewClient : WebViewClientCompat() {
        override fun onPageFinished(view: WebView, url: String) {
            // The page title replaces the activity title only when allowTitleChanged is exactly
            // true. The default false keeps the title from the model.
            if (getNavigationModel().allowTitleChanged == true) {
                title = view.title
            }
            topProgressView.dismissOnUiThread()
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            showTopProgress()
            super.onPageStarted(view, url, favicon)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
            val uri = webResourceRequest.url
            val url = uri.toString()
            val index = DEFAULT_INDEX
            return handleSpecialUrl(url, view = view, activity = this@WebBrowserActivity)
        }
    }

    /**
     * Applies the same special-URL check as the client, so a starting URL that is a PDF or phone
     * link is handed off instead of loaded.
     */
    fun loadUrlInWebView(url: String) {
        Timber.d(url)
        if (!handleSpecialUrl(url, view = binding.webViewBrowser, activity = this)) {
            binding.webViewBrowser.loadUrl(url)
        }
    }
    // endregion

    // region Navigation model
    @JvmField
    var navigationModel = WebBrowserActivityNavigationModel()
    /**
     * Returns the mutable field that callers fill through the JvmField before the activity reads
     * it.
     */
    override fun getNavigationModel(): WebBrowserActivityNavigationModel {
        return navigationModel
    }
    // endregion

    override fun getPageTitle() = getNavigationModel().title
    override fun getAnalyticsTrackRes() = getNavigationModel().track
    override fun trackScreenView() {
        // All three tracking calls name the page from analytics_browser plus the model's track
        // resource.
        analyticsManager.trackPage(analyticsContext, R.string.analytics_browser, analyticsTrackRes)
    }

    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackActionPage(
            AnalyticsUtil.buildPageName(
                this, R.string.analytics_browser, analyticsTrackRes
            ), *actionResId
        )
    }

    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackPage(
            AnalyticsUtil.buildPageName(
                this, R.string.analytics_browser, analyticsTrackRes
            ), *stateResId
        )
    }

    override fun onDestroy() {
        // Only authenticated sessions clear cookies, and every cookie is removed, not just the SSO
        // one. LogoutCallable is passed as the completion callback.
        if (navigationModel.isAuthenticated == true) {
            CookieManager.getInstance().removeAllCookies(LogoutCallable())
        }
        super.onDestroy()
        // Sets the exit animation pair, which runs after the base teardown.
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Returns true when the URL was handled here, even if no app could take it. A PDF is
         * detected only by a .pdf suffix, so doc.pdf?x=1 does not match. If the WebView has not
         * yet loaded a page (view.url is null), the activity finishes, since it has nothing left
         * to show. A missing PDF viewer shows a toast, while a missing dialer is only logged.
         */
        fun handleSpecialUrl(url: String, view: WebView, activity: Activity): Boolean {
            if (url.endsWith(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                try {
                    view.context.startActivity(intent)
                    if (view.url == null) {
                        activity.finish()
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        view.context,
                        "Unable to open PDF - please install a PDF viewer on your device",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return true
            } else if (url.startsWith("tel:")) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e)
                }
                return true
            }
            return false
        }
    }

    // region Dependencies
    @Inject
    lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    /**
     * appendToUrl cancels the previous job of this same instance before it launches a new one.
     */
    @Inject
    lateinit var uniqueVisitorTracking: UniqueVisitorTracking

    // endregion
}
