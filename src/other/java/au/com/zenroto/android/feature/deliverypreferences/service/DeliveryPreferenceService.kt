/*
 * Retrofit interface for the delivery-preferences/v2/ path. A GET reads the stored preference, and
 * a PUT sends a DeliveryPreferenceRequest and gets back a DeliveryPreferenceResponse. Both methods
 * return Observables, and each carries a DESCRIPTION header naming the call.
 */
package au.com.zenroto.android.feature.deliverypreferences.service

import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreferenceResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface DeliveryPreferenceService {

    @Headers("DESCRIPTION: gdp get preferences")
    @GET("delivery-preferences/v2/")
    fun getDeliveryPreferences(): Observable<DeliveryPreference>

    @Headers("DESCRIPTION: gdp set preferences")
    @PUT("delivery-preferences/v2/")
    fun updateDeliveryPreferences(@Body deliveryPreferenceRequest: DeliveryPreferenceRequest): Observable<DeliveryPreferenceResponse>
}
