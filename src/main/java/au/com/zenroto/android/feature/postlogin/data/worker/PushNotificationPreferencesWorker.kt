/*
 * Sends the user's push notification preferences to the server once and records completion
 * locally. doWork calls the service with the value from getApcn, then finishSuccessfully logs an
 * analytics state when a normal response came back and always sets the
 * PUSH_NOTIFICATION_PREFERENCE flag; a NoContentException also counts as done, while other
 * exceptions fail the work without setting the flag.
 */
package au.com.zenroto.android.feature.postlogin.data.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import timber.log.Timber

import toothpick.Toothpick

class PushNotificationPreferencesWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var notificationPreferencesManager: NotificationPreferencesManager

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var appPreferences: AppPreferences

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override suspend fun doWork(): Result {
        return try {
            // The added Job() makes the request's coroutine a child of that new Job instead of the
            // worker's, so cancelling the worker does not cancel it through parent-child
            // propagation.
            withContext(ioDispatcher + Job()) {
                notificationPreferencesManager.service.applyPushNotificationPreferences(notificationPreferencesManager.getApcn())
            }
            Timber.i("PushNotificationPreferencesWorker 201 received log analytics")
            finishSuccessfully(true)
        } catch (e: Exception) {
            // NoContentException is treated as success without the SMS opt-out event; every other
            // exception leaves the flag unset, so the scheduler's flag check still passes for a
            // later attempt.
            if (e is NoContentException) {
                Timber.i("PushNotificationPreferencesWorker no content")
                finishSuccessfully(false)
            } else {
                Timber.d("PushNotificationPreferencesWorker failed", e)
                Result.Failure()
            }
        }
    }

    /**
     * Called with true only from the normal response path, and with false for the no-content case.
     */
    fun finishSuccessfully(trackSmsOptOut: Boolean): Result.Success {
        if (trackSmsOptOut) {
            Timber.i("PushNotificationPreferencesWorker SMS opt out log analytics")
            analyticsManager.trackState(R.string.analytics_state_logged_in_sms_opt_out)
        }
        appPreferences.putFlag("PUSH_NOTIFICATION_PREFERENCE", true)
        Timber.i("PushNotificationPreferencesWorker succeeded")
        return Result.Success()
    }
}
