/*
 * Holds an injected PostAPI and creates a PasswordManagementService from it lazily, on first
 * access, so api must be injected before then.
 */
package au.com.zenroto.android.feature.passwordmanagement.service

import au.com.zenroto.android.feature.base.net.service.PostAPI

import javax.inject.Inject

open class PasswordManagementManager {
    @Inject
    lateinit var api: PostAPI

    private val passwordManagementServiceLazy = lazy {
        api.createService(PasswordManagementService::class.java)
    }

}
