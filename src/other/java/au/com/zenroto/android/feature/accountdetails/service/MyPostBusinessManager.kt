/*
 * Fetches organisation details and, inside map, stores the first organisation's name through
 * credentialStore.setIdToken. It then passes the response on unchanged.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.mypostbusiness.model.MPBOrganisation

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class MyPostBusinessManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var credentialStore: APCredentialStore

    private val myPostBusinessService: MyPostBusinessService by lazy { api.createService(MyPostBusinessService::class.java) }

    fun getOrganisationInfo(): Single<MPBOrganisation> = myPostBusinessService.getOrganisationDetail()
        .map {
            // first() throws NoSuchElementException on an empty organisations list, and the Single
            // then ends with that error.
            credentialStore.setIdToken(it.data.organisations.first().name)
            it
        }

}
