/*
 * Singleton layer over DeliveryPreferenceService, which is built lazily from an injected PostAPI.
 * It adds a one-entry cache for reads and turns a VelveRix update into a yes or no about whether
 * an email was sent.
 */
package au.com.zenroto.android.feature.deliverypreferences.service

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreferenceRequest

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeliveryPreferencesManager {

    private var cachedPreference: DeliveryPreference? = null
    @Inject
    lateinit var api: PostAPI

    /**
     * api must be injected before the first service call, because the lazy block reads it at that
     * moment.
     */
    private val deliveryPreferenceService: DeliveryPreferenceService by lazy { api.create(DeliveryPreferenceService::class.java) }

    /**
     * A stored value is served only once. The cache is emptied when this method is called, before
     * anyone subscribes, and it is refilled on emission only when cache is true. Example: a call
     * with true fetches and stores the value; a later call with false returns the stored value and
     * leaves the cache empty; the next call goes to the network.
     */
    fun getDeliveryPreferences(cache: Boolean): Observable<DeliveryPreference> {

        var o: Observable<DeliveryPreference>? = null

        // Return the cached preferences, if available
        cachedPreference?.let {
            o = Observable.just(it)
        }

        // Fetch from the network, if no cache available
        if (null == o) {
            o = deliveryPreferenceService.getDeliveryPreferences()
        }

        // Clear off the data from cache
        if (null != cachedPreference) {
            cachedPreference = null
        }

        // Caches the delivery preferences, if requested
        return o!!.map { deliveryPreference ->
            deliveryPreference.also {
                if (cache) {
                    cachedPreference = it
                }
            }
        }
    }

    fun updateVelveRixDeliveryPreference(velveRix: String): Observable<Boolean> {

        val deliveryPreferenceRequest = DeliveryPreferenceRequest()
        deliveryPreferenceRequest.velverix = DeliveryPreferenceRequest.VelveRix(velveRix)

        return deliveryPreferenceService.updateDeliveryPreferences(deliveryPreferenceRequest).map { it.isEmailSent }
    }
}
