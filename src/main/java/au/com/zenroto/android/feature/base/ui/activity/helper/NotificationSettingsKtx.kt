/*
 * Builds intents for the system notification settings. One opens the settings of the whole app and
 * is chosen by API level; the other opens a single channel and needs Android O or later.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * Opens the system notification settings of this app; before Android O, which has no such page,
 * the app's details page.
 */
fun getPushNotificationSettingsIntent(context: Context): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The settings page finds the app through the package extra.
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    } else {
        // The data URI is the scheme package followed by this app's package name, which tells the
        // details page which app to show.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }

/**
 * Opens the system settings of one notification channel of this app.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getPushNotificationChannelSettingsIntent(context: Context, channelId: String): Intent =
    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
