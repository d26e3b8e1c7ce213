/*
 * Loads onboarding info for the dispatch screen within a two-second limit and puts the result into
 * injected state live data. If the limit is reached, the timeout becomes an error state in that
 * live data. All three collaborators are field-injected, so injection must happen before
 * getOnboardingInfoAndSmartMessage runs. Whatever the outcome, the async work manager is marked
 * complete afterwards.
 */
package au.com.zenroto.android.feature.postlogin

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.postlogin.service.AsyncWorkManager
import au.com.zenroto.android.feature.postlogin.service.ConsumerDispatchManager

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import javax.inject.Inject

class DispatchActivityViewModel : BaseViewModel() {

    @Inject
    lateinit var asyncWorkManager: AsyncWorkManager

    @Inject
    lateinit var onBoardingData: StateLiveData<Array<OnBoardingFacade>>

    @Inject
    lateinit var consumerDispatchManager: ConsumerDispatchManager

    /**
     * Errors other than the timeout propagate to the caller, but only after completion has been
     * signalled.
     */
    suspend fun getOnboardingInfoAndSmartMessage() {
        try {
            // give up on the onboarding data after 2 seconds
            withTimeout(2000) {
                // The load runs in the timeout block's scope, so cancellation at 2000 ms reaches
                // it.
                onBoardingData.load(this) {
                    consumerDispatchManager.getOnBoardingInfo()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // The timeout is recorded as an error state instead of being rethrown, so callers
            // never see it.
            onBoardingData.postError(e)
        } finally {
            // Runs on success, on timeout and on any other failure, so the work manager always
            // learns that the work ended.
            asyncWorkManager.complete()
        }
    }
}
