/*
 * Retrofit interface that fetches the app configuration for one device as an Observable wrapping
 * the full HTTP response.
 */
package au.com.zenroto.android.feature.appconfig.data.service

import au.com.zenroto.android.feature.appconfig.model.AppConfig
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface AppConfigService {

	/**
	 * deviceId fills the path segment, while appId and channel are sent as request headers.
	 */
	@GET("devicemanagement/devicemanagement/v1/config/v2/{deviceId}")
	@Headers("DESCRIPTION: app config")
	fun getAppConfig(@Header("AP_APP_ID") appId: String,
					 @Header("AP_CHANNEL_NAME") channel: String,
					 @Path("deviceId") deviceId: String): Observable<Response<AppConfig>>

}
