/*
 * Supplies a Places SDK client for injection, initialising the SDK on first use with a key read
 * from ApiPrefs. Toothpick constructs the provider and injects both fields, so get() needs that
 * injection to have happened first.
 */
package au.com.zenroto.android.feature.locations.data.di

import android.content.Context
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import javax.inject.Inject
import javax.inject.Provider
import toothpick.InjectConstructor

@InjectConstructor
class PlacesClientProvider : Provider<PlacesClient> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var apiPrefs: ApiPrefs

    override fun get(): PlacesClient {
        // The check means initialisation runs only once per process, and later calls reuse that
        // setup. A new client is still created on every call.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, apiPrefs.getDecodedString(AppSettingsEnum.GOOGLE_PLACES_C1))
        }
        return Places.createClient(context)
    }
}
