/*
 * Declares the Retrofit endpoints of the device-management service. Registering a device returns a
 * Single carrying the response body. Deregistering and updating settings return Completables that
 * only signal success or error. Every call sends a DESCRIPTION header.
 */
package au.com.zenroto.android.feature.push.service

import au.com.zenroto.microservice.device.model.DeviceRegistrationRequest
import au.com.zenroto.microservice.device.model.DeviceRegistrationResponse
import au.com.zenroto.microservice.device.model.DeviceUpdateRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceRegistrationService {

    @POST("devicemanagement/devicemanagement/v1/device")
    @Headers("DESCRIPTION: device register")
    fun registerDevice(@Body request: DeviceRegistrationRequest): Single<DeviceRegistrationResponse>

    /**
     * The deviceId argument fills the {deviceId} path segment of the DELETE URL.
     */
    @DELETE("devicemanagement/devicemanagement/v1/device/{deviceId}")
    @Headers("DESCRIPTION: device deregister")
    fun deregisterDevice(@Path("deviceId") deviceId: String): Completable

    @POST("devicemanagement/devicemanagement/v1/settings")
    @Headers("DESCRIPTION: settings update")
    fun updateSettings(@Body request: DeviceUpdateRequest): Completable
}
