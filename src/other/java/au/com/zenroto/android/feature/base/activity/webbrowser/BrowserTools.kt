/*
 * Picks a browser app and opens links in it, either as a styled Custom Tab or as a plain view
 * intent. Both entry points ask findBrowserPackage, which splits web-link handlers by Custom Tabs
 * support and ranks them with pickBrowserPackage. When no package is found, neither entry point
 * starts anything.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import au.com.zenroto.android.R

/**
 * Generic https view intent used only as a probe to ask which apps handle web links; its address
 * is never opened.
 */
private val viewIntent = Intent(
    Intent.ACTION_VIEW,
    Uri.parse("https://example.com")
)

private fun findBrowserPackage(packageManager: PackageManager): String? {
    // Prefer apps handling the view intent that also offer a CustomTabs service, else any app handling it
    val defaultViewHandlerPackageName =
        packageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
    // Handlers exposing the Custom Tabs service; allPackage collects the rest, so each handler
    // lands in exactly one list.
    val packagesSupportingCustomTabs = arrayListOf<String>()
    val allPackage = arrayListOf<String>()

    packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL).forEach {
        Intent().apply {
            action = "android.support.customtabs.action.CustomTabsService"
            setPackage(it.activityInfo.packageName)
            if (packageManager.resolveService(this, 0) != null) {
                packagesSupportingCustomTabs.add(it.activityInfo.packageName)
            } else {
                allPackage.add(it.activityInfo.packageName)
            }
        }
    }

    // Custom Tabs capable handlers win; the plain handlers are ranked only when no capable one
    // exists.
    return pickBrowserPackage(defaultViewHandlerPackageName, packagesSupportingCustomTabs)
        ?: pickBrowserPackage(defaultViewHandlerPackageName, allPackage)
}

private fun pickBrowserPackage(
    defaultBrowserPackage: String?,
    supportedPackage: ArrayList<String>
): String? {
    return when {
        // The default handler wins only if it is in this list, so a default without Custom Tabs
        // support loses to a capable Chrome; then come fixed Chrome package names, then the first
        // queried entry.
        defaultBrowserPackage != null && supportedPackage.contains(defaultBrowserPackage) -> defaultBrowserPackage
        CUSTOM_TAB_PACKAGE_CHROME in supportedPackage -> CUSTOM_TAB_PACKAGE_CHROME
        "com.google.android.apps.chrome" in supportedPackage -> "com.google.android.apps.chrome"
        CUSTOM_TAB_PACKAGE_CHROME_BETA in supportedPackage -> CUSTOM_TAB_PACKAGE_CHROME_BETA
        CUSTOM_TAB_PACKAGE_CHROME_DEV in supportedPackage -> CUSTOM_TAB_PACKAGE_CHROME_DEV
        supportedPackage.isNotEmpty() -> supportedPackage.first()
        else -> null
    }
}

/**
 * Builds a Custom Tab with a title, a hiding URL bar, no bookmark, download or external-handler
 * actions, and a surface-coloured toolbar, then targets the chosen browser by package.
 */
fun Activity.openCustomTab(uri: Uri) {
    CustomTabsIntent.Builder().apply {
        setShowTitle(true)
        setUrlBarHidingEnabled(true)
        setBookmarksButtonEnabled(false)
        setDownloadButtonEnabled(false)
        setSendToExternalDefaultHandlerEnabled(false)
        setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(getColor(R.color.AP_Color_colorSurface))
                .setSecondaryToolbarColor(getColor(android.R.color.transparent))
                .build()
        )
        setColorSchemeParams(
            CustomTabsIntent.COLOR_SCHEME_LIGHT,
            CustomTabColorSchemeParams.Builder().setToolbarColor(getColor(R.color.AP_Color_colorSurface))
                .build()
        )
        setExitAnimations(
            this@openCustomTab,
            R.anim.from_top,
            R.anim.from_bottom_back
        )
    }.build().also { intent ->
        findBrowserPackage(packageManager)?.let {
            // The link and package go on the inner intent, and the tab's start animation bundle is
            // passed when starting it.
            intent.intent.apply {
                setPackage(it)
                data = uri
                ContextCompat.startActivity(this@openCustomTab, this, intent.startAnimationBundle)
            }
        }
    }
}

private const val CUSTOM_TAB_PACKAGE_CHROME = "com.android.chrome"
private const val CUSTOM_TAB_PACKAGE_CHROME_BETA = "com.android.chrome.beta"
private const val CUSTOM_TAB_PACKAGE_CHROME_DEV = "com.android.chrome.dev"

// Opens the link in the preferred browser app
fun openInBrowser(activity: Activity, urlString: String) {
    // Same browser ranking as openCustomTab, but the link opens as an ordinary view intent in that
    // app.
    val browserPackageName = findBrowserPackage(activity.packageManager)
    val intent = browserPackageName?.let {
        Intent(Intent.ACTION_VIEW).apply {
            setData(Uri.parse(urlString))
            setPackage(it)
        }
    }
    if (intent != null) {
        activity.overridePendingTransition(
            R.anim.from_bottom_back,
            R.anim.from_top_back
        )
        activity.startActivity(intent)
    }
}
