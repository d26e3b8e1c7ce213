/*
 * Reads this app's version, the device's developer setting and whether other packages are present,
 * all through the Application context, and builds a view intent; the methods share only that
 * context and need no call order.
 */
package au.com.zenroto.android.feature.base.helper.app

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.NameNotFoundException
import android.net.Uri
import android.provider.Settings

import timber.log.Timber

class AppUtil(val context: Application) {

  fun getAppVersionCode(): Int {
    val pm = context.packageManager
    var info: PackageInfo? = null

    try {
      info = pm.getPackageInfo(context.packageName, 0)
    } catch (error: NameNotFoundException) {
      // This Should Never Happen
      Timber.e(error)
    }

    // Yields 0 when the lookup threw and info stayed null.
    return info?.versionCode ?: 0
  }

  fun getFullAppVersion(): String {
    val pm = context.packageManager
    var info: String = ""
    try {
      // Joins name and code with a space, so name 2.1 and code 45 give "2.1 45"; on failure the
      // empty string stays.
      info = pm.getPackageInfo(context.packageName, 0).versionName + " " +
          pm.getPackageInfo(context.packageName, 0).versionCode
    } catch (error: NameNotFoundException) {
      // This Should Never Happen
      Timber.e(error)
    }

    return info
  }

  fun isInDeveloperMode(): Boolean {
    // The setting defaults to 0, so a missing value reads as off.
    return Settings.Global.getInt(
        context.contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
    ) != 0
  }


  fun isPackageInstalled(packageName: String): Boolean {
    return try {
      context.packageManager.getPackageInfo(packageName, 0)
      true
    } catch (e: NameNotFoundException) {
      false
    }
  }

  fun openDigitalId(schema: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(schema))
        .setPackage("com.digitalid.android")
  }
}
