/*
 * Fetches, sets and cancels authority-to-leave options through a Retrofit service built lazily
 * from the injected PostAPI. Every call turns an error whose failureStatus is "Forbidden" into
 * ForbiddenException and passes other errors through unchanged. getAtlInfo zips the location
 * options with the request status into one AuthorityToLeaveResponse. Injection must finish before
 * the first call, because the lazy service reads api.
 */
package au.com.zenroto.android.feature.atl.data

import au.com.zenroto.android.feature.atl.data.service.AuthorityToLeaveService
import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveLocationRequest
import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveStatus
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.track.model.Consignment
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class AuthorityToLeaveManager {

	@Inject
	lateinit var api: PostAPI

	@Inject
	lateinit var gson: Gson

	/**
	 * Built on first use, so api must already be injected; every later call reuses the same
	 * service instance.
	 */
	val serviceLazy = lazy {
		api.createService(AuthorityToLeaveService::class.java)
	}

	fun getAtlInfo(consignment: Consignment, atlId: String): Observable<AuthorityToLeaveResponse> {
		val options: Observable<Response<ResponseBody>> =
			serviceLazy.value.getAtlLocations().onErrorResumeNext { e: Throwable ->
				Observable.error(if (failureStatus(e) == "Forbidden") ForbiddenException() else e)
			}
		val status: Observable<AuthorityToLeaveStatus> =
			serviceLazy.value.getAtlStatus(atlId).onErrorResumeNext { e: Throwable ->
				Observable.error(if (failureStatus(e) == "Forbidden") ForbiddenException() else e)
			}

		// zipWith emits only once both calls have emitted, and an error from either call, such as
		// ForbiddenException, ends the stream.
		return options.zipWith(status) { resp: Response<ResponseBody>, statusResponse: AuthorityToLeaveStatus ->
			if (!resp.isSuccessful) {
				throw IllegalStateException("No safe drop location available")
			}

			// Reads the response body as a JSON object and treats it as a map of string keys to
			// string values.
			val locations =
				gson.fromJson(resp.body()?.string(), MutableMap::class.java) as Map<String, String>

			// An empty map is rejected with the same error as an unsuccessful response.
			if (locations.isEmpty()) {
				throw IllegalStateException("No safe drop location available")
			}

			AuthorityToLeaveResponse(consignment, locations, statusResponse)
		}
	}

	fun setATLOptions(atlId: String, locationRequest: AuthorityToLeaveLocationRequest): Single<AuthorityToLeaveStatus> {
		return serviceLazy.value
			.setAtlLocation(atlId, locationRequest)
			.onErrorResumeNext { e: Throwable ->
				Single.error(if (failureStatus(e) == "Forbidden") ForbiddenException() else e)
			}
	}

	fun cancelATL(requestId: String): Completable {
		return serviceLazy.value
			.cancelAtlRequest(requestId)
			.onErrorResumeNext { e: Throwable ->
				Completable.error(if (failureStatus(e) == "Forbidden") ForbiddenException() else e)
			}
	}

	data class AuthorityToLeaveResponse(
		val consignment: Consignment?,
		val authorityToLeaveOptions: Map<String, String>,
		val authorityToLeaveStatus: AuthorityToLeaveStatus
	)

	/**
	 * Raised in place of the original error when failureStatus returns "Forbidden", so callers can
	 * tell it apart from other failures.
	 */
	class ForbiddenException : IllegalStateException()
}
