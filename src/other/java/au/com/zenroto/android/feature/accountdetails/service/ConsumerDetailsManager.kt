/*
 * Fetches consumer details for the account in credentialStore, or reads a cached response, and
 * always maps the result through ConsumerDetailsMapper. The same fetch is offered as a suspend
 * call, a cold Flow and an RxJava Observable. The injected fields must be set before any method
 * runs, because the service is built from api on first use.
 */
package au.com.zenroto.android.feature.accountdetails.service

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
open class ConsumerDetailsManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var credentialStore: APCredentialStore

    /**
     * Built once, on first access, so touching it before injection fails on the uninitialised api.
     */
    private val consumerDetailsService: ConsumerDetailsService by lazy { api.createService(ConsumerDetailsService::class.java) }

    open suspend fun getConsumerDetails(): ConsumerDetails {
        val response = consumerDetailsService.getConsumerDetails(credentialStore.apcn)
        return ConsumerDetailsMapper.toConsumerDetails(response)
    }

    /**
     * The flow builder waits until collection to read apcn and start the request, and each new
     * collection runs the block again and fetches again.
     */
    fun getConsumerDetailsFlow(): Flow<ConsumerDetails> = flow {
        emitAll(
            consumerDetailsService.getConsumerDetailsFlow(
                credentialStore.apcn
            ).map { response ->
                ConsumerDetailsMapper.toConsumerDetails(response)
            }
        )
    }

    fun getCachedConsumerDetails(): Observable<ConsumerDetails> =
        cachedResponseSharePreference.getCachedResponse(
            "consumer details",
            ConsumerDetailsResponse::class.java
        )?.let { cachedResponse ->
            Observable.just(ConsumerDetailsMapper.toConsumerDetails(cachedResponse))
        } ?: Observable.error(NullPointerException("No cached value"))

    fun getConsumerDetailsRx(): Observable<ConsumerDetails> = consumerDetailsService.getConsumerDetailsRx(
            credentialStore.apcn
        ).map { response ->
            ConsumerDetailsMapper.toConsumerDetails(response)
        }
}
