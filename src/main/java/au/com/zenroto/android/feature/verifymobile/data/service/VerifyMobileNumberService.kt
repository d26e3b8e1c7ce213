/*
 * Retrofit declarations for the mobile-number endpoints. A POST asks for a code and returns the
 * raw Response, so callers can read its status. A PUT submits the code and only completes or
 * fails. Each request carries its DESCRIPTION header.
 */
package au.com.zenroto.android.feature.verifymobile.data.service

import au.com.zenroto.android.feature.verifymobile.data.service.dto.MobileManagementVerifyPinRequest
import au.com.zenroto.android.feature.verifymobile.data.service.dto.VerifyMobileRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The service for mobile number management functionality.
 *
 */
interface VerifyMobileNumberService {

    /**
     * Request an SMS verification code.
     *
     */
    @Headers("DESCRIPTION: ev request sms code")
    @POST("/mobile-mgmt/v1/verification-code")
    fun requestSMSVerificationCode(@Body mobileNumber: VerifyMobileRequest): Observable<Response<Void>>

    /**
     * Any response body is discarded; only completion or error reaches the caller.
     */
    @Headers("DESCRIPTION: ev verify sms code")
    @PUT("/mobile-mgmt/v1/")
    fun verifyMobile(@Body mobileManagementVerifyPinRequest: MobileManagementVerifyPinRequest): Completable

}
