/*
 * Wraps the delivery-preferences service: it reads preferences, optionally keeps one result for
 * the next read, and sends the VelveRix choice as an update.
 */
package au.com.zenroto.android.feature.deliverypreferences.data

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliverypreferences.data.service.DeliveryPreferenceService
import au.com.zenroto.android.feature.deliverypreferences.data.service.dto.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeliveryPreferencesManager {

    @Inject
    lateinit var api: PostAPI

    /**
     * Lazy so the service is built only after the injected api is set; touching it before
     * injection throws.
     */
    internal val preferenceService by lazy { api.createService(DeliveryPreferenceService::class.java) }

    private var cachedPreference: DeliveryPreference? = null

    fun getDeliveryPreferences(cache: Boolean): Observable<DeliveryPreference> {
        // A stored preference is served once and then cleared: call(true) fetches and stores it,
        // call(false) reuses it, and a third call goes back to the network.
        val obs = cachedPreference?.run { Observable.just(this) } ?: preferenceService.getDeliveryPreferences()
        if (cachedPreference != null) {
            cachedPreference = null
        }

        return obs.map { preference ->
            if (cache) {
                cachedPreference = preference
            }

            return@map preference
        }
    }

    /**
     * Sends only the VelveRix code, which may be null, and emits whether an email was sent.
     */
    fun updateVelveRixDeliveryPreference(velveRixPreferenceCode: String?): Observable<Boolean> {
        val request = DeliveryPreferenceRequest().apply {
            velverix = DeliveryPreferenceRequest.VelveRix(velveRixPreferenceCode)
        }
        return preferenceService.updateDeliveryPreferences(request).map { it.isEmailSent }
    }
}
