/*
 * Retrofit declaration for posting a collection point registration; callers get the raw response,
 * which has no body to read.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.net.service.timeout.CustomTimeout
import au.com.zenroto.android.feature.deliveryaddress.model.RegisterCollectionPoint
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CollectionPointRegisterService {

    /**
     * Declares timeouts in seconds for this request only: 10 to connect, 15 to read and 10 to
     * write.
     */
    @POST("collectionpointregistration/v2/registration")
    @Headers(value = ["DESCRIPTION: ev register collection point"])
    @CustomTimeout(
        timeUnit = TimeUnit.SECONDS,
        connect = 10,
        read = 15,
        write = 10
    )
    fun registerCollectionPoint(@Body registerCollectionPoint: RegisterCollectionPoint): Observable<Response<Void>>
}
