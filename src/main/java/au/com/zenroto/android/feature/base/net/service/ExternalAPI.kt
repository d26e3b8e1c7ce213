/*
 * Supplies one shared OkHttpClient built from the base builder with the injected signature
 * verifier; createHttpClient must run before createOkHttpClient, which returns that lateinit
 * field.
 */
package au.com.zenroto.android.feature.base.net.service

import javax.inject.Inject

import okhttp3.OkHttpClient

open class ExternalAPI : BaseAPI() {
    @Inject lateinit var signatureVerifier: SignatureVerifier
    lateinit var httpClient: OkHttpClient

    @Inject
    open fun createHttpClient(): OkHttpClient {
        httpClient = createHttpClientBuilder(signatureVerifier).build()
        return httpClient
    }

    final override fun createOkHttpClient(clazz: Class<*>): OkHttpClient {
        return httpClient
    }


}
