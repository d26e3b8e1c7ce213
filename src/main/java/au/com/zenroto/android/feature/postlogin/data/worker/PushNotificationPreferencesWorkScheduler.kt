/*
 * Schedules one immediate, network-bound run of PushNotificationPreferencesWorker under a fixed
 * unique name, gated by shouldRun. shouldRun combines a stored done-flag, login state, a customer
 * number, the system notification setting and a remote feature switch; the worker sets that same
 * preference key once it finishes.
 */
package au.com.zenroto.android.feature.postlogin.data.worker

import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler

import javax.inject.Inject

import timber.log.Timber

class PushNotificationPreferencesWorkScheduler : AsyncWorkScheduler {

    companion object {
        private const val ONCE_OFF_JOB_ID = "PUSH_NOTIFICATION_PREFERENCES_WORKER_ONCE_OFF_JOB"
    }

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    override fun start() {
        Timber.i("Scheduling PUSH NOTIFICATION PREFERENCES worker")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val onceOffRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<PushNotificationPreferencesWorker>().setConstraints(constraints)
                .build()

        // With KEEP, a start while earlier work of this name is still pending or running is
        // ignored.
        workManager.enqueueUniqueWork(ONCE_OFF_JOB_ID, ExistingWorkPolicy.KEEP, onceOffRequest)
    }

    override fun cancel() {
        Timber.i("Cancelling PUSH NOTIFICATION PREFERENCES worker")
        workManager.cancelUniqueWork(ONCE_OFF_JOB_ID)
    }

    override fun shouldRun(): Boolean {
        // Conditions short-circuit left to right, so later ones are skipped once one fails, and a
        // missing flag reads as false, meaning not yet done. Example: logged in with a customer
        // number but notifications turned off in system settings gives false, and the feature
        // switch is never queried.
        val shouldReturn = !appPreferences.sharedPreferences.getBoolean("PUSH_NOTIFICATION_PREFERENCE", false) &&
                credentialStore.isLoggedIn() &&
                !credentialStore.getCustNr().isNullOrBlank() &&
                notificationManagerCompat.areNotificationsEnabled() &&
                appConfigManager.hasFeature("push_notification_prefs")
        Timber.i("PUSH NOTIFICATION PREFERENCES should run: $shouldReturn")
        return shouldReturn
    }

    override fun isLoggedInOnly(): Boolean = true
}
