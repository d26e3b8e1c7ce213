/*
 * Shows a web page described by a navigation model, either in the embedded WebView or, when the
 * model is authenticated, by passing the URL with isMobileApp=true to openInCustomTab and
 * finishing. setUpContent reads the model, sets cookies, JavaScript, viewport and dark mode on the
 * WebView, then loads the URL, first routing it through UniqueVisitorTracking when addVisitorId is
 * true. Every load, the first one and each link tap, passes through openSpecialUrl, which sends
 * PDF and tel: URLs to other apps. Analytics states and actions are always grouped under the
 * dashboard track group plus the model's track.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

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
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.R
import au.com.zenroto.android.feature.base.ui.activity.databinding.WebBrowserBinding
import au.com.zenroto.android.feature.base.ui.activity.helper.isDarkModeOn
import co.datadome.sdk.DataDomeSDK
import com.airbnb.deeplinkdispatch.DeepLink
import javax.inject.Inject
import timber.log.Timber

/**
 * Use this Activity to display any type of Webpage.
 *
 * [showDarkMode] - darken web content while the device is in dark mode
 * [isAuthenticated] - open the url in a custom tab instead of this WebView
 *
 * NOTE: These values above are set via navigation model attributes
 */
@DeepLink(WebBrowserActivity.URI)
open class WebBrowserActivity : BaseActivity() {

    /**
     * Assigned in setUpContent; onBackPressed, loadPage and the WebView client all read it, so
     * calling them earlier throws an uninitialized-property exception.
     */
    protected lateinit var binding: WebBrowserBinding

    /**
     * Only its cookie is read, and only on the non-authenticated path, to seed the shared cookie
     * store before the page loads.
     */
    @Inject
    protected lateinit var dataDomeSDK: DataDomeSDK.Builder

    @Inject
    protected lateinit var uniqueVisitorTracking: UniqueVisitorTracking

    /**
     * A default instance has a null url and a track of 0, so without navigation attributes
     * setUpContent loads nothing.
     */
    @JvmField
    var navigationModel: WebBrowserActivityNavigationModel = WebBrowserActivityNavigationModel()

