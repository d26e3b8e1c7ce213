/*
 * Returns one of two values from an AddressSearchManager, chosen by the mode fixed at
 * construction. Mode 0 returns the decoded AME_C1 setting from apiPrefs, and any other mode
 * returns an AddressSearchService created by api. Callers must cast the Any? result.
 */
package app.search

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.deliveryaddress.data.AddressSearchManager
import au.com.zenroto.android.feature.deliveryaddress.data.service.AddressSearchService

class AddressSearchProvider : () -> Any? {

    override fun invoke(): Any? {
        return when(searchProvider) {
            0 ->  searchManager.apiPrefs.getDecodedString(AppSettingsEnum.AME_C1)
            else -> searchManager.api.createService(AddressSearchService::class.java)
        }

    }
    var searchManager: AddressSearchManager
        private set
    private var searchProvider: Int

    /**
     * Constructs Address Search provider with [AddressSearchManager] instance
     */
    constructor(searchManager: AddressSearchManager,
            searchProvider: Int) {
        this.searchManager = searchManager
        this.searchProvider = searchProvider
    }
}
