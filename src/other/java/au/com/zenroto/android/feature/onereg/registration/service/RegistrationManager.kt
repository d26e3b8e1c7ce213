/*
 * Runs the registration flow over two Retrofit services that are built lazily from the injected
 * PostAPI, and reads and writes CSSOCredentialStore around each call. checkEmailStatus can first
 * trade a credential for a known token. getTokenDetails2 turns the user's login and registration
 * state into typed errors. register2 records the returned scope afterwards. The lazy properties
 * read lateinit fields, so injection must finish before any method or lazy property is used.
 */
package au.com.zenroto.android.feature.onereg.registration.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.onereg.registration.exception.SignUpException
import au.com.zenroto.android.feature.onereg.registration.model.KnownTokenRequest
import au.com.zenroto.android.feature.onereg.registration.model.KnownTokenResponse
import au.com.zenroto.android.feature.onereg.registration.model.RegClaims
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenRequest
import au.com.zenroto.android.feature.onereg.registration.model.RegTokenResponse
import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails
import au.com.zenroto.android.feature.onereg.registration.model.TokenDetailsResponse

import com.google.android.gms.auth.api.credentials.Credential

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.HttpException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegistrationManager {

    val knownTokenService: KnownTokenService by lazy { api.createService(KnownTokenService::class.java) }
    val oneRegService: OneRegService by lazy { api.createService(OneRegService::class.java) }
    /**
     * Decoded once on first access, then reused as the AUTH-KEY header for every known-token call.
     */
    val authHeader: String by lazy { apiPrefs.getDecodedSetting(AppSettingsEnum.KNOWN_TOKEN_C1) }

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    /**
     * Builds the request from the email and the caller, channel and product claims, any of which
     * may be null. With a credential, a known token is fetched first; without one, an empty
     * response stands in. Either way the emitted result comes only from the email check.
     */
    fun checkEmailStatus(email: String?, credential: Credential?, claims: RegClaims?): Single<RegTokenResponse> = RegTokenRequest()
        .apply {
            this.email = email
            businessClaims = RegTokenRequest.BusinessClaims().apply {
                caller = claims?.businessClaims?.caller
            }
            privateClaims = RegTokenRequest.PrivateClaims().apply {
                channel = claims?.privateClaims?.channel
                product = claims?.privateClaims?.product
            }
        }.let { regTokenRequest ->
            (credential?.let {
                // if we have a credential, fetch a known token for it
                KnownTokenRequest()
                    .apply {
                        partnerName = "Google"
                        // First ID token of the credential, or an empty string when it has none or
                        // that token is null.
                        partnerToken = if (!it.idTokens.isNullOrEmpty()) it.idTokens?.get(0)?.idToken ?: "" else ""
                        timeToLive = "86400" // ttl is 24 hours
                    }.let { knownTokenRequest ->
                        knownTokenService.create(knownTokenRequest, authHeader)
                    }
            } ?: Single.just(KnownTokenResponse())).doOnSuccess {
                // Only code 10 saves the returned token into quaternaryStore. Any failure of the
                // known-token step, including one thrown here, is replaced below by an empty
                // response, so the email check still runs.
                when (it.code) {
                    10 -> credentialStore.quaternaryStore.put(it.token)
                }
            }.onErrorReturnItem(KnownTokenResponse())
                .flatMap { oneRegService.checkEmailStatus(regTokenRequest).subscribeOn(Schedulers.io()) }
        }

    /**
     * Get the user information for a given token
     * @param token the token linked to the user
     */
    fun getTokenDetails2(token: String?): Single<TokenDetailsResponse> = when {
        // Null or blank tokens skip the network and fail with IllegalArgumentException in the else
        // branch.
        !token.isNullOrBlank() -> oneRegService.getTokenDetails(token)
            .onErrorResumeNext {
                // An HTTP 404 becomes LinkedExpireException; any other error, HTTP or not, passes
                // through unchanged.
                Single.error(
                    when ((it as? HttpException)?.code()) {
                        404 -> LinkedExpireException()
                        else -> it
                    }
                )
            }
            .map {
                // The response passes through unchanged only when its email is present, nobody is
                // logged in and the email is not registered; every other case throws, which Rx
                // delivers as onError. The login check comes first, so a logged-in user gets a
                // login error even when the email is registered.
                it.apply {
                    when {
                        !email.isNullOrBlank() -> {
                            when {
                                // A stored auth token counts as logged in, and the stored username
                                // then decides same or different account.
                                credentialStore.tokenStore.hasValue() ->
                                    when {
                                        // Already logged in to the same account
                                        credentialStore.usernameStore.get() == email -> UserLoggedInException()

                                        // Already logged in to a different account
                                        else -> AnotherUserLoggedInException(email!!)
                                    }
                                // Not logged in, but the email is already registered
                                userRegistered -> UserRegisteredException(email!!)

                                // Not logged in, and the email is not registered
                                else -> null
                            }
                        }

                        // Email shouldn't be null now
                        else -> IllegalArgumentException()
                    }?.let { err ->
                        throw err
                    }
                }
            }
        else -> Single.error(IllegalArgumentException())
    }

    /**
     * Register user information for a given token
     */
    fun register2(token: String?, registrationDetails: RegistrationDetails): Completable = when {
        // The response is discarded after its side effects; every failure, a null or blank token
        // included, reaches the subscriber wrapped in SignUpException.
        !token.isNullOrBlank() -> oneRegService.register(token, registrationDetails)
            .doAfterSuccess {
                // Runs after the subscriber gets success: stores apcn as the scope and empties
                // quaternaryStore, overwriting any token checkEmailStatus saved there.
                credentialStore.apply {
                    setScope(it.apcn)
                    quaternaryStore.put("")
                }
            }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(SignUpException(it)) }
        else -> Completable.error(SignUpException(IllegalArgumentException()))
    }

    /**
     * Error types emitted by getTokenDetails2; those with an email carry the address from the
     * token details.
     */
    class UserRegisteredException(val email: String) : Throwable()
    class UserLoggedInException : Throwable()
    class AnotherUserLoggedInException(val email: String) : Throwable()
    class LinkedExpireException : Throwable()
}
