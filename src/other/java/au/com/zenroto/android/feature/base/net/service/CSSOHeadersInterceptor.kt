/*
 * Rebuilds each outgoing request with the headers for the non-auth0 path. These cover JSON content
 * negotiation, app id and channel, plus the stored auth token and SSO cookie when they exist. The
 * request is also tagged with the injected Context. Both fields are field-injected and must be set
 * before the first request.
 */
package au.com.zenroto.android.feature.base.net.service

import android.content.Context
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CSSOHeadersInterceptor : Interceptor {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var credentialStore: CSSOCredentialStore

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val newBuilder = request.newBuilder()

        // tag(Object) stores the Context under the Object class key and replaces any earlier tag
        // with that key.
        newBuilder.tag(context)

        // The two JSON defaults are added only when neither header is present. If the caller set
        // just one of them, neither default is added.
        if (request.header("Content-Type") == null &&
            request.header("Accept") == null
        ) {
            newBuilder
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
        }

        newBuilder.header("AP_APP_ID", "YOUR_APP_ID")
        newBuilder.header("AP_CHANNEL_NAME", "ANDROID")

        // A null or empty token leaves the header unset. header() replaces any existing
        // AP_AUTH_TOKEN value.
        credentialStore.secondaryStore.getAuthToken()?.let {
            if (it.isNotEmpty()) newBuilder.header("AP_AUTH_TOKEN", it)
        }

        // The cookie value is wrapped into a full Cookie header string. A null or empty cookie
        // adds nothing.
        credentialStore.quaternaryStore.getSsoCookie()?.let {
            if (it.isNotEmpty()) newBuilder.header("Cookie", "OnSSOCookie=$it; domain=.courier.example; path=/;")
        }

        return chain.proceed(newBuilder.build())
    }

}
