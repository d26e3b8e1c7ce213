package au.com.zenroto.android.feature.base.data.database

import au.com.zenroto.android.feature.app.ui.StartActivity
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences

/**
 * Holds an AppPreferences built from the given start activity.
 */
class DBInstaller(private val activity: StartActivity) {

    private val appPreferences: AppPreferences = AppPreferences(activity)
}
