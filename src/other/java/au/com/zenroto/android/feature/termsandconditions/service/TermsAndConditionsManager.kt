/*
 * Singleton that builds the terms-and-conditions service from the injected PostAPI on first
 * access, so postAPI must be injected before then.
 */
package au.com.zenroto.android.feature.termsandconditions.service

import au.com.zenroto.android.feature.base.net.service.PostAPI

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TermsAndConditionsManager  {

    @Inject lateinit var postAPI: PostAPI

    val termsAndConditionsService: TermsAndConditionsService by lazy {
        postAPI.create(TermsAndConditionsService::class.java)
    }
}
