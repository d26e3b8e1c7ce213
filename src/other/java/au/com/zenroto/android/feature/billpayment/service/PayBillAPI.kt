/*
 * Singleton API that builds its client straight from newClientBuilder, ignoring the class passed
 * in.
 */
package au.com.zenroto.android.feature.billpayment.service

import au.com.zenroto.android.feature.base.net.service.BaseAPI

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
class PayBillAPI : BaseAPI() {

    override fun buildClient(clazz: Class<*>): OkHttpClient {
        return newClientBuilder().build()
    }
}