    /**
     * Handle back press for sub web pages, with fallback to standard BaseActivity handling
     */
    override fun onBackPressed() {
        // Walks the WebView's own history first, so a user who followed links goes back page by
        // page before the activity itself closes.
        if (binding.secondaryWebView.canGoBack()) {
            binding.secondaryWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Build the binding layout and set up the WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setUpContent(savedInstanceState: Bundle?) {
        binding =
            WebBrowserBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Progress is shown up front because both the visitor-id lookup and the page load finish
        // later; onPageFinished in BrowserWebViewClient dismisses it.
        showTopProgress()


        // Use the deep link title, if set
        navigationModel.title?.let {
            title = it
        }

        // Initialise the WebView Client
        val webViewClient = BrowserWebViewClient()
        binding.secondaryWebView.webViewClient = webViewClient

        // Authenticated pages open in a custom tab, otherwise the datadome cookie is set for the WebView
        val isAuthenticated = navigationModel.isAuthenticated ?: false
        val setUserAgent = navigationModel.setUserAgent
        // Null flags count as false here, so only an explicit true turns on the authenticated path
        // or dark mode.
        val showDarkMode = navigationModel.showDarkMode ?: false
        if (isAuthenticated) {
            Timber.d(navigationModel.url)
            navigationModel.url?.let { url ->
                val intent = browseIntent
                // add query parameter for specific use switching behaviour of the website
                val uri = Uri.parse(url).buildUpon().appendQueryParameter("isMobileApp", "true")
                    .build()
                openInCustomTab(this, uri)
                // Finishing straight after the hand-off keeps this activity from staying on screen
                // once the url has been passed on.
                finish()
            }
        } else {
            val wv = binding.secondaryWebView
            // Read once per setup; when the SDK has no cookie nothing is written, but third-party
            // cookies are still accepted for the WebView.
            val cookie = dataDomeSDK.cookie
            // This adds the datadome cookie for the site host.
            CookieManager.getInstance().apply {
                setAcceptThirdPartyCookies(wv, true)
                if (cookie != null) {
                    setCookie(
                        "courier.example", "datadome= $cookie;path=/;")
                }
                // Writes the cookie store out to persistent storage after the cookie change.
                flush()
            }
            binding.secondaryWebView.settings.apply {
                // JavaScript, wide viewport and DOM storage are enabled only on this
                // non-authenticated branch; the authenticated branch leaves default settings.
                javaScriptEnabled = true
                //wide viewport, which is commonly used with the layout algorithm for normal layouts
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
        }

        // If SDK version is sufficient - Dark mode for web pages (Available for API 29+)
        if (showDarkMode) {
            // Checked newest first: API 33 and above use algorithmic darkening, 29 to 32 use
            // force-dark settings each guarded by a feature check, and below 29 nothing changes.
            // Every branch applies only while the device is currently in dark mode.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    if (resources.isDarkModeOn()) {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                            binding.secondaryWebView.settings,
                            true
                        )
                    }
                }
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) -> {
                    if (resources.isDarkModeOn()) {
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            WebSettingsCompat.setForceDark(
                                binding.secondaryWebView.settings,
                                WebSettingsCompat.FORCE_DARK_ON
                            )
                        }
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                            WebSettingsCompat.setForceDarkStrategy(
                                binding.secondaryWebView.settings,
                                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                            )
                        }
                    }
                }
            }
        }

        // Append the web params and load in the url
        Timber.d(navigationModel.url)
        // A null url skips loading entirely.
        navigationModel.url?.let { url ->
            if (navigationModel.addVisitorId == true) {
                // The handler's onStartCall shows progress again and onEndCall loads the result;
                // the job runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // first.
                uniqueVisitorTracking.appendToUrl(url,
                    AppendToUrlHandler(lifecycleScope,
                        ::showTopProgress,
                        {
                            loadPage(it ?: url)
                        }))
            } else {
                loadPage(url)
            }
        }

        //transition to new activity
        overridePendingTransition(R.anim.slide_in_right_short, R.anim.hold)
    }

    /**
     * Inner class to control rendering web view & automatically dismissing progress
     */
    inner class BrowserWebViewClient : WebViewClientCompat() {
        /**
         * Fires for every navigation, including link taps inside the page, so progress reappears
         * for each new page.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            showTopProgress()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Only an explicit true lets the loaded page's title replace the header; null or false
            // keep the model's title.
            if (navigationModel.allowTitleChanged == true) {
                title = view.title
            }
            topProgressView.dismiss()
            super.onPageFinished(view, url)
        }

        // Check to see if there is a special situation of handling uri's - for example pdf's
        override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
            // Returning true stops the WebView loading PDF and tel: links itself; false lets
            // ordinary links load in place.
            val urlString = webResourceRequest.url.toString()
            return openSpecialUrl(urlString, view, this@WebBrowserActivity)
        }
    }

    /**
     * Hand the Url to the special handling (PDF and Phone) if it applies, otherwise load it in the WebView
     */
    internal fun loadPage(url: String) {
        Timber.d(url)
        // Sending the first url through openSpecialUrl as well means a deep link straight to a PDF
        // opens a viewer and, since the WebView has loaded nothing yet, finishes this activity.
        if (!openSpecialUrl(url, binding.secondaryWebView, this@WebBrowserActivity)) {
            binding.secondaryWebView.loadUrl(url)
        }
    }

    /**
     * Both overrides read the model each time they are called, so they reflect its current track
     * and title.
     */
    override val analyticsTrackRes: Int
        get() = navigationModel.track

    override val titleText: String?
        get() = navigationModel.title

    override fun onDestroy() {
        // CookieManager is shared by the whole app, so this clears every stored cookie, not only
        // this page's, and only for authenticated launches.
        if (navigationModel.isAuthenticated == true) {
            CookieManager.getInstance().removeAllCookies { }
        }
        super.onDestroy()

        //transition out of this activity
        overridePendingTransition(R.anim.hold_close, R.anim.slide_out_right_short)
    }

    /**
     * Override the default/automatic track, which can be used for custom analytics related to the web page
     */
    override fun trackScreenState() {
        /**
         * Prepend dashboard track
         */
        analyticsManager.trackNamedState(
            sourceTrack,
            R.string.track_group_dashboard,
            navigationModel.track
        )
    }

    /**
     * Actions are recorded under the state AnalyticsUtil builds from the dashboard group and the
     * model's track, followed by the given action resources.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(
            AnalyticsUtil.buildStateFromResIds(
                this,
                R.string.track_group_dashboard,
                navigationModel.track
            ), *actionResId
        )
    }

    /**
     * Uses the same prefix as trackAction, so extra states from callers land under the dashboard
     * group and this page's track.
     */
    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackNamedState(
            AnalyticsUtil.buildStateFromResIds(
                this,
                R.string.track_group_dashboard,
                navigationModel.track
            ), *stateResId
        )
    }

    companion object {
        /**
         * The route registered by the class's DeepLink annotation; links to it open this activity.
         */
        const val URI = "courierapp://webbrowser"

        /**
         * Handles other types of URLs (PDF and phone) for any WebView.
         * @return true if url was handled.
         */
        fun openSpecialUrl(url: String, view: WebView, activity: Activity): Boolean {
            // A plain suffix check on the whole string: a url ending in .pdf?x=1, or in .PDF, is
            // not matched and falls through to normal loading.
            if (url.endsWith(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri: Uri = Uri.parse(url)
                intent.setDataAndType(uri, "application/pdf")
                try {
                    view.context.startActivity(intent)
                    // view.url is null when nothing has loaded yet, so an activity opened straight
                    // onto a PDF closes instead of leaving a blank page; if a page was already
                    // showing it stays open.
                    if (view.url == null)
                        activity.finish()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        view.context,
                        "Unable to open PDF - please install a PDF viewer on your device",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Returns true even when no viewer is installed, so the WebView never tries to
                // render the PDF itself.
                return true
            }
            // Phone links go out through ACTION_VIEW; when no app can handle them the failure is
            // only logged, with no message to the user.
            if (url.startsWith("tel:")) {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e)
                }
                return true
            }
            // Anything else is left to the caller to load normally.
            return false
        }
    }
}
