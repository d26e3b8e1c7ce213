/*
 * Retrofit HTTP API for a consumer's address book and for collection-point registration. Retrofit
 * generates the implementation, so each method's return type decides how results and errors
 * arrive. Reads come as a suspend call or an Rx Observable, and most writes come as Completable,
 * which signals only success or failure. Address calls are scoped by the apcn path segment, and
 * edit and delete are also scoped by an address id. Every call sends a DESCRIPTION header naming
 * its action.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.base.net.service.timeout.CustomTimeout
import au.com.zenroto.android.feature.deliveryaddress.model.RegisterCollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AddCollectionPointRequest
import au.com.zenroto.android.feature.deliveryaddress.service.dto.AddCollectionPointResponse
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressRequest
import au.com.zenroto.android.feature.deliveryaddress.service.dto.ConsumerAddressResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ConsumerAddressBookService {
    /**
     * Posts to a path outside the consumer-address/v1 tree used below. The Observable emits the
     * parsed status body once, or errors on a non-2xx reply.
     */
    @POST("consumeraddressbook/collectionaddress/add")
    @Headers("DESCRIPTION: address book add collection point")
    fun addCollectionAddress(@Body addCollectionPointRequest: AddCollectionPointRequest): Observable<AddCollectionPointResponse>

    /**
     * Coroutine form of getAddressesRx, with the same path and cache key. The body is returned
     * directly, and a non-2xx reply throws.
     */
    @GET("consumer-address/v1/consumers/{apcn}/addresses")
    @Cacheable(key = "address book get")
    @Headers("DESCRIPTION: address book get")
    suspend fun getAddresses(@Path("apcn") apcn: String): ConsumerAddressResponse

    @GET("consumer-address/v1/consumers/{apcn}/addresses")
    @Cacheable(key = "address book get")
    @Headers("DESCRIPTION: address book get")
    fun getAddressesRx(@Path("apcn") apcn: String): Observable<ConsumerAddressResponse>

    @POST("consumer-address/v1/consumers/{apcn}/addresses")
    @Headers("DESCRIPTION: address book add collection point")
    fun addAddress(@Path("apcn") apcn: String, @Body collectionPoint: ConsumerAddressDto): Completable

    @PUT("consumer-address/v1/consumers/{apcn}/addresses")
    @Headers("DESCRIPTION: update postal address")
    fun updateAddress(@Path("apcn") apcn: String, @Body consumerAddressRequest: ConsumerAddressRequest): Completable

    @PATCH("consumer-address/v1/consumers/{apcn}/addresses/{id}")
    @Headers("DESCRIPTION: address book edit delivery address")
    fun editAddress(@Path("apcn") apcn: String, @Path("id") id: String, @Body deliveryAddress: ConsumerAddressDto): Completable

    @DELETE("consumer-address/v1/consumers/{apcn}/addresses/{id}")
    @Headers("DESCRIPTION: address book delete delivery address")
    fun deleteAddress(@Path("apcn") apcn: String, @Path("id") id: String): Completable

    /**
     * Returns the raw Response, so HTTP error codes arrive as normal emissions and callers must
     * check isSuccessful. Custom timeouts are 10 s connect, 15 s read and 10 s write.
     */
    @POST("collectionpointregistration/v2/registration")
    @Headers("DESCRIPTION: ev register collection point")
    @CustomTimeout(connect = 10, read = 15, write = 10, timeUnit = TimeUnit.SECONDS)
    fun registerCollectionPoint(@Body registerCollectionPoint: RegisterCollectionPoint): Observable<Response<Void>>
}
