/*
 * Gives two ways to get the consumer profile. One is an Observable read only from the response
 * cached under "csso profile". The other is a Flow that calls the network service each time it is
 * collected.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.accountdetails.model.CSSOProfile
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Singleton
class CAMManager {

    @Inject
    lateinit var api: PostAPI

    /**
     * Created on first access, so api must already be injected by the time consumerService is
     * first read.
     */
    val consumerService by lazy {
        api.createService(ConsumerService::class.java) as ConsumerService
    }

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    fun getCssoProfile(): Observable<CSSOProfile> {
        // A cache miss gives an Observable that fails with NullPointerException; it never falls
        // back to the network.
        return cachedResponseSharePreference
            .getCachedResponse("csso profile", CSSOProfile::class.java)
            ?.let {
                Observable.just(it)
            } ?: Observable.error(NullPointerException())
    }

    fun getCssoProfileInfoFlow(): Flow<CSSOProfile> = flow {
        emitAll(consumerService.getProfileFlow())
    }
}
