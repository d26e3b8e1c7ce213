/*
 * Registers the tracking feature with Toothpick. Gson resolves to the shipment deserializer's
 * instance, both track manager abstractions resolve to TrackManager, and IInlineEddProvider is
 * built by InLineEddDatabaseProvider.
 */
package au.com.zenroto.android.feature.track

import au.com.zenroto.android.feature.track.helper.ShipmentJsonDeserializer
import au.com.zenroto.android.feature.track.service.BaseTrackManager
import au.com.zenroto.android.feature.track.service.IInlineEddProvider
import au.com.zenroto.android.feature.track.service.ITrackManager
import au.com.zenroto.android.feature.track.service.InLineEddDatabaseProvider
import au.com.zenroto.android.feature.track.service.TrackManager
import com.google.gson.Gson
import toothpick.config.Module

class TrackModule : Module() {
    init {

        // Binds one instance, so every Gson injection in this scope gets the same configured
        // object.
        bind(Gson::class.java).toInstance(
            ShipmentJsonDeserializer.gson()
        )

        bind(BaseTrackManager::class.java).to(TrackManager::class.java)
        bind(ITrackManager::class.java).to(TrackManager::class.java)
        bind(IInlineEddProvider::class.java).toProvider(InLineEddDatabaseProvider::class.java)
    }
}
