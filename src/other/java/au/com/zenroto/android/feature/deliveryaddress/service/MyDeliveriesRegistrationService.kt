/*
 * Retrofit API for registering for my deliveries and checking that registration. Both calls yield
 * the same MyDeliveriesRegResult type, and neither passes an identifier in its path or parameters.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries.MyDeliveriesRegRequest
import au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries.MyDeliveriesRegResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface MyDeliveriesRegistrationService {

    @POST("mydeliveriesregistration/register")
    @Headers("DESCRIPTION: my deliveries register")
    fun registerMyDeliveries(@Body request: MyDeliveriesRegRequest): Observable<MyDeliveriesRegResult>

    /**
     * Parameterless GET that emits the parsed result once, or errors on a non-2xx reply.
     */
    @GET("mydeliveriesregistration/registered")
    @Headers("DESCRIPTION: my deliveries registration status")
    fun checkRegStatus(): Observable<MyDeliveriesRegResult>
}
