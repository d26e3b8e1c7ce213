/*
 * Fetches onboarding facades in the background and, when the auth0 feature is enabled, stores a
 * consumer facade's apcn as the credential scope. Its dependencies are field-injected from the
 * rootscope and appscope scopes as the worker is built. The fetch and the loop run on the injected
 * dispatcher.
 */
package au.com.zenroto.android.feature.postlogin.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.postlogin.service.ConsumerDispatchManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import toothpick.Toothpick

class OnboardingWorker(
    context: Context, workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var consumerDispatchManager: ConsumerDispatchManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    init {
        // Injection runs at construction so every field is set before doWork reads it.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    override suspend fun doWork(): Result {
        Timber.d("doWork()")
        try {
            withContext(defaultDispatcher) {
                val result = consumerDispatchManager.fetchOnBoardingFacades()
                for (onBoardingFacade in result) {
                    if (onBoardingFacade.name == "consumer") {
                        if (localAppConfigManager.isFeatureEnabled("auth0")) {
                            // The cast assumes a facade named consumer carries ConsumerDetails;
                            // any other type throws, and the catch turns that into failure.
                            val consumerDetails = onBoardingFacade.data as ConsumerDetails
                            // A null or empty apcn leaves the scope unchanged.
                            if (consumerDetails.apcn?.isNotEmpty() == true) {
                                credentialStore.setScope(consumerDetails.apcn)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the fetch, the cast or setScope ends the run as failure, which
            // WorkManager does not retry.
            Timber.e("OnboardingWorker failed", e)
            return Result.failure()
        }
        return Result.success()
    }
}
