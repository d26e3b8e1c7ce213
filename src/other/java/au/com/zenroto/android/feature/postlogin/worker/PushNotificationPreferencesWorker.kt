/*
 * A WorkManager coroutine worker that applies the user's push notification preferences through
 * NotificationPreferencesManager on the injected IO dispatcher, then turns the outcome into a work
 * result. A normal return and a NoContentException both go through buildResult, which stores the
 * PUSH_NOTIFICATION_PREFERENCE flag in AppPreferences. Only the normal return also tracks an
 * analytics state. Any other exception ends the work with a failure result.
 */
package au.com.zenroto.android.feature.postlogin.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.exception.NoContentException
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.notificationpreference.service.NotificationPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import toothpick.Toothpick

@Suppress("RedundantSuspendModifier")
class PushNotificationPreferencesWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    init {
        // Injection runs in the constructor, so every lateinit field below is set before
        // WorkManager can call doWork.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    @Inject
    lateinit var notificationPreferencesManager: NotificationPreferencesManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    /**
     * Applies the user's push notification preferences and records the outcome.
     */
    override suspend fun doWork(): Result {
        return try {
            // Adding a new Job makes the block's coroutine a child of that parentless Job rather
            // than of the worker's own coroutine, while the dispatcher moves the call off the
            // worker's default context.
            withContext(ioDispatcher + Job()) {
                notificationPreferencesManager.applyPushNotificationPreferences()
            }
            Timber.d("PushNotificationPreferencesWorker 201 received log analytics")
            buildResult(smsOptedOut = true)
        } catch (e: Exception) {
            // A NoContentException still counts as success, but it skips the analytics call.
            when (e) {
                is NoContentException -> {
                    Timber.d("PushNotificationPreferencesWorker no content")
                    buildResult(smsOptedOut = false)
                }
                else -> {
                    Timber.e("PushNotificationPreferencesWorker failed", e)
                    // This returns from doWork directly, bypassing the try expression's value.
                    return Result.failure()
                }
            }
        }
    }

    /**
     * Both branches write the same preference and return Success. The flag only decides whether
     * the SMS opt-out analytics state is tracked.
     */
    fun buildResult(smsOptedOut: Boolean): Result.Success {
        return if (smsOptedOut) {
            Timber.d("PushNotificationPreferencesWorker SMS opt out log analytics")
            analyticsManager.trackState(R.string.analytics_onboarding_sms_opt_out_success)
            appPreferences.putBoolean("PUSH_NOTIFICATION_PREFERENCE", true)
            Timber.d("PushNotificationPreferencesWorker succeeded")
            Result.Success()
        } else {
            appPreferences.putBoolean("PUSH_NOTIFICATION_PREFERENCE", true)
            Timber.d("PushNotificationPreferencesWorker succeeded")
            Result.Success()
        }
    }
}
