/*
 * Schedules a single, network-constrained run of OnboardingWorker after a delay taken from the app
 * config. shouldRun reads that delay and the login state. start enqueues the run under a fixed
 * unique name with KEEP, so any job already queued under that name stays. cancel removes the job
 * by the same name.
 */
package au.com.zenroto.android.feature.postlogin.worker

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class OnboardingWorkScheduler : AsyncWorkScheduler {
    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Read once on first access and cached; a missing config or value gives 0, which makes
     * shouldRun return false.
     */
    private val delay: Long by lazy {
        appConfigManager.getConfig()?.dataCaptureOfflineJobDelay?.toLong() ?: 0
    }

    override fun cancel() {
        Timber.d("Cancelling onboarding worker")
        // This name has to match the one used in start, or the cancel finds nothing.
        workManager.cancelUniqueWork("ONBOARDING_WORKER_ONCE_OFF_JOB")
    }

    override fun shouldRun(): Boolean {
        Timber.d("scheduling delay %d seconds", delay)
        return credentialStore.isLoggedIn && delay != 0L
    }

    override fun start() {
        Timber.d("Scheduling onboarding worker")
        val constraint =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // One-time request
        val request = OneTimeWorkRequest.Builder(OnboardingWorker::class.java)
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .setConstraints(constraint)
            .build()


        workManager.enqueueUniqueWork(
            "ONBOARDING_WORKER_ONCE_OFF_JOB",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    override fun isLoggedInOnly(): Boolean = true
}
