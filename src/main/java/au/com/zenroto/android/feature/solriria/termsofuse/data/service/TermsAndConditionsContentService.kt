/*
 * Retrofit interface that fetches terms content from a URL passed at call time, resolved against
 * the base URL, and maps the body to TermsAndConditionsResponse.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data.service

import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAccessToken
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.dto.TermsAndConditionsResponse

import retrofit2.http.GET
import retrofit2.http.Url

@ExcludeAuthHeaders
interface TermsAndConditionsContentService {
    @ExcludeAccessToken
    @GET
    suspend fun getTermsAndConditions(
        @Url url: String
    ): TermsAndConditionsResponse
}
