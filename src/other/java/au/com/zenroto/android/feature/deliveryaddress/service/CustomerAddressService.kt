/*
 * Retrofit declaration for updating the customer's personal address with a PUT. The result comes
 * back as the raw response body, so callers check the status themselves.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.deliveryaddress.model.customeraddress.CustomerAddressRequest
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT

interface CustomerAddressService {

    @PUT("customeraddress/personalAddresses")
    @Headers(value =["DESCRIPTION: update postal address"])
    fun updateAddress(@Body residentialAddress: CustomerAddressRequest): Observable<Response<ResponseBody>>
}
