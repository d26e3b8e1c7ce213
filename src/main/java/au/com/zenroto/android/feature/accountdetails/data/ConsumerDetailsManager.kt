/*
 * Fetches the consumer's details for the APCN held in credentialStore and converts every response
 * to ConsumerDetails through ConsumerDetailsMapper, in suspend, Flow and RxJava forms, plus a
 * cache-only read. The network forms all get their ConsumerDetailsService from serviceLazy. The
 * cache-only form reads cachedResponseSharePreference instead. The injected fields must be set
 * before any method is called.
 */
package au.com.zenroto.android.feature.accountdetails.data

import app.work.execution.LazyProvider
import au.com.zenroto.android.feature.accountdetails.data.service.ConsumerDetailsService
import au.com.zenroto.android.feature.accountdetails.data.service.dto.ConsumerDetailsResponse
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.net.service.PostAPI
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
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    /**
     * The service is built on the first read of value and then reused by every later call, so it
     * is not created while the fields are still being injected.
     */
    val serviceLazy = lazy(LazyProvider(this, 13)) as Lazy<ConsumerDetailsService>

    suspend fun getConsumerDetails(background: Boolean): ConsumerDetails {
        val service = serviceLazy.value
        val apcn = credentialStore.getApcn()

        return service.run {
            ConsumerDetailsMapper.toConsumerDetails(
                if (background) {
                    getConsumerDetailsInBackground(apcn)
                } else {
                    getConsumerDetails(apcn)
                }
            )
        }
    }

    fun getConsumerDetailsFlow(): Flow<ConsumerDetails> = flow {
        // This runs inside the flow builder, so the service and APCN are read when a collector
        // starts, once per collection, not when the flow is created.
        val service = serviceLazy.value
        emitAll(
            service
                .getConsumerDetailsFlow(credentialStore.getApcn())
                .map { ConsumerDetailsMapper.toConsumerDetails(it) }
        )
    }

    fun getCachedConsumerDetails(): Observable<ConsumerDetails> {
        val cachedResponse = cachedResponseSharePreference.getCachedResponse<ConsumerDetailsResponse>(
            "consumer details",
            ConsumerDetailsResponse::class.java
        )
        // A missing cache entry becomes an error emission, so subscribers get onError rather than
        // an empty stream.
        return if (cachedResponse != null) {
            Observable.just(ConsumerDetailsMapper.toConsumerDetails(cachedResponse))
        } else {
            Observable.error(NullPointerException("No cached value"))
        }
    }

    fun getConsumerDetailsRx(): Observable<ConsumerDetails> {
        // Unlike the Flow form, the service and APCN are read when this method is called, not when
        // the Observable is subscribed.
        val service = serviceLazy.value
        return service.getConsumerDetailsRx(credentialStore.getApcn())
            .map { ConsumerDetailsMapper.toConsumerDetails(it) }
    }
}
