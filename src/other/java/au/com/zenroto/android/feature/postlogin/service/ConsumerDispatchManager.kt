/*
 * Gathers a consumer's profile, address book and smart messages after login, wrapping each
 * non-null result in an OnBoardingFacade tagged "consumer" or "addressbook". Both entry points run
 * inside a supervisorScope. Each fetch is an async block awaited straight away, so fetches run one
 * after another, and a failed fetch becomes null or an empty list rather than failing the whole
 * call. getOnboardingInfoAndSmartMessage picks which facades to include from feature config and
 * stored reminder timing, and also overwrites the shared SmartMessageManager.cachedMessages. The
 * injected managers must be set before either entry point is called.
 */
package au.com.zenroto.android.feature.postlogin.service

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class ConsumerDispatchManager {

    @Inject
    lateinit var addressBookManager: AddressBookManager

    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    @Inject
    lateinit var onboardingManager: OnboardingManager

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager

    @Inject
    lateinit var geoFenceManager: GeoFenceManager

    @Inject
    lateinit var smartMessageManager: SmartMessageManager

    /**
     * Entrypoint for retrieving onboarding information
     * Runs a [supervisorScope] so that a failed job in one async doesn't fail the others
     */
    suspend fun getOnboardingInfoAndSmartMessage() = supervisorScope{
        val facadeList = arrayListOf<OnBoardingFacade>()

        // The profile facade is only fetched and added while the "auth0" feature is off.
        if (!localAppConfigManager.isFeatureEnabled("auth0")) {
            addConsumerProfileFacade(this, facadeList)
        }

        val addressBookCaptureDate = onboardingManager.getLastAddressBookCaptureTime()
        val currentDate = Date()
        val daysBetweenShowReminders = onboardingManager.getDaysToShowAddressBookCaptureAgain()

        // A stored time of 0 or null counts as never captured, so the prompt is shown. Otherwise
        // it is shown only when DateUtil.addDays applied to the capture date with
        // daysBetweenShowReminders gives a date before now.
        val shouldAskAddressBookCaptureAgain = addressBookCaptureDate == 0L || addressBookCaptureDate == null ||
            (addressBookCaptureDate is Long && DateUtil.addDays(Date(addressBookCaptureDate), daysBetweenShowReminders).before(currentDate))

        if (shouldAskAddressBookCaptureAgain) {
            addAddressBookFacade(this, facadeList)
        }

        /**
         * Using [getAndProcessSmartMessages] will assign the retrieved messages to [SmartMessageManager.cachedMessages]
         */
        getAndProcessSmartMessages(this)

        // Facades come out in insertion order, so "consumer" comes before "addressbook" when both
        // are present.
        facadeList.toTypedArray()
    }

    /***
     * Entrypoint for retrieving both consumer details and the address book
     */
    suspend fun getConsumerProfileAndAddressBook() = supervisorScope {
        val facadeList = arrayListOf<OnBoardingFacade>()

        // The profile is awaited before the address book starts, since each helper awaits its own
        // async.
        val consumerProfile = getConsumerProfile(this)
        val addressBook = getAddressBook(this)

        // Here "addressbook" is added first, the opposite order to
        // getOnboardingInfoAndSmartMessage.
        addressBook?.let {
            facadeList.add(OnBoardingFacade("addressbook", it))
        }

        consumerProfile?.let {
            facadeList.add(OnBoardingFacade("consumer", it))
        }

        facadeList.toTypedArray()
    }

    /**
     * Any Throwable from the fetch is caught and turned into null, so callers only see absence.
     */
    suspend fun getAddressBook(coroutineScope: CoroutineScope): ConsumerAddressBook? = try {
        coroutineScope.async { addressBookManager.getAddressesUnfiltered() }.await()
    } catch (e: Throwable) {
        null
    }

    suspend fun getConsumerProfile(coroutineScope: CoroutineScope): ConsumerDetails? = try {
        coroutineScope.async { consumerDetailsManager.getConsumerDetails() }.await()
    } catch (e: Throwable) {
        null
    }

    private suspend fun addConsumerProfileFacade(scope: CoroutineScope, list: ArrayList<OnBoardingFacade>) {
        getConsumerProfile(scope)?.let { consumerDetails ->
            list.add(OnBoardingFacade("consumer", consumerDetails))
        }
    }

    private suspend fun addAddressBookFacade(scope: CoroutineScope, list: ArrayList<OnBoardingFacade>) {
        getAddressBook(scope)?.let { addressBook ->
            list.add(OnBoardingFacade("addressbook", addressBook))
        }
    }

    private suspend fun getAndProcessSmartMessages(scope: CoroutineScope) {
        // The cache is replaced on every call. A failed fetch sets it to an empty list rather than
        // keeping earlier messages.
        SmartMessageManager.cachedMessages = try {
            scope.async { smartMessageManager.getSmartMessages(1) }.await()
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
