/*
 * Declares a Retrofit GET that fetches terms and conditions content and returns it as a
 * TermsAndConditionsResponse.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.service

import au.com.zenroto.android.feature.base.net.service.ExcludeAuthHeaders
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.solriria.termsofuse.service.dto.TermsAndConditionsResponse
import retrofit2.http.GET
import retrofit2.http.Url

@ExcludeAuthHeaders
interface TermsAndConditionsContentService {
    @GET
    @ExcludeAccessToken
    suspend fun getTermsAndConditions(@Url url: String): TermsAndConditionsResponse
}
