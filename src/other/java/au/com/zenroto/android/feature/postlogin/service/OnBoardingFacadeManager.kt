/*
 * Chooses which onboarding services to request, fetches them in one call, and returns the
 * successful ones in a fixed order. The choice rests on a feature flag and a date stored in
 * onboarding preferences. requestOnBoardingInfo joins the chosen names into the header value for
 * the lazily created service.
 */
package au.com.zenroto.android.feature.postlogin.service

import android.annotation.SuppressLint
import android.content.Context
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.authentication.service.IAuthManager
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.postlogin.worker.OnboardingWorkScheduler
import java.util.ArrayList
import java.util.Date
import toothpick.InjectConstructor

@SuppressLint("CheckResult")
@InjectConstructor
open class OnBoardingFacadeManager(

    protected val postAPI: PostAPI,
    protected val appConfigManager: IAppConfigManager,
    private val screenLogicPrefs: ScreenLogicPrefs,
    cssoCredentialStore: CSSOCredentialStore,
    private val authManager: IAuthManager,
    context: Context,
    onboardingWorkScheduler: OnboardingWorkScheduler) {

    /**
     * Built on first request, so constructing the manager does no service setup.
     */
    private val onBoardingFacadeService = lazy {
        postAPI.createService(OnBoardingFacadeService::class.java) as OnBoardingFacadeService
    }

    // Services are ordered as follows:
    // -1. Core terms and conditions, enabled through app config.
    // -2. Customer profile.
    // -3. Customer address book.
    open suspend fun getOnBoardingInfo(): Array<OnBoardingFacade> {
        val requiredServices = ArrayList<String>()

        if (appConfigManager.isFeatureEnabled("global_terms_conditions")) {
            requiredServices.add("productsignup")
        }

        // if within grace period, don't show data capture
        val isInitialGracePeriod = screenLogicPrefs.onboardingPrefs.all.let {
            // Only the first stored preference entry is read, whatever its key; no entries gives
            // 0L.
            val msSinceEpoch = it.entries.firstOrNull()?.value ?: 0L

            // No stored date counts as true, so the profile and address book services are
            // requested.
            if (msSinceEpoch == 0L) {
                true
            } else if (msSinceEpoch is Long) {
                val todayDate = Date()
                val firstOpenDate = Date(msSinceEpoch as Long)

                val days = appConfigManager.getAppConfig()?.dataCaptureDaysToShowAgain ?: 0

                // Example: first open on day 10 with dataCaptureDaysToShowAgain 30 gives day 40,
                // and the result is true only once today is after that. A missing config uses 0
                // days.
                DateUtil.addDays(firstOpenDate, days).before(todayDate)
            } else {
                // A stored value that is not a Long gives false.
                false
            }
        }

        if (isInitialGracePeriod) {
            requiredServices.add("consumer")
            requiredServices.add("addressbook")
        }

        // Failed entries are dropped here, so callers never receive an unsuccessful facade.
        val result = requestOnBoardingInfo(requiredServices)
                .filter { it.isSuccessful }

        val facades = ArrayList<OnBoardingFacade>()

        result.forEach {
            // Any other name leaves order as it arrived, which then decides its sort position.
            when (it.name) {
                "productsignup" ->
                    it.order = 1
                "consumer" -> {
                    it.order = 2
                }
                "addressbook" ->
                    it.order = 3
            }

            facades.add(it)
        }


        // sortedBy is stable, so entries with equal order keep their response order.
        return facades.sortedBy { it.order }.toTypedArray()
    }

    private suspend fun requestOnBoardingInfo(requiredServices: ArrayList<String>)
            : Array<OnBoardingFacade>
    {
        // Returning early skips the network call when nothing is required.
        if (requiredServices.isEmpty())
        {
            return emptyArray()
        }

        val servicesString: String

        val scvBuilder = StringBuffer()

        // A single service is sent bare; with several, each name is followed by a comma, e.g.
        // "consumer,addressbook,".
        if (requiredServices.size == 1)
        {
            scvBuilder.append(requiredServices[0])
        }
        else
        {
            for (service in requiredServices)
            {
                scvBuilder.append(service).append(",")
            }
        }

        servicesString = scvBuilder.toString()

        return  onBoardingFacadeService.value.getOnBoardingInfo(servicesString)
    }
}
