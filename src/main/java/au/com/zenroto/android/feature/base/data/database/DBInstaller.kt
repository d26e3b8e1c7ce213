/*
 * Holds a StartActivity and an AppPreferences built from it, which opens the ZENROTO preferences
 * file.
 */
package au.com.zenroto.android.feature.base.data.database

import au.com.zenroto.android.feature.app.ui.StartActivity
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences

class DBInstaller(val context: StartActivity) {

    val appPreferences: AppPreferences = AppPreferences(context)
}
