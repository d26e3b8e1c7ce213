/*
 * Builds the secure locker Retrofit service from the injected PostAPI on first read of
 * secureLockerService.value, so api must be injected before then.
 */
package au.com.zenroto.android.feature.track.service

import au.com.zenroto.android.feature.base.net.service.PostAPI

import javax.inject.Inject

/**
 * Manager class for the SecureLockerService
 */
open class SecureLockerManager {

    @Inject
    lateinit var api: PostAPI

    val secureLockerService = lazy {
        api.createService(SecureLockerService::class.java)
    }

}
