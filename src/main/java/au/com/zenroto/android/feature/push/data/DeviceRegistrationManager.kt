/*
 * Holds the network services for device registration and push receipts. Each is built from PostAPI
 * on first access and then reused, so postAPI must be injected before either value is read.
 */
package au.com.zenroto.android.feature.push.data

import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.push.service.DeviceRegistrationService
import au.com.zenroto.android.feature.push.service.PushReceiptService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DeviceRegistrationManager {
    @Inject lateinit var postAPI: PostAPI

    val registrationService: Lazy<DeviceRegistrationService> =
        lazy { postAPI.createService(DeviceRegistrationService::class.java) }
    val pushReceiptService: Lazy<PushReceiptService> =
        lazy { postAPI.createService(PushReceiptService::class.java) }
}
