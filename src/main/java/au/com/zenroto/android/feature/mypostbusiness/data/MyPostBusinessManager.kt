/*
 * Fetches organisation details through a service that is created lazily. As a side effect of the
 * returned Single, it stores the first organisation's name in the credential store.
 */
package au.com.zenroto.android.feature.mypostbusiness.data

import app.work.execution.LazyProvider
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.mypostbusiness.data.service.MyPostBusinessService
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


    /**
     * The service is built on the first read of value rather than at construction, by which time
     * the injected fields are set.
     */
    internal val organisationService = lazy(LazyProvider(this, 23)) as Lazy<MyPostBusinessService>

    fun getOrganisationInfo(): Single<MPBOrganisation> {
        return organisationService.value.getOrganisationDetail()
            .map { organisation ->
                credentialStore.setMpbName(organisation.data.organisations.first().name)
                organisation
            }
    }
}
