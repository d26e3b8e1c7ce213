/*
 * Loads onboarding facades into the injected state LiveData through the dispatch manager under a
 * two-second limit, posting the timeout as an error and signalling the async work manager however
 * the attempt ends.
 */
package au.com.zenroto.android.feature.postlogin

import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.postlogin.service.AsyncWorkManager
import au.com.zenroto.android.feature.postlogin.service.OnBoardDispatchManager
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import javax.inject.Inject

class OnboardingViewModel : BaseViewModel() {

    @Inject
    lateinit var asyncWorkManager: AsyncWorkManager

    @Inject
    lateinit var onBoardingData: StateLiveData<Array<OnBoardingFacade>>

    @Inject
    lateinit var onBoardDispatchManager: OnBoardDispatchManager

    private suspend fun getOnboardingInfoAndSmartMessage() {
        try {
            // The limit is 2000 ms; if the dispatch runs longer, withTimeout cancels the block and
            // throws TimeoutCancellationException.
            withTimeout(2000) {
                onBoardingData.load(this) {
                    onBoardDispatchManager.getOnboardingInfoAndSmartMessage()
                }
            }
        } catch (e: TimeoutCancellationException) {
            onBoardingData.postError(e)

        } finally {
            // Runs after success, timeout or any other exception, so markWorkDone is reached once
            // per call.
            asyncWorkManager.markWorkDone()
        }
    }

}
