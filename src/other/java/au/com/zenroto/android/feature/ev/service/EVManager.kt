/*
 * Decides whether a collection point needs identity step-up. The auth0 feature flag chooses
 * between a coroutine call to SolriRiaService and the older EVService endpoint. The services are
 * built lazily from the injected PostAPI on first access, so api must be injected before then.
 */
package au.com.zenroto.android.feature.ev.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.solriria.service.SolriRiaService
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.ev.model.CheckStepUpStatus
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx3.rxObservable

@Singleton
open class EVManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var localAppConfigManager: ILocalAppConfigManager

    private val evService: EVService by lazy { api.createService(EVService::class.java) }
    val digitalIdService: DigitalIdService by lazy { api.createService(DigitalIdService::class.java) }

    private val solriRiaService: SolriRiaService by lazy { api.createService(SolriRiaService::class.java) }

    suspend fun getStepUpStatus(locker: CollectionPoint): CheckStepUpStatus {

        // For example, a parcel locker sends PARCEL_LOCKER and any other collection point sends
        // PARCEL_COLLECT.
        val productName = if (locker.isParcelLocker) "PARCEL_LOCKER" else "PARCEL_COLLECT"
        val data = solriRiaService.initiateProduct(productName)

        // identityStatus is true when attributeOrder is null or lacks a digitalId key, and false
        // only when that key is present.
        return CheckStepUpStatus(
            data.productRequirementsMet,
            identityStatus = data.attributeOrder?.containsKey("digitalId") != true
        )
    }

    fun getStepUpStatusRx(cp: CollectionPoint): Observable<CheckStepUpStatus> {
        return if (localAppConfigManager.isFeatureEnabled("auth0")) {
            // rxObservable emits the single result and then completes; an exception from the
            // suspend call arrives as onError.
            rxObservable {
                send(getStepUpStatus(cp))
            }
        } else {
            evService.checkStepupStatus()
        }
    }

}
