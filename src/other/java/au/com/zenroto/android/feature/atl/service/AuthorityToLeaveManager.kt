/*
 * Fetches the authority to leave locations and a shipment's status, and combines them into one
 * AuthorityToLeaveResponse. It subscribes to both service calls and fails the stream when the
 * locations call is unsuccessful or returns no entries. The Retrofit service is built lazily from
 * the injected PostAPI, so api must be injected before getAtlInfo is first called.
 */
package au.com.zenroto.android.feature.atl.service

import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveStatus
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.model.domain.Consignment

import com.google.gson.Gson

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
open class AuthorityToLeaveManager {

    data class AuthorityToLeaveResponse(
        val consignment: Consignment?,
        val authorityToLeaveOptions: Map<String, String>,
        val authorityToLeaveStatus: AuthorityToLeaveStatus
    )

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var gson: Gson

    /**
     * Created on first access and then reused; reading it before api is injected throws.
     */
    private val authorityToLeaveService: AuthorityToLeaveService by lazy {
        api.createService(AuthorityToLeaveService::class.java)
    }

    fun getAtlInfo(consignment: Consignment, articleId: String): Observable<AuthorityToLeaveResponse> {
        // zipWith emits once both calls have emitted; an error from either call, or a throw inside
        // the combiner, ends the stream with that error.
        return authorityToLeaveService.getAtlLocations()
            .zipWith(
                authorityToLeaveService.getAtlStatus(articleId),
                BiFunction<Response<ResponseBody>, AuthorityToLeaveStatus,
                        AuthorityToLeaveResponse> { response, authorityToLeaveStatus ->
                    if (!response.isSuccessful)
                        throw IllegalStateException("No safe drop location available")
                    val responseBody = response.body()?.string()
                    // Gson parses the raw body into a map; a missing or empty body yields null,
                    // which the cast rejects.
                    val authorityToLeaveOptions = gson.fromJson(
                        responseBody,
                        Map::class.java
                    ) as Map<String, String>
                    // An empty object is treated the same as an unsuccessful response.
                    if (authorityToLeaveOptions.isEmpty()) throw IllegalStateException("No safe drop location available")
                    AuthorityToLeaveResponse(
                        consignment,
                        authorityToLeaveOptions,
                        authorityToLeaveStatus
                    )
                }
            )
    }

}
