/*
 * Gathers post-login onboarding data, namely the address book, consumer details and smart
 * messages, and wraps each result in an OnBoardingFacade tagged "addressbook" or "consumer". Each
 * public call runs inside supervisorScope, and every fetch catches its own failure, so one failed
 * fetch gives null or an empty list instead of failing the whole call.
 * getOnboardingInfoAndSmartMessage uses a stored first-launch value to decide whether the address
 * book is due again, then refreshes the shared SmartMessageManager.cachedMessages. All injected
 * fields must be set before either public method is called.
 */
package au.com.zenroto.android.feature.postlogin.data

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.geofence.data.GeoFenceManager
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

open class ConsumerDispatchManager {

    @Inject
    lateinit var smartMessageManager: SmartMessageManager

    @Inject
    lateinit var onboardingManager: OnboardingManager

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager

    /**
     * Starts the fetch with async and awaits it straight away, so it runs in order rather than
     * alongside other work. Any thrown error surfaces at await, is caught, and gives null.
     */
    private suspend fun CoroutineScope.getAddressBook(processCache: Boolean): ConsumerAddressBook? {
        var addressBook: ConsumerAddressBook? = null

        try {
            val getAddressBook = async {
                addressBookManager.getAddressesUnfiltered(processCache)
            }

            addressBook = getAddressBook.await()
        } catch (error: Throwable) {
            // a failed fetch leaves the address book null
        }

        return addressBook
    }

    private suspend fun CoroutineScope.getConsumerDetails(processCache: Boolean): ConsumerDetails? {
        var consumerDetails: ConsumerDetails? = null

        try {
            val getConsumerDetails = async {
                consumerDetailsManager.getConsumerDetails(processCache)
            }

            consumerDetails = getConsumerDetails.await()
        } catch (error: Throwable) {
            // a failed fetch leaves the consumer details null
        }

        return consumerDetails
    }

    /**
     * Writes to a field on SmartMessageManager's companion, so every reader of cachedMessages sees
     * the latest result, or an empty list after a failure.
     */
    private suspend fun CoroutineScope.getAndProcessSmartMessages() {
        // falls back to an empty list when the fetch fails
        SmartMessageManager.cachedMessages = try {
            val getSmartMessagesDeferred = async {
                smartMessageManager.getSmartMessage(1)
            }

            getSmartMessagesDeferred.await()
        } catch (error: Throwable) {
            ArrayList()
        }
    }

    private suspend fun addAddressBookFacade(scope: CoroutineScope, onBoardingFacades: ArrayList<OnBoardingFacade>) {

        val addressBook = scope.getAddressBook(false)

        addressBook?.run {
            onBoardingFacades.add(OnBoardingFacade("addressbook", this))
        }

    }

    suspend fun getOnboardingInfoAndSmartMessage() = supervisorScope {

        val onBoardingFacades = ArrayList<OnBoardingFacade>()
        // Only the first entry among all stored screen-logic preferences is read, and its value is
        // taken as the first-launch time in milliseconds.
        val entrySet = onboardingManager.screenLogicPrefs.sharedPreferences().all.entries
        var addAddressBook = true

        // A missing or 0L value keeps addAddressBook true. A non-zero Long shows it again only
        // once the configured day count has passed; for example, a launch 10 days ago with 7
        // configured days adds it, and with 14 it does not. A non-zero value that is not a Long
        // never adds it.
        entrySet.firstOrNull()?.value?.let {
            val firstLaunch = it
            if (firstLaunch != 0L) {
                addAddressBook = false
                if (firstLaunch is Long) {
                    val now = Date()
                    val firstLaunchDate = Date(firstLaunch)
                    val dataCheckDuration = onboardingManager.appConfigManager.getConfig()?.getDataCaptureDaysToShowAgain()
                            ?: 0
                    addAddressBook = DateUtil.addDays(firstLaunchDate, dataCheckDuration).before(now)
                }
            }
        }

        if (addAddressBook)
            addAddressBookFacade(this, onBoardingFacades)

        // Runs after the address book step and adds nothing to the returned array.
        getAndProcessSmartMessages()

        return@supervisorScope onBoardingFacades.toTypedArray()
    }


    suspend fun getConsumerProfileAndAddressBook() = supervisorScope {
        val onBoardingFacades = ArrayList<OnBoardingFacade>()

        // Both fetches pass true for processCache. Consumer details are fetched before the address
        // book, but the result still lists the address book first.
        val consumerDetails = getConsumerDetails(true)
        val addressBook = getAddressBook(true)

        addressBook?.run {
            onBoardingFacades.add(OnBoardingFacade("addressbook", this))
        }

        consumerDetails?.run {
            onBoardingFacades.add(OnBoardingFacade("consumer", this))
        }

        return@supervisorScope onBoardingFacades.toTypedArray()
    }

}
