/*
 * Returns one of two values from a CollectionPointSearchManager, chosen by the mode fixed at
 * construction. Mode 0 returns the decoded LOCATIONS_C1 setting, and any other mode returns a
 * LocationSearchService created by the manager's api.
 */
package app.search

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.deliveryaddress.data.CollectionPointSearchManager
import au.com.zenroto.android.feature.locations.data.service.LocationSearchService

class CollectionPointSearchProvider : () -> Any? {

    override fun invoke(): Any? {
        return when(collectionPointProvider) {
            0 -> collectionPointManager.apiPrefs.getDecodedString(AppSettingsEnum.LOCATIONS_C1)
            else -> collectionPointManager.api.createService(LocationSearchService::class.java)
        }
    }
    private var collectionPointManager: CollectionPointSearchManager
    /**
     * This mode is set once in the constructor and is only ever compared with 0; every other value
     * selects the service.
     */
    private var collectionPointProvider: Int

    /**
     * Constructs Collection Point Search provider with [CollectionPointSearchManager] instance
     */
    constructor(collectionPointManager: CollectionPointSearchManager,
                collectionPointProvider: Int) {
        this.collectionPointManager = collectionPointManager
        this.collectionPointProvider = collectionPointProvider
    }
}
