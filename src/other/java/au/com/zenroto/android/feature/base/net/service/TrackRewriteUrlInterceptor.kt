/*
 * When the auth0 feature is off, rewrites the path of HTTPS requests sent to the configured
 * shipment gateway. All other requests pass through unchanged.
 */
package au.com.zenroto.android.feature.base.net.service

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import okhttp3.Interceptor
import okhttp3.Response

class TrackRewriteUrlInterceptor(
    private val apiPrefs: ApiPrefs,
    private val appConfigManager: ILocalAppConfigManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The auth0 check runs first, so the gateway URL setting is not read when auth0 is on.
        // Past that check, a null setting throws.
        if (!appConfigManager.isFeatureEnabled("auth0") &&
            request.isHttps &&
            request.url.toString().contains(apiPrefs.getSetting(AppSettingsEnum.SHIPMENTGATEWAY_URL)!!)
        ) {
            val newUrl = request.url.toString().replace("shipments-gateway/v1/", "shipmentsgatewayapi/")
            return chain.proceed(
                request.newBuilder()
                    .url(newUrl)
                    .build()
            )
        }

        return chain.proceed(request)
    }

}
