/*
 * Schedules one delayed, network-bound run of OnboardingWorker under a fixed unique name, which
 * cancel also uses; shouldRun requires a login and a non-zero delay.
 */
package au.com.zenroto.android.feature.postlogin.data.worker

import app.deferred.DeferredCall
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class OnboardingWorkScheduler : AsyncWorkScheduler {

    companion object {
        private const val ONCE_OFF_JOB_ID = "ONBOARDING_WORKER_ONCE_OFF_JOB"
    }

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    /**
     * Resolved on first read and then cached, so the delay logged in shouldRun and the delay
     * passed to setInitialDelay in start are the same number.
     */
    private val delaySeconds: Long by lazy(DeferredCall(this, 6)) as Lazy<Long>

    override fun start() {
        Timber.i("Scheduling onboarding worker")

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val onceOffRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<OnboardingWorker>().setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()

        // KEEP leaves any pending or running work of this name untouched and drops the new
        // request, so a second start does not restart the delay timer.
        workManager.enqueueUniqueWork(ONCE_OFF_JOB_ID, ExistingWorkPolicy.KEEP, onceOffRequest)
    }

    override fun cancel() {
        Timber.i("Cancelling onboarding worker")
        workManager.cancelUniqueWork(ONCE_OFF_JOB_ID)
    }

    /**
     * The also block only logs, but reading delaySeconds there resolves the lazy value even for a
     * logged-out user; a delay of 0 makes this return false, so zero means the work should not be
     * scheduled, not that it should run at once.
     */
    override fun shouldRun(): Boolean = true.also {
        Timber.i("scheduling delay %d seconds", delaySeconds)
    } && credentialStore.isLoggedIn() && delaySeconds != 0L

    override fun isLoggedInOnly(): Boolean = true
}
