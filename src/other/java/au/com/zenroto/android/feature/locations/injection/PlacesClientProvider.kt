/*
 * Supplies Places SDK clients to Toothpick injection. The injected context and ApiPrefs must be
 * set before get runs.
 */
package au.com.zenroto.android.feature.locations.injection

import android.content.Context

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import javax.inject.Inject
import javax.inject.Provider

import toothpick.InjectConstructor

@InjectConstructor
class PlacesClientProvider : Provider<PlacesClient> {

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var apiPrefs: ApiPrefs

    /**
     * The SDK is initialised only once per process, with the GOOGLE_PLACES_C1 setting decoded by
     * ApiPrefs, and each call then creates a new client.
     */
    override fun get(): PlacesClient {
        if (!Places.isInitialized()) {
            Places.initialize(context, apiPrefs.getDecodedSetting(AppSettingsEnum.GOOGLE_PLACES_C1))
        }
        return Places.createClient(context)
    }
}
