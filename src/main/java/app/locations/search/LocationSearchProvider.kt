package app.locations.search

import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.data.service.LocationSearchService

/**
 * Lazy value supplier for [LocationSearchManager]; [selector] picks the value:
 * 0 is the locations setting, anything else the search service.
 */
class LocationSearchProvider(
    val manager: LocationSearchManager,
    val selector: Int,
) : () -> Any? {

    /**
     * Nothing is stored, so every call repeats the read or the createService call. Any selector
     * other than 0, negatives included, gives the service.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> manager.apiPrefs.getDecodedString(AppSettingsEnum.LOCATIONS_C1)
        else -> manager.postAPI.createService(LocationSearchService::class.java)
    }

}
