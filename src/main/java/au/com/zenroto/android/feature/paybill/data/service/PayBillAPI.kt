/*
 * Builds the pay-bill HTTP client straight from the base builder, using no settings specific to
 * the endpoint class passed in.
 */
package au.com.zenroto.android.feature.paybill.data.service

import au.com.zenroto.android.feature.base.net.service.BaseAPI
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class PayBillAPI : BaseAPI() {

    override fun createOkHttpClient(endpoint: Class<*>): OkHttpClient {
        return createHttpClientBuilder().build()
    }

}
