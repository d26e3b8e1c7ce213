/*
 * Retrofit interface with one call that POSTs the accepted terms as the request body with the
 * caller in a Caller header; the Completable reports only success or failure.
 */
package au.com.zenroto.android.feature.termsandconditions.service

import au.com.zenroto.android.feature.tsandcs.model.AcceptedTerms

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TermsAndConditionsService {
    @Headers("DESCRIPTION: terms and conditions set")
    @POST("/product-tnc/v1/tnc")
    fun updateProductSignUpTermsAndConditions(
            @Header("Caller") caller: String,
            @Body acceptedTerms: AcceptedTerms): Completable
}
