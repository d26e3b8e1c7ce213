/*
 * Gives the current wall-clock time at a coordinate. It adds the Google Time Zone service's DST
 * and raw offsets to the current epoch seconds and reads the result as a UTC LocalDateTime.
 * Responses are cached per "lat,lng" key in a companion map shared by all instances, so repeat
 * lookups skip the network but still use a fresh timestamp. A response whose status is not "OK"
 * yields an empty Maybe and is not cached.
 */
package au.com.zenroto.android.feature.locations.data

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper
import au.com.zenroto.android.feature.base.net.service.ExternalAPI
import au.com.zenroto.android.feature.locations.data.service.GoogleTimeZoneService
import au.com.zenroto.android.feature.locations.data.service.dto.TimeZoneDetailsResponse

import io.reactivex.rxjava3.core.Maybe

import java.time.LocalDateTime
import java.time.ZoneOffset

import timber.log.Timber

import toothpick.InjectConstructor

@InjectConstructor
open class GoogleTimeZoneManager constructor(
    apiPrefs: ApiPrefs,
    externalAPI: ExternalAPI,
    private val system: SystemWrapper,
) {
    companion object {
        private val cache: MutableMap<String, TimeZoneDetailsResponse> = mutableMapOf()
    }

    private val timeZoneService: GoogleTimeZoneService =
        externalAPI.createService(GoogleTimeZoneService::class.java)
    private val apiKey = apiPrefs.getDecodedString(AppSettingsEnum.GOOGLE_TIMEZONE_C1)

    fun getCurrentLocalTime(latitude: Double?, longitude: Double?): Maybe<LocalDateTime> {
        // A null coordinate is written as the text "null" in both the cache key and the request.
        val id = "$latitude,$longitude"
        // The value is in seconds, to match the request timestamp and the offsets.
        val timestamp = system.currentTimeMillis() / 1000

        val cached = cache[id]
        return if (cached != null) {
            Timber.d("get current local time from cache")
            // For example, timestamp 1,000,000 with rawOffset 36,000 and dstOffset 3,600 gives
            // 1,039,600. Formatting that at UTC yields the local wall time.
            val totalOffsetInSeconds = timestamp + cached.dstOffset + cached.rawOffset
            Maybe.just(LocalDateTime.ofEpochSecond(totalOffsetInSeconds, 0, ZoneOffset.UTC))
        } else {
            Timber.d("get current local time from network")
            // doOnSuccess comes after the status filter, so only OK responses reach the cache.
            timeZoneService.getTimeZoneDetails(id, timestamp, apiKey)
                .filter { it.status.equals("OK", true) }
                .doOnSuccess { cache[id] = it }
                .map {
                    val totalOffsetInSeconds = timestamp + it.dstOffset + it.rawOffset
                    LocalDateTime.ofEpochSecond(totalOffsetInSeconds, 0, ZoneOffset.UTC)
                }
        }
    }
}
