/*
 * Rx Retrofit endpoint for step-up status, used by EVManager when auth0 is off. With no leading
 * slash, its path resolves under the base URL.
 */
package au.com.zenroto.android.feature.ev.service

import au.com.zenroto.android.feature.ev.model.CheckStepUpStatus
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

internal interface EVService {

    @GET("collectionpointregistration/v2/registration")
    @Headers("DESCRIPTION: ev step up status")
    fun checkStepupStatus(): Observable<CheckStepUpStatus>

}
