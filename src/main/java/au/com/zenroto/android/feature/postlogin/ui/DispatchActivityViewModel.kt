/*
 * Loads onboarding info and the smart message into an injected state holder, with the load capped
 * at two seconds. It then starts eligible background work whatever the outcome. All three
 * dependencies are field-injected, so they must be set before the method is called.
 */
package au.com.zenroto.android.feature.postlogin.ui

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.postlogin.data.AsyncWorkManager
import au.com.zenroto.android.feature.postlogin.data.ConsumerDispatchManager
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import javax.inject.Inject

class DispatchActivityViewModel() : BaseViewModel() {

    @Inject
    lateinit var asyncWorkManager: AsyncWorkManager

    @Inject
    lateinit var consumerDispatchManager: ConsumerDispatchManager

    @Inject
    lateinit var onBoardingData: StateLiveData<Array<OnBoardingFacade>>


    fun getOnboardingInfoAndSmartMessage() {
        viewModelScope.launch {
            try {
                // The limit is 2000 milliseconds. On expiry the block is cancelled, and the
                // timeout is reported through onBoardingData instead of escaping the coroutine.
                withTimeout(2000) {
                    onBoardingData.loadWith(this) {
                        consumerDispatchManager.getOnboardingInfoAndSmartMessage()
                    }
                }
            } catch (e: TimeoutCancellationException) {
                onBoardingData.postError(e)
            } finally {
                // This runs after success, after the timeout, and after any other exception, so
                // eligible work starts even when the onboarding load fails.
                asyncWorkManager.startEligibleWork()
            }
        }
    }

}
