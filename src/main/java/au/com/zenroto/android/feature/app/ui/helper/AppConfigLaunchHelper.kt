/*
 * Runs the launch-time steps driven by a fetched AppConfig for one activity. It applies cache and
 * push settings, then either prompts for an app update or shows up to two message dialogs, and
 * tells the AppConfigProcessListener once nothing more needs the user. Version warnings go through
 * the Play in-app update API when the config enables it, with a store link dialog as the fallback.
 * Open dialogs are tallied in dialogCounter, so the listener fires only after the last
 * non-obstructive one is dismissed, while dismissing an obstructive one finishes the activity.
 * Results of screens launched from here arrive at the activity, which must pass them to onResult.
 */
package au.com.zenroto.android.feature.app.ui.helper

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.push.data.PushNotificationManager

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.UpdateAvailability

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import timber.log.Timber

import toothpick.Toothpick

class AppConfigLaunchHelper(
    private val activity: AppCompatActivity,
    private val processListener: AppConfigProcessListener
) : DefaultLifecycleObserver {

    /**
     * Called when config processing needs nothing further from the user; the activity decides what
     * happens next.
     */
    interface AppConfigProcessListener {
        fun onAppConfigProcessFinish()
    }

    companion object {
        /**
         * These request codes let onResult tell the Play update flow apart from the system update
         * screen, so they must stay distinct.
         */
        private const val REQUEST_CODE_PLAY_STORE_UPDATE = 1
        private const val SYS_UPDATE_OS_REQUEST = 1234
    }

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var logger: ILogger

    /**
     * Counts message dialogs shown and not yet dismissed. process can raise it to 2 when both the
     * deprecated OS message and the global message show.
     */
    private val dialogCounter: AtomicInteger = AtomicInteger(0)

    init {
        // Injection runs before anything else touches the lateinit fields; reading one earlier
        // would throw UninitializedPropertyAccessException. Registering as an observer is what
        // makes onResume run.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        activity.lifecycle.addObserver(this)
    }

    /**
     * Shows the OS deprecation dialog when the message is enabled, has a non-blank title and
     * content, and the device SDK is at or below deprecatedOsVersion. For example, with
     * deprecatedOsVersion 28 it shows on SDK 26 and 28 but not on 29. Returns whether a dialog was
     * shown.
     */
    private fun displayDeprecatedOSMessage(message: AppConfig.MessageBody): Boolean {
        val messageTitle = message.messageTitle
        val messageContent = message.messageContent
        if (message.enabled && !messageTitle.isNullOrBlank() && !messageContent.isNullOrBlank()
                && message.deprecatedOsVersion >= Build.VERSION.SDK_INT) {
            // A non-obstructive message is shown once, because the value written below meets this
            // threshold and later calls return false. Obstructive messages ignore the stored value
            // and show every time.
            if (!message.isObstructive &&
                    appPreferences.sharedPreferences.getInt("OS_DEPRECATED_NOTIFICATION_DISPLAYED", 0) >= 490
            ) {
                return false
            }
            dialogCounter.incrementAndGet()
            // Opens the system update screen if any activity handles that action, and otherwise
            // the general Settings screen. This button does not call dismissDynamicMessageDialog,
            // so the counter stays raised; onResult relaunches the activity instead.
            val positiveButtonClick = { _: Int ->
                val intent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
                val list: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)

                if (list.isEmpty()) {
                    activity.startActivityForResult(Intent(Settings.ACTION_SETTINGS), SYS_UPDATE_OS_REQUEST)
                } else {
                    activity.startActivityForResult(intent, SYS_UPDATE_OS_REQUEST)
                }
            }
            // The value is recorded before the dialog is shown, so the message counts as displayed
            // even if the user never taps a button.
            appPreferences.sharedPreferences.edit().putInt(
                "OS_DEPRECATED_NOTIFICATION_DISPLAYED",
                490
            ).apply()
            val builder = CustomDialogBuilder(activity)
            builder.setTitle(messageTitle)
            builder.setMessage(messageContent)
            builder.setPositiveButton(R.string.notification_okay, onClick = positiveButtonClick)
            builder.setNegativeButton(R.string.notification_ignore) {
                dismissDynamicMessageDialog(message)
            }
            // Cancelling runs the same handling as the Ignore button. The flag passed here is
            // false for obstructive messages.
            builder.setCancelable({
                dismissDynamicMessageDialog(message)
            }, !message.isObstructive)
            builder.show()
            return true
        }
        return false
    }

    /**
     * Uses the same enable and non-blank checks as the deprecated OS message, but with no SDK test
     * and no once-only test, so an enabled global message shows on every call.
     */
    private fun displayGlobalMessage(message: AppConfig.MessageBody): Boolean {
        val messageTitle = message.messageTitle
        val messageContent = message.messageContent
        if (message.enabled && !messageTitle.isNullOrBlank() && !messageContent.isNullOrBlank()) {
            dialogCounter.incrementAndGet()
            val builder = CustomDialogBuilder(activity)
            builder.setTitle(messageTitle)
            builder.setMessage(messageContent)
            builder.setPositiveButton(R.string.button_dismiss, onClick = {
                dismissDynamicMessageDialog(message)
            })
            builder.setCancelable({
                dismissDynamicMessageDialog(message)
            }, !message.isObstructive)
            builder.show()
            return true
        }
        return false
    }

    /**
     * Obstructive messages finish the activity without touching the counter. Otherwise the count
     * drops by one and the listener fires at zero. With two dialogs open, the first dismissal
     * leaves 1 and the second reaches 0 and fires the listener.
     */
    private fun dismissDynamicMessageDialog(message: AppConfig.MessageBody) {
        if (message.isObstructive) {
            activity.finish()
        } else if (dialogCounter.decrementAndGet() <= 0) {
            processListener.onAppConfigProcessFinish()
        }
    }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo) {
        Timber.d("Requesting update from playstore")
        // The IMMEDIATE type asks Play for its blocking full-screen update. The outcome reaches
        // the activity under REQUEST_CODE_PLAY_STORE_UPDATE.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
            REQUEST_CODE_PLAY_STORE_UPDATE
        )
    }

    private fun showAppUpdate(message: String, link: String, linkText: String?) {
        // The update info query is asynchronous, so process returns before this branch decides
        // anything. A failed query falls back to the plain store link dialog.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            handleAppUpdateInfo(message, link, linkText, appUpdateInfo)
        }.addOnFailureListener {
            Timber.w("Failed to get update from playstore", it)
            DialogUtil.showLinkDialog(activity, message, link, linkText)
        }
    }

    /**
     * Within this method only the NOT_AVAILABLE branch calls the listener; the update flow and the
     * link dialog do not. States such as UNKNOWN, or an available update for which IMMEDIATE is
     * not allowed, land on the link dialog.
     */
    fun handleAppUpdateInfo(message: String, link: String, linkText: String?, appUpdateInfo: AppUpdateInfo) {
            when {
                // Request an update when one is available and allowed.
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) -> {
                    requestUpdate(appUpdateInfo)
                }
                // Otherwise fall back to the store link dialog.
                appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                    DialogUtil.showLinkDialog(activity, message, link, linkText)
                }
                // No update available.
                else -> {
                    processListener.onAppConfigProcessFinish()
                }
            }

    }

    /**
     * Runs on every resume because init registered this observer. Update states other than the
     * developer-triggered one are ignored here.
     */
    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // If an in-app update is already running, resume the update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                requestUpdate(appUpdateInfo)
            }
        }
    }

    fun onResult(requestCode: Int, resultCode: Int) {
        // Finishing and then starting the activity's own intent recreates it after the user
        // returns from the settings screen.
        if (requestCode == SYS_UPDATE_OS_REQUEST) {
            activity.finish()
            activity.startActivity(activity.intent)
        }
        if (requestCode == REQUEST_CODE_PLAY_STORE_UPDATE) {
            // RESULT_OK only logs and lets the activity stay. Cancel or failure finishes it, and
            // any other result code is ignored.
            when (resultCode) {
                AppCompatActivity.RESULT_OK ->
                    //UPDATE SUCCESS
                    Timber.d("UPDATE_ACCEPTED")
                AppCompatActivity.RESULT_CANCELED -> {
                    //UPDATE CANCEL
                    Timber.d("UPDATE_CANCELED")
                    activity.finish()
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    //UPDATE FAILED
                    Timber.d("UPDATE_FAILED")
                    activity.finish()
                }
            }
        }
    }

    /**
     * Order matters here. Settings are applied before any dialog, and a version warning suppresses
     * both messages. The deprecated OS message is tried before the global one, so both can be open
     * at once.
     */
    fun process(config: AppConfig) {
        logger.setCustomKey("appconfig.start", "process appconfig")

        val version = config.getVersion()


        // Load cache setting from config
        cachedResponseSharePreference.isEnabled = config.hasFeature("response_cache")
        appConfigManager.createNotificationChannels()


        logger.setCustomKey("appconfig.finish", "finish init push channel in appconfig")

        // init push token
        pushNotificationManager.validateToken(config.pushToken)

        val appVersionCode = appUtil.getAppVersionCode()

        // Trigger check if version not found
        Timber.d("App Version is $appVersionCode")
        // finish() only schedules the close, so the method goes on to run the version and message
        // checks.
        if (appVersionCode == 0) {
            Timber.e("App version not found, exiting app")
            activity.finish()
        }

        var isVersionUpdateRequired = false
        var isGlobalMessageDisplayed = false
        var isDeprecatedOSMessageDisplayed = false

        // When a warning is shown the listener is not called here; only the no-update branch of
        // handleAppUpdateInfo can call it. A missing msg or link becomes an empty string.
        if (version != null && version.isWarningRequired(appVersionCode)) {
            isVersionUpdateRequired = true
            if (config.hasFeature("in_app_update")) {
                showAppUpdate(version.msg ?: "", version.link ?: "", version.linkText)
            } else {
                DialogUtil.showLinkDialog(activity, version.msg ?: "", version.link ?: "", version.linkText)
            }
        }

        if (!isVersionUpdateRequired) {
            val deprecatedOSMessage = config.getMessage("deprecatedOS")
            isDeprecatedOSMessageDisplayed = deprecatedOSMessage?.run { displayDeprecatedOSMessage(this) } ?: false

            val globalMessage = config.getMessage("global")
            isGlobalMessageDisplayed = globalMessage?.run { displayGlobalMessage(this) } ?: false

            // When no dialog is shown, no dismissal will ever reach the counter, so the listener
            // has to be called directly here.
            if (!isDeprecatedOSMessageDisplayed && !isGlobalMessageDisplayed) {
                processListener.onAppConfigProcessFinish()
            }
        }
    }
}
