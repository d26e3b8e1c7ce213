/*
 * Verifies a free-text address and splits it into components through QacService, authorizing with
 * a Basic credential read from ApiPrefs. Both lazy properties need the injected fields set before
 * first use, and each is built once and then cached.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.exception.InvalidAddressException
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.qac.AddressComponents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class QacManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var apiPrefs: ApiPrefs

    val qacKey: String by lazy { "Basic ${apiPrefs.getString(AppSettingsEnum.QAC_C1)}" }

    val qacService: QacService by lazy { api.createService(QacService::class.java) }

    @Throws(InvalidAddressException::class)
    open suspend fun splitAddressToComponents(address: String): AddressComponents {
        return qacService.splitAddress(address, qacKey, "OBBasicAuth=fromDialog").apply {
            // A null or false verified flag counts as invalid, so only a result marked verified is
            // returned.
            if (verified != true) throw InvalidAddressException()
        }
    }
}
