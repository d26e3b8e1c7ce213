/*
 * Picks an installed browser package and opens web pages in it, either as a Custom Tab or through
 * a plain VIEW intent. findBrowserPackage resolves the default handler for a sample https intent.
 * It then splits all handlers into those that answer the Custom Tabs service action and the rest,
 * and asks choosePackage to pick from the first group before falling back to the second. Both
 * openers call it first and launch nothing when it returns null.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Sample https VIEW intent used to ask the package manager which apps handle web links.
 */
val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))

/**
 * Returns the browser package to use for viewing web pages.
 *
 * @param packageManager used to query the installed browsers.
 * @return the preferred browser package, or null if none was found.
 */
internal fun findBrowserPackage(packageManager: PackageManager): String? {
    // Package of the activity resolved for the sample intent under MATCH_DEFAULT_ONLY, or null
    // when none resolves.
    val defaultViewHandlerPackageName = packageManager.resolveActivity(browseIntent, PackageManager.MATCH_DEFAULT_ONLY)
        ?.activityInfo
        ?.packageName

    val resolvedActivityList = packageManager.queryIntentActivities(browseIntent, PackageManager.MATCH_ALL)

    // Get packages that support Custom Tabs
    val customTabsPackages = mutableListOf<String>()
    val otherPackages = mutableListOf<String>()

    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
            .setAction("android.support.customtabs.action.CustomTabsService")
            .setPackage(info.activityInfo.packageName)

        // A package counts as Custom Tabs capable when a service answers the Custom Tabs action
        // inside it; every other handler goes to otherPackages.
        if (packageManager.resolveService(serviceIntent, 0) != null) {
            customTabsPackages.add(info.activityInfo.packageName)
        } else {
            otherPackages.add(info.activityInfo.packageName)
        }
    }

    // Custom Tabs capable packages win, and the second call runs only when the first finds none,
    // so a null result means no candidate matched in either group.
    return choosePackage(defaultViewHandlerPackageName, customTabsPackages)
        ?: choosePackage(defaultViewHandlerPackageName, otherPackages)
}

/**
 * Returns defaultPackage when it is present in packages; otherwise the first fixed preferred name
 * found in packages, then the first entry of packages, or null when packages is empty. Example:
 * with default null and packages [p.one, com.android.chrome], the result is com.android.chrome;
 * with packages [p.one] it is p.one.
 */
fun choosePackage(
    defaultPackage: String?,
    packages: MutableList<String>
): String? {
    val preferredPackages = mutableListOf<String>()
    defaultPackage?.let { preferredPackages.add(it) }
    preferredPackages.add("com.android.chrome")
    preferredPackages.add("com.google.android.apps.chrome")
    preferredPackages.add("com.android.chrome.beta")
    preferredPackages.add("com.android.chrome.dev")
    return if (defaultPackage != null && preferredPackages.contains(defaultPackage) &&
        packages.contains(defaultPackage)
    ) {
        defaultPackage
    } else {
        preferredPackages.firstOrNull { packages.contains(it) }
            ?: packages.firstOrNull()
    }
}

internal fun openInCustomTab(activity: Activity, uri: Uri) {
    val intentBuilder = CustomTabsIntent.Builder()
        .apply {
            setShowTitle(true)
            setUrlBarHidingEnabled(true)
            setBookmarksButtonEnabled(false)
            setDownloadButtonEnabled(false)
            setSendToExternalDefaultHandlerEnabled(false)

            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(activity.getColor(R.color.brand_color))
                    .setNavigationBarDividerColor(activity.getColor(android.R.color.transparent))
                    .build()
            )

            setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(activity.getColor(R.color.brand_color))
                    .build()
            )

            setExitAnimations(
                activity,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )
        }

    val customTabBuilder = intentBuilder.build()
    // Package and data are set on the built intent only once a browser package is found; with
    // none, no tab is opened.
    findBrowserPackage(activity.packageManager)
        ?.let {
            customTabBuilder.intent.apply {
                `package` = it
                data = uri
            }
            activity.startActivity(customTabBuilder.intent, customTabBuilder.startAnimationBundle)
        }
}

fun openInBrowser(urlString: String, activity: Activity) {
    var intent: Intent? = null
    val packageManager: PackageManager = activity.getPackageManager()
    // Get the browser package to handle the VIEW intent.
    val defaultViewHandlerPackageName = findBrowserPackage(packageManager)

    if (defaultViewHandlerPackageName != null) {
        intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(urlString)
            setPackage(defaultViewHandlerPackageName)
        }
    }
    // The transition override is applied before startActivity, and only when a browser package was
    // found.
    intent?.let {
        activity.overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_to_right
        )
        activity.startActivity(it)
    }
}
