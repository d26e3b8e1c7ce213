/*
 * Fetches onboarding facades and smart messages concurrently, waits for both, stores the messages
 * in the shared SmartMessageManager.cachedMessages and returns only the facades.
 */
package au.com.zenroto.android.feature.postlogin.service

import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import javax.inject.Inject

open class OnBoardDispatchManager {

    @Inject
    lateinit var facadeManager: OnBoardingFacadeManager

    @Inject
    lateinit var geoFenceManager: GeoFenceManager
    @Inject
    lateinit var smartMessageManager: SmartMessageManager

    suspend fun getOnboardingInfoAndSmartMessage(): Array<OnBoardingFacade> {
        // supervisorScope keeps one failed child from cancelling its sibling or the scope, so each
        // await below can catch its own failure.
        return supervisorScope {
            val deferredOnBoardFacade=async {
                facadeManager.getOnBoardingInfo()
            }
            val deferredSmartMsg = async {
                smartMessageManager.getSmartMessages(1)
            }

            val onboardingFacades: Array<OnBoardingFacade> =
                try {
                    deferredOnBoardFacade.await()
                } catch (e: Throwable) {
                    // A failed facade fetch still yields a one-element array whose only entry
                    // carries the error, so callers receive the failure as data rather than as an
                    // exception.
                    var onBoardingFacadeException = OnBoardingFacade()
                    onBoardingFacadeException.setError(e)
                    arrayOf(onBoardingFacadeException)
                }

            val smartMessageList =
                try {
                    deferredSmartMsg.await()
                } catch (e: Throwable) {
                    // A smart message failure is swallowed, and the shared cache is then
                    // overwritten with an empty list.
                    mutableListOf()
                }
            SmartMessageManager.cachedMessages = smartMessageList

            onboardingFacades
        }
    }
}
