/*
 * Adds an API-KEY header to HTTPS requests whose URL contains the configured shipment gateway URL.
 * All other requests, including plain HTTP ones to that gateway, pass through unchanged.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyHeaderInterceptor(
    @JvmField val apiPrefs: ApiPrefs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().isHttps &&
            chain.request().url.toString()
                .contains(apiPrefs.getString(AppSettingsEnum.SHIPMENTGATEWAY_URL))
        ) {
            val request = chain.request().newBuilder()

            // The when subject equals the first branch, so the key always comes from
            // getDecodedString on SHIPMENTGATEWAY_C1.
            val headerApiKey = when (AppSettingsEnum.AUTH0_CLIENT_ID) {
                AppSettingsEnum.AUTH0_CLIENT_ID ->
                    apiPrefs.getDecodedString(AppSettingsEnum.SHIPMENTGATEWAY_C1)
                else -> apiPrefs.getString(AppSettingsEnum.SHIPMENTGATEWAY_C1)
            }

            // addHeader appends rather than replaces, so a request that already carries API-KEY
            // ends up with two values.
            return chain.proceed(
                request.addHeader(
                    "API-KEY",
                    headerApiKey
                ).build()
            )
        }

        return chain.proceed(chain.request())
    }
}
