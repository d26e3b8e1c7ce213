/*
 * Builds the locker service lazily from the injected API, so api must be injected before its first
 * access.
 */
package au.com.zenroto.android.feature.track.parcellocker.data

import au.com.zenroto.android.feature.base.net.service.PostAPI
import javax.inject.Inject

open class SecureLockerManager {

    @Inject
    lateinit var api: PostAPI

    val secureLockerService by lazy {
        api.createService(SecureLockerService::class.java)
    }
}
