/*
 * RxJava predicate that accepts a device registration response only when its deviceId is not
 * blank. INSTANCE is one shared, stateless instance exposed to Java as a static field.
 */
package au.com.zenroto.android.feature.push.service

import au.com.zenroto.microservice.device.model.DeviceRegistrationResponse
import io.reactivex.rxjava3.functions.Predicate

internal class RegisterDevicePredicate : Predicate<DeviceRegistrationResponse> {
    override fun test(response: DeviceRegistrationResponse): Boolean {
        return !response.deviceId.isBlank()
    }

    companion object {

        @JvmField val INSTANCE = RegisterDevicePredicate()

    }

}
