/*
 * Declares the Retrofit calls for delivery preferences, a GET returning the current preference and
 * a PUT sending a request body, both as RxJava Observables on the same path.
 */
package au.com.zenroto.android.feature.deliverypreferences.data.service

import au.com.zenroto.android.feature.deliverypreferences.data.service.dto.DeliveryPreferenceRequest
import au.com.zenroto.android.feature.deliverypreferences.data.service.dto.DeliveryPreferenceResponse
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface DeliveryPreferenceService {
    @Headers("DESCRIPTION: gdp get preferences")
    @GET("delivery-preferences/v2/preferences")
    fun getDeliveryPreferences(): Observable<DeliveryPreference>

    /**
     * Emits the update response, whose email-sent flag the manager passes on.
     */
    @Headers("DESCRIPTION: gdp set preferences")
    @PUT("delivery-preferences/v2/preferences")
    fun updateDeliveryPreferences(@Body request: DeliveryPreferenceRequest): Observable<DeliveryPreferenceResponse>
}
