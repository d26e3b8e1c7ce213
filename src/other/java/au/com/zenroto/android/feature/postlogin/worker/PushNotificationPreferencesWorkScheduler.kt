/*
 * Decides whether to queue a one-time, network-constrained run of
 * PushNotificationPreferencesWorker, and enqueues or cancels it under a fixed unique name.
 * shouldRun combines a stored preference, login state, the access token, the app's notification
 * permission and a feature flag. start enqueues with KEEP, so a job already queued under that name
 * stays, and cancel removes it by the same name.
 */
package au.com.zenroto.android.feature.postlogin.worker

import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import javax.inject.Inject
import timber.log.Timber

class PushNotificationPreferencesWorkScheduler : AsyncWorkScheduler {
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var workManager: WorkManager

    override fun cancel() {
        Timber.d("Cancelling PUSH NOTIFICATION PREFERENCES worker")
        workManager.cancelUniqueWork("PUSH_NOTIFICATION_PREFERENCES_WORKER_ONCE_OFF_JOB")
    }

    override fun shouldRun(): Boolean {
        // All five must hold: the stored flag false or absent, the user logged in, a non-blank
        // access token, notifications enabled for the app and the feature flag on. The && chain
        // stops at the first false, so a stored true skips every later check.
        val enabled =
            !appPreferences.preferences.getBoolean("PUSH_NOTIFICATION_PREFERENCE", false) &&
                    credentialStore.isLoggedIn &&
                    credentialStore.accessToken?.isNotBlank() == true &&
                    notificationManagerCompat.areNotificationsEnabled() &&
                    appConfigManager.isFeatureEnabled("push_notification_prefs")
        Timber.d("PUSH NOTIFICATION PREFERENCES should run: %s", enabled)
        return enabled
    }

    override fun start() {
        Timber.d("Scheduling PUSH NOTIFICATION PREFERENCES worker")
        val constraint =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // One-time request
        val request = OneTimeWorkRequest.Builder(PushNotificationPreferencesWorker::class.java)
            .setConstraints(constraint)
            .build()

        workManager.enqueueUniqueWork(
            "PUSH_NOTIFICATION_PREFERENCES_WORKER_ONCE_OFF_JOB",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    /**
     * Returning true makes AsyncWorkManager cancel this job on logout.
     */
    override fun isLoggedInOnly(): Boolean = true
}
