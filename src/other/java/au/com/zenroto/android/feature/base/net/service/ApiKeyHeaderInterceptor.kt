/*
 * Adds an API-KEY header to HTTPS requests whose URL contains the configured shipment gateway URL.
 * The key value comes from the SHIPMENTGATEWAY_C1 setting. Every other request passes through
 * unchanged.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class is used to inject header "Api-key: something" to some HTTP requests
 */
class ApiKeyHeaderInterceptor(private val apiPrefs: ApiPrefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var apiKey: String? = null
        // Plain HTTP requests never get the key, even when they go to the gateway. The gateway URL
        // setting must be present, because a null value throws here on every request.
        if (request.isHttps && request.url.toString()
            .contains(apiPrefs.getSetting(AppSettingsEnum.SHIPMENTGATEWAY_URL)!!)
        ) {
            val builder = request.newBuilder()
            apiKey =
                when (AppSettingsEnum.SHIPMENTGATEWAY_C1) {
                    AppSettingsEnum.AUTH0_CLIENT_ID -> apiPrefs.getDecodedSetting(
                        AppSettingsEnum.SHIPMENTGATEWAY_C1
                    )
                    else -> apiPrefs.getSetting(AppSettingsEnum.SHIPMENTGATEWAY_C1)
                }
            val finalApiKey = apiKey
            // addHeader appends rather than replaces, so a request that already has API-KEY ends
            // up with two values.
            return chain.proceed(
                builder
                    .addHeader("API-KEY", finalApiKey)
                    .build()
            )
        }

        return chain.proceed(request)
    }

}
