/*
 * Supplies collection points either from the signed-in user's cached address book or from the
 * locations search service around a coordinate. The cached path emits at most one point that
 * matches a delivery point id and type, and marks it as in the address book. The search path maps
 * a service type to query parameters and converts each returned location that has an address. The
 * injected fields must be set before use, because the lazy key and service read them on first
 * access.
 */
package au.com.zenroto.android.feature.deliveryaddress.service

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoCollectionPoints
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.locations.LocationPointType
import au.com.zenroto.android.feature.locations.model.locations.LocationPointTypeMap
import au.com.zenroto.android.feature.locations.service.LocationSearchMapper
import au.com.zenroto.android.feature.locations.service.LocationSearchService

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CollectionPointSearchManager {

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    /**
     * Read once on first access and reused for every search call.
     */
    private val authHeader by lazy { apiPrefs.getDecodedSetting(AppSettingsEnum.LOCATIONS_C1) }
    private val locationSearchService by lazy { api.createService(LocationSearchService::class.java) as LocationSearchService }

    fun getCachedCollectionPoint(serviceDescription: String, dpid: String?): Maybe<CollectionPoint> {
        // Signed-out users get no cached points, so the Maybe completes empty.
        val cachedCollectionPoint = if (credentialStore.isLoggedIn) {
            addressBookCacheManager.addressBook
        } else null

        // Emits the first point whose dpid and type both match; a null dpid matches only a point
        // whose dpid is also null.
        return Observable.fromIterable(cachedCollectionPoint?.collectionPoints ?: emptyList()).filter { point ->
            point.dpid == dpid && point.type == serviceDescription
        }.firstElement().map {
            // Marks the match so callers can tell it came from the address book.
            it.inAddressBook = true
            it
        }
    }

    fun getCollectionPoints(longitude: Double, latitude: Double, serviceType: String): Observable<GeoCollectionPoints> {
        val type = LocationPointTypeMap.getLocationPointTypeFor(serviceType)
        // Only post office searches add the parcel collect service code, and other types send no
        // services filter.
        val serviceCode = if (type == FeatureServiceType.POST_OFFICE.code) {
            LocationPointType.parcelCollect.serviceCode.toString()
        } else ""

        // Blank values are dropped, so a non-post-office type sends just types and limit=15, and a
        // blank type is left out too.
        val params = mapOf(
            "types" to type,
            "limit" to "15",
            "services" to serviceCode)
            .filterValues { it.isNotBlank() }

        // The reply is mapped to location points, and only those with an address become collection
        // points.
        return this.locationSearchService.findLocations(
            latitude = latitude,
            longitude = longitude,
            params = params,
            apiKey = authHeader as String)
            .map { LocationSearchMapper.toLocationPoints(it) }
            .map { points ->
                points.points?.let { locationPoints ->
                    val collectionPoints = locationPoints
                        .filter { it.address != null }
                        .map { it.toCollectionPoint() }
                    // A null point list becomes an empty result, which the filter below drops, so
                    // the stream then completes without emitting.
                    GeoCollectionPoints(collectionPoints)
                } ?: GeoCollectionPoints(emptyList())
            }
            .filter { !it.collectionPoints.isNullOrEmpty() }
            .toObservable()
    }

}
