/*
 * Handles a fetched AppConfig for one activity at launch. It applies the response-cache flag and
 * sets up push channels and the push token, then either shows deprecated-OS and global message
 * dialogs or takes an upgrade path. The message dialogs share pendingMessageCount, and
 * processListener.onProcessFinished runs when no dialog was shown or when the last non-obstructive
 * one is dismissed; dismissing an obstructive one finishes the activity instead. On the upgrade
 * path, Play's update info decides between the in-app update call, a force-upgrade dialog or
 * notifying the listener, and onResume re-checks for an update already in progress.
 */
package au.com.zenroto.android.feature.base

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.push.service.PushNotificationManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber
import toothpick.Toothpick
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class AppConfigLaunchHelper(
    private val activity: AppCompatActivity,
    private val processListener: AppConfigProcessListener
) : DefaultLifecycleObserver {

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var logger: ILogger

    /**
     * Number of message dialogs still open. Both the deprecated-OS and global dialogs can be up at
     * once, so each one adds one when shown and each non-obstructive dismissal takes one away.
     */
    private val pendingMessageCount = AtomicInteger(0)

    init {
        // Injection must come first, because addObserver replays lifecycle events up to the
        // activity's current state at once, and onResume may then use appUpdateManager straight
        // away.
        Toothpick.inject(this@AppConfigLaunchHelper, Toothpick.openScopes("rootscope", "appscope"))
        activity.lifecycle.addObserver(this@AppConfigLaunchHelper)
    }

    fun processAppConfig(config: AppConfig) {
        logger.setCustomKey("appconfig.start", "process appconfig")
        val versionData = config.version
        // The response cache is switched on or off on every run to match the response_cache
        // feature flag.
        cachedResponseSharePreference.isCachingEnabled =
            config.hasFeature("response_cache")
        // Setup push notification channels
        appConfigManager.createNotificationChannels()
        logger.setCustomKey("appconfig.finish", "finish init push channel in appconfig")
        pushNotificationManager.validateToken(config.pushToken)

        val appVersionCode = appUtil.getAppVersionCode()
        Timber.d("App Version is $appVersionCode")
        if (appVersionCode == 0) {
            Timber.e("App version not found, exiting app")
            activity.finish()
        }

        // Check if version needs upgrade
        if (versionData == null || !versionData.isWarningRequired(appVersionCode)) {
            /* Show any other messages */
            var osDeprecationShown = false
            // Reaching this branch means no upgrade warning applies, either because there is no
            // version data or because this version code does not need one.
            var globalMessageShown = false

            // The message needs to be enabled, with a title and content, and the device SDK must
            // be at or below deprecatedOsVersion. For example, a non-obstructive message on a
            // first launch sees marker 0 and is shown; the next launch sees the marker and skips
            // it, while an obstructive message ignores the marker.
            config.getMessage("deprecatedOS")?.apply message@{
                // A non-obstructive message is shown only until the stored marker reaches 460
                if (enabled && !messageTitle.isNullOrBlank() && !messageContent.isNullOrBlank() &&
                    deprecatedOsVersion >= Build.VERSION.SDK_INT &&
                    (isObstructive || appPreferences.sharedPreferences.getInt("OS_DEPRECATED_NOTIFICATION_DISPLAYED", 0) < 460)
                ) {
                    osDeprecationShown = true
                    pendingMessageCount.incrementAndGet()
                    // The marker is written as the dialog is shown, not when it is dismissed, so
                    // the message is suppressed on later launches even if the user never answers
                    // it.
                    appPreferences.sharedPreferences.edit().putInt("OS_DEPRECATED_NOTIFICATION_DISPLAYED", 460).apply()

                    val dialogBuilder = CustomDialogBuilder(activity).apply {
                        setTitle(messageTitle)
                        setMessage(messageContent)
                        positiveButtonRes(R.string.goto_settings) { _ ->
                            val settingsIntent =
                                Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS).takeIf {
                                    // Falls back to the general settings screen when no activity
                                    // on the device handles the system-update settings action.
                                    activity.packageManager
                                        .queryIntentActivities(it, 0).isNotEmpty()
                                } ?: Intent(Settings.ACTION_SETTINGS)
                            // This button does not call onMessageDismissed, so it neither lowers
                            // the counter nor finishes the activity.
                            activity.startActivityForResult(settingsIntent, 1234)
                        }
                        setNegativeButtonRes(R.string.not_now) {
                            onMessageDismissed(this@message)
                        }
                        // Only non-obstructive dialogs can be cancelled, and cancelling goes
                        // through the same dismissal handling as the negative button.
                        setCancelable(!isObstructive) { onMessageDismissed(this@message) }
                    }
                    dialogBuilder.show()
                }
            }

            // Unlike the deprecated-OS message, this one has no SDK check and no stored marker, so
            // it shows on every run while enabled.
            config.getMessage("global")?.apply message@{
                if (enabled && !messageTitle.isNullOrBlank() && !messageContent.isNullOrBlank()) {
                    globalMessageShown = true
                    pendingMessageCount.incrementAndGet()

                    CustomDialogBuilder(activity).apply {
                        setTitle(messageTitle)
                        setMessage(messageContent)
                        positiveButtonRes(R.string.got_it) {
                            onMessageDismissed(this@message)
                        }
                        setCancelable(!isObstructive) { onMessageDismissed(this@message) }
                    }.show()
                }
            }

            // If neither dialog was shown, nothing will ever call onMessageDismissed, so the
            // listener has to be notified here.
            if (!osDeprecationShown && !globalMessageShown) {
                processListener.onProcessFinished()
            }
        } else {
            // The in_app_update feature flag picks Play's update flow; without it the user goes
            // straight to the force-upgrade dialog.
            val isUpdateFoundPlayStore = config.hasFeature("in_app_update")
            if (isUpdateFoundPlayStore) {
                val updateMessage = versionData.msg ?: ""
                val updateUrl = versionData.link ?: ""
                val updateUrlLabel = versionData.linkText
                appUpdateManager.appUpdateInfo.apply {
                    // There are three outcomes: an available update whose type is allowed goes to
                    // appUpdateManager.a; any other state except "not available" shows the
                    // force-upgrade dialog; and "not available" lets launch continue.
                    addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.c())
                        ) {
                            Timber.d("Requesting update from playstore")
                            appUpdateManager.a(appUpdateInfo, activity)
                        } else if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                            DialogUtil.showForceUpgradeDialog(
                                activity,
                                updateMessage,
                                updateUrl,
                                updateUrlLabel
                            )
                        }  else {
                            // Play offers no update even though the config asked for a warning, so
                            // launch goes on as normal.
                            processListener.onProcessFinished()
                        }
                    }
                    // If Play's update info can't be fetched, the user still gets the
                    // force-upgrade dialog, using the config's message and link.
                    addOnFailureListener {
                        DialogUtil.showForceUpgradeDialog(
                            activity,
                            updateMessage,
                            updateUrl,
                            updateUrlLabel
                        )
                    }
                }
            } else {
                // On this path the listener is never notified, so launch does not continue past
                // the force-upgrade dialog.
                val updateMessage = versionData.msg ?: ""
                val updateUrl = versionData.link ?: ""
                /* Force upgrade user to latest app-version */
                DialogUtil.showForceUpgradeDialog(
                    activity,
                    updateMessage,
                    updateUrl,
                    versionData.linkText
                )
            }
        }
    }

    /**
     * For example, two non-obstructive dialogs take the count to 2; the first dismissal leaves 1
     * and the second leaves 0, which notifies the listener. Any obstructive dismissal finishes the
     * activity, whatever the count.
     */
    private fun onMessageDismissed(message: AppConfig.MessageBody) {
        val messageObstructive = message.isObstructive

        if (messageObstructive) {
            activity.finish()
        } else {
            if (pendingMessageCount.decrementAndGet() <= 0) {
                processListener.onProcessFinished()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Whenever the activity resumes, an update that Play reports as a developer-triggered
        // update in progress is passed back to appUpdateManager.a, the same call used in
        // processAppConfig.
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Timber.d("Requesting update from playstore")
                    appUpdateManager.a(appUpdateInfo, activity)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Tells the host that config processing has finished and launch can go on.
     */
    interface AppConfigProcessListener {
        fun onProcessFinished()
    }

}
