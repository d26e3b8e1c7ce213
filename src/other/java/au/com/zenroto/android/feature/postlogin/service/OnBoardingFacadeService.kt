/*
 * Declares the single onboarding facade request: a GET whose AP_REQUIRED_SERVICES header carries
 * the service names. It also names the address list and customer profile cache converters for its
 * response.
 */
package au.com.zenroto.android.feature.postlogin.service

import au.com.zenroto.android.feature.base.net.service.RequireGoodConnection
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable
import au.com.zenroto.android.feature.postlogin.model.OnBoardingFacade
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface OnBoardingFacadeService{
    @Headers("DESCRIPTION: onboarding")
    @Cacheable(value = [OnBoardFacadeAddressListCacheConverter::class,
                        OnBoardFacadeCustomerProfileCacheConverter::class])
    @GET("/onboardfacade/v1")
    @RequireGoodConnection
    suspend fun getOnBoardingInfo(@Header("AP_REQUIRED_SERVICES") services: String ): Array<OnBoardingFacade>
}
