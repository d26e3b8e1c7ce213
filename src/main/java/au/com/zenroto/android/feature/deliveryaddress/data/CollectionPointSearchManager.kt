/*
 * Finds collection points in two ways. One matches a type and dpid against the logged-in user's
 * cached address book. The other queries the location search service around a coordinate using the
 * lazily resolved API key and service. Both return reactive streams that can complete without
 * emitting, so callers must handle the empty case. The injected fields must be set before either
 * method is called.
 */
package au.com.zenroto.android.feature.deliveryaddress.data

import app.search.CollectionPointSearchProvider
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.ConsumerAddressBook
import au.com.zenroto.android.feature.deliveryaddress.model.GeoCollectionPoints
import au.com.zenroto.android.feature.locations.data.LocationSearchMapper
import au.com.zenroto.android.feature.locations.data.service.LocationSearchService
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.LocationPointType
import au.com.zenroto.android.feature.locations.model.LocationPointTypeMap
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionPointSearchManager {

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var api: PostAPI

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    /**
     * Both delegates are resolved on first read rather than at construction, each through a
     * provider built with this manager and a different index.
     */
    private val locationApiKey: String by lazy(CollectionPointSearchProvider(this, 0)) as Lazy<String>
    private val locationSearchService: LocationSearchService by lazy(CollectionPointSearchProvider(this, 1)) as Lazy<LocationSearchService>

    /**
     * Looks up a collection point with the given type and dpid in the cached
     * address book of the logged in user.
     */
    fun getCachedCollectionPoint(serviceDescription: String, dpid: String): Maybe<CollectionPoint> {
        // A logged-out user gets no address book, so the stream below is built from an empty list
        // and the Maybe completes without a value.
        val consumerAddressBook: ConsumerAddressBook? = if (credentialStore.isLoggedIn()) {
            addressBookCacheManager.getAddressBook()
        } else {
            null
        }
        // A null address book or a null collectionPoints list falls back to an empty list; only
        // the first point matching both dpid and type is emitted, and later duplicates are
        // ignored.
        return Observable.fromIterable(consumerAddressBook?.collectionPoints ?: emptyList())
            .filter { it.dpid == dpid && it.type == serviceDescription }
            .firstElement()
            .map {
                // the point came from the address book, so mark it as such
                it.isInAddressBook = true
                // The flag is set on the matched object itself before it is emitted.
                it
            }
    }

    /** Searches for collection points of the given type near the given location. */
    fun getCollectionPoints(
        latitude: Double,
        longitude: Double,
        pointType: String
    ): Observable<GeoCollectionPoints> {
        val hereType = LocationPointTypeMap.getLocationPointTypeFor(pointType)
        // for post offices, only ask for points offering the Parcel Collect service
        val services = if (hereType == FeatureServiceType.POST_OFFICE.code) {
            LocationPointType.parcelCollect.serviceCode.toString()
        } else {
            ""
        }

        // Blank values are dropped, so no empty parameter is ever sent: for a non-post-office type
        // the map holds only types and limit=15, and a blank mapped type leaves just limit.
        val filters = mapOf(
            "types" to hereType,
            "limit" to "15",
            "services" to services,
        ).filterValues { it.isNotBlank() }

        // return location search service observable
        return locationSearchService.findLocations(
            longitude = longitude,
            latitude = latitude,
            parameters = filters,
            locationApiKey
        ).map {
            LocationSearchMapper.toLocationPoints(it, true)
        }.map {
            val collectionPoints = mutableListOf<CollectionPoint>()
            // A null points list yields an empty result, and points without an address are skipped
            // rather than converted.
            it.points?.forEach { point ->
                if (point.address != null) {
                    collectionPoints.add(point.toCollectionPoint())
                }
            }
            GeoCollectionPoints(collectionPoints)
        }.filter {
            // A response with no usable points is filtered out, so the returned Observable
            // completes without emitting instead of delivering an empty GeoCollectionPoints.
            it.collectionPoints.isNullOrEmpty().not()
        }.toObservable()
    }
}
