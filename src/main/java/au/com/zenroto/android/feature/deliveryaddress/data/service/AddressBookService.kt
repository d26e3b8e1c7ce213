/*
 * Declares the Retrofit endpoints for a consumer's address book, each addressed by the apcn path
 * value. Three reads hit the same GET path with the same cache key: one returns an RxJava
 * Observable, one is a suspend call, and one is a suspend call that also ignores Auth0 token
 * errors. Writes return Completable and differ by HTTP verb: PATCH edits one entry by id, POST
 * adds an entry, PUT sends a whole ConsumerAddressRequest to the collection, and DELETE removes
 * one entry by id.
 */
package au.com.zenroto.android.feature.deliveryaddress.data.service

import au.com.zenroto.android.feature.base.net.service.auth.IgnoreAuth0TokenException
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressDto
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressRequest
import au.com.zenroto.android.feature.deliveryaddress.data.service.dto.ConsumerAddressResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressBookService {

    /* returns the user's address book */
    @Headers("DESCRIPTION: address book get")
    @Cacheable(key = "address book get")
    @GET("consumer-address/v1/consumers/{apcn}/addresses")
    fun getAddressesRx(@Path("apcn") apcn: String): Observable<ConsumerAddressResponse>

    /**
     * Same request as getAddressesRx but as a suspend function; the three reads share their path
     * and Cacheable key, so a change to one must be made to all three to keep them in step.
     */
    @Cacheable(key = "address book get")
    @GET("consumer-address/v1/consumers/{apcn}/addresses")
    @Headers("DESCRIPTION: address book get")
    suspend fun getAddresses(@Path("apcn") apcn: String): ConsumerAddressResponse

    /* Auth0 token errors are ignored for this call */
    @IgnoreAuth0TokenException
    @Cacheable(key = "address book get")
    @GET("consumer-address/v1/consumers/{apcn}/addresses")
    @Headers("DESCRIPTION: address book get")
    suspend fun getAddressesInBackground(@Path("apcn") apcn: String): ConsumerAddressResponse

    /* updates delivery address in the user's address book */
    @PATCH("consumer-address/v1/consumers/{apcn}/addresses/{id}")
    @Headers("DESCRIPTION: address book edit delivery address")
    fun editAddress(
        @Path("apcn") apcn: String,
        @Path("id") id: String,
        @Body deliveryAddress: ConsumerAddressDto
    ): Completable

    /* add a collection point to the user's address book */
    @POST("consumer-address/v1/consumers/{apcn}/addresses")
    @Headers("DESCRIPTION: address book add collection point")
    fun addAddress(
        @Path("apcn") apcn: String,
        @Body collectionPoint: ConsumerAddressDto
    ): Completable

    /** Update a user's postal address */
    @Headers("DESCRIPTION: update postal address")
    @PUT("consumer-address/v1/consumers/{apcn}/addresses")
    fun updateAddress(
        @Path("apcn") apcn: String,
        @Body consumerAddressRequest: ConsumerAddressRequest
    ): Completable

    /* deletes delivery address in the user's address book */
    @Headers("DESCRIPTION: address book delete delivery address")
    @DELETE("consumer-address/v1/consumers/{apcn}/addresses/{id}")
    fun deleteAddress(@Path("apcn") apcn: String, @Path("id") id: String): Completable
}
