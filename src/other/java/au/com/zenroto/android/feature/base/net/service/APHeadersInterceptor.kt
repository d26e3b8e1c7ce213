/*
 * Sends each request's header handling to one of two injected interceptors, chosen by the app
 * config flag "auth0". The flag is read again on every request, so a change takes effect on the
 * next call. All three fields are field-injected and must be set before the first request, or
 * lateinit access throws. The chosen interceptor proceeds the chain itself, and its response is
 * returned unchanged.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

open class APHeadersInterceptor : Interceptor {

    @Inject
    lateinit var auth0HeadersInterceptor: Auth0HeadersInterceptor

    @Inject
    lateinit var cssoHeadersInterceptor: CSSOHeadersInterceptor

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    final override fun intercept(chain: Interceptor.Chain): Response {
        return if (appConfigManager.isFeatureEnabled("auth0")) {
            auth0HeadersInterceptor.intercept(chain)
        } else {
            cssoHeadersInterceptor.intercept(chain)
        }
    }
}
