/*
 * Runs a one-off background fetch of the consumer profile and address book, reporting success or
 * failure to WorkManager.
 */
package au.com.zenroto.android.feature.postlogin.data.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.postlogin.data.ConsumerDispatchManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

import toothpick.Toothpick

class OnboardingWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var consumerDispatchManager: ConsumerDispatchManager

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Fills the lateinit fields from the app scopes at construction, before WorkManager can call
     * doWork; reading any of them before this line runs would throw.
     */
    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override suspend fun doWork(): Result {
        Timber.i("doWork()")
        try {
            withContext(defaultDispatcher) {
                consumerDispatchManager.getConsumerProfileAndAddressBook()
            }

            return Result.success()
        } catch (e: Exception) {
            Timber.d("OnboardingWorker failed", e)

            return Result.failure()
        }
    }
}
