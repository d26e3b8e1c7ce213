/*
 * Lazily creates the device registration service from the injected PostAPI on first access, after
 * injection has run; subclasses may override the property.
 */
package au.com.zenroto.android.feature.push.service

import au.com.zenroto.android.feature.base.net.service.PostAPI
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DeviceRegistrationManager {
    @Inject lateinit var postAPI: PostAPI

    protected open val deviceRegistrationService: DeviceRegistrationService by lazy {
        postAPI.createService(DeviceRegistrationService::class.java)
    }
}
