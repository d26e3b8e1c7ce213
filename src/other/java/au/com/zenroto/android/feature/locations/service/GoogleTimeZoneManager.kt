/*
 * Gives the current wall-clock time at a coordinate by adding the time zone's raw and daylight
 * offsets to the device's UTC seconds. The first time a coordinate is seen, its offsets come from
 * a remote time zone service. After that they are served from a process-wide map, so later calls
 * for the same coordinate make no network request.
 */
package au.com.zenroto.android.feature.locations.service

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper
import au.com.zenroto.android.feature.base.net.service.ExternalAPI
import au.com.zenroto.android.feature.locations.model.TimeZoneDetails
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDateTime
import java.time.ZoneOffset
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class GoogleTimeZoneManager(
    apiPrefs: ApiPrefs,
    externalAPI: ExternalAPI,
    private val system: SystemWrapper
) {

    private val timeZoneService = externalAPI.createService(GoogleTimeZoneService::class.java)
    private val apiKey = apiPrefs.getDecodedSetting(AppSettingsEnum.GOOGLE_TIMEZONE_C1)

    /**
     * The map lives in the companion, so all instances share it. Entries keep the offsets from
     * their first lookup and are never removed.
     */
    companion object {
        // cache key as 'lat,lng'
        private val cache = mutableMapOf<String, TimeZoneDetails>()
    }

    /**
     * Get current local time at the target location
     */
    fun getCurrentLocalTime(lat: Double?, lng: Double?): Maybe<LocalDateTime> {
        // Null coordinates still form a key, as the text "null,null".
        val latLng = "$lat,$lng"
        // UTC time
        val timestamp = system.currentTimeMillis() / 1000
        return cache[latLng]?.let {
            Timber.d("get current local time from cache")
            // convert to local time
            val locaDateTime = timestamp + it.dstOffset + it.rawOffset
            // The offsets are added to the epoch seconds, and the sum is read back at UTC so the
            // fields show local wall time. For example, 1000 + 3600 + 36000 = 40600 gives
            // 1970-01-01T11:16:40.
            Maybe.just(
                LocalDateTime.ofEpochSecond(
                    locaDateTime,
                    0,
                    ZoneOffset.UTC
                )
            )
        } ?: run {
            Timber.d("get current local time from network")
            // A response whose status is not OK is filtered out. The caller gets an empty Maybe,
            // and nothing is cached.
            timeZoneService.getTimeZoneDetails(latLng, timestamp, apiKey)
                .filter { timeZoneDetails ->
                    "OK".equals(timeZoneDetails.status, ignoreCase = true)
                }
                .doOnSuccess { timeZoneDetails ->
                    cache[latLng] = timeZoneDetails
                }
                .map { result ->
                    // convert to local time
                    val locaDateTime = timestamp + result.dstOffset + result.rawOffset
                    return@map LocalDateTime.ofEpochSecond(
                        locaDateTime,
                        0,
                        ZoneOffset.UTC
                    )
                }
        }
    }

}
