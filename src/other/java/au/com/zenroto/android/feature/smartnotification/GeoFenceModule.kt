/*
 * Toothpick module that binds the geofence manager and data-access provider interfaces to their
 * implementations.
 */
package au.com.zenroto.android.feature.smartnotification

import au.com.zenroto.android.feature.smartnotification.service.GeoFenceDatabaseProvider
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceDaoProvider
import au.com.zenroto.android.feature.smartnotification.service.IGeoFenceManager
import toothpick.config.Module

class GeoFenceModule : Module() {
    init {
        bind(IGeoFenceManager::class.java).to(GeoFenceManager::class.java)
        // Bound to a provider class, so each request for IGeoFenceDaoProvider is served by
        // GeoFenceDatabaseProvider's get instead of a constructor.
        bind(IGeoFenceDaoProvider::class.java).toProvider(GeoFenceDatabaseProvider::class.java)
    }
}
