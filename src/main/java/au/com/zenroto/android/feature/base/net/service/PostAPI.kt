/*
 * Supplies OkHttpClients for service interfaces, keeping two lazily built clients: one with an
 * authenticator that renews Auth0 credentials when a request is challenged, and one without it for
 * interfaces marked ExcludeAuthHeaders. Both start from the base builder with the Auth0 headers
 * interceptor. Certificate pinning is added only when the stored app config holds certificates and
 * the SSL pin setting is on.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository
import au.com.zenroto.android.feature.base.env.data.AppSettingsCipher
import au.com.zenroto.android.feature.base.env.data.AppSettingsCipherOptions
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.auth.ExcludeAuthHeaders

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

@Singleton
open class PostAPI : BaseAPI() {

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject lateinit var auth0HeadersInterceptor: Auth0HeadersInterceptor
    @Inject lateinit var localAppConfigManager: ILocalAppConfigManager

    /**
     * Null until first requested, then reused for every later service class of the same kind.
     */
    var authClient: OkHttpClient? = null
    var noAuthClient: OkHttpClient? = null

    /**
     * The annotation is read from the service class itself: an interface marked ExcludeAuthHeaders
     * gets noAuthClient, anything else gets authClient.
     */
    final override fun createOkHttpClient(clazz: Class<*>): OkHttpClient {
        return when {
            clazz.isAnnotationPresent(ExcludeAuthHeaders::class.java) -> {
                noAuthClient ?: buildClient(withAuthenticator = false).also { noAuthClient = it }
            }
            else -> {
                authClient ?: buildClient(withAuthenticator = true).also { authClient = it }
            }
        }
    }

    @SuppressWarnings("CheckResult")
    fun buildClient(withAuthenticator: Boolean): OkHttpClient {

        // A missing config yields no certificates, which leaves pinning off even when the setting
        // is enabled.
        val config: AppConfig? = localAppConfigManager.getConfig()
        val certificates: Array<AppConfig.Certificate> = config?.getCertificates() ?: emptyArray()
        val enablePin = apiPrefs.getBoolean(AppSettingsEnum.SSL_PIN_ENABLED)
        val clientBuilder = createHttpClientBuilder(auth0HeadersInterceptor)

        if (withAuthenticator) {
            clientBuilder.authenticator(ZenrotoAuthenticator())
        }

        Timber.d("SSL PIN enabled: " + (certificates.isNotEmpty() && enablePin))
        if (certificates.isNotEmpty() && enablePin) {
            val certificatePinner = CertificatePinner.Builder()
            certificates?.forEach { certificate ->
                certificate.domain?.run {
                    certificate.pinsC1.forEach {
                        certificatePinner.add(
                                this,
                                "sha256/${AppSettingsCipher.decrypt(it, AppSettingsCipherOptions(context))}")
                    }
                }
            }
            clientBuilder.certificatePinner(certificatePinner.build())
        }

        return clientBuilder.build()
    }

    @Suppress("CheckResult")
    inner class ZenrotoAuthenticator : Authenticator {
        /**
         * Locks on this authenticator instance, so concurrent challenges on one client renew
         * credentials one at a time, while runBlocking holds the OkHttp thread until renewal ends.
         */
        @Synchronized
        override fun authenticate(route: Route?, response: Response): Request? =
            try {
                runBlocking {
                    authenticationRepository.renewAuth0Credentials()
                }.let { credentials ->
                    response.request.newBuilder()
                            .header("Authorization", "${credentials.type} ${credentials.accessToken}")
                            .build()
                }
            } catch (e: Throwable) {
                // Any renewal failure returns null, which makes OkHttp stop retrying and deliver
                // the challenged response.
                null
            }
    }

}
