/*
 * Declares the Retrofit endpoints for mobile verification. The POST returns the raw Response so
 * callers can read its status code, and the PUT only signals success or error. Each request
 * carries its own DESCRIPTION header.
 */
package au.com.zenroto.android.feature.verifymobile.service

import au.com.zenroto.android.feature.verifymobile.service.dto.MobileManagementVerifyPinRequest
import au.com.zenroto.android.feature.verifymobile.service.dto.VerifyMobileRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface VerifyMobileNumberService {

    @Headers("DESCRIPTION: ev request sms code")
    @POST("/mobile-mgmt/v1/verification-code")
    fun requestSMSVerificationCode(@Body mobile: VerifyMobileRequest): Observable<Response<Void>>

    @Headers("DESCRIPTION: ev verify sms code")
    @PUT("/mobile-mgmt/v1/")
    fun verifyMobile(@Body body: MobileManagementVerifyPinRequest): Completable
}
