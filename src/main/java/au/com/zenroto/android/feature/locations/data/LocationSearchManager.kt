/*
 * Fetches location points, delivery points and work centres from the location search service, and
 * adds service details to them from a cache shared by the whole process. Every lookup that adds
 * services first runs refreshServicesIfStale. That call reloads the companion's servicesByCode map
 * when the map is empty or older than 12 hours. Only after it completes is the point request
 * subscribed. The response then goes through LocationSearchMapper, and attachServicesToPoints
 * copies cached services onto each point by code. The cache and its timestamp live in the
 * companion, so all instances share them.
 */
package au.com.zenroto.android.feature.locations.data

import androidx.collection.ArrayMap
import app.locations.search.LocationSearchProvider
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.toZonedDateTime
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.locations.data.service.LocationSearchService
import au.com.zenroto.android.feature.locations.data.service.dto.LocationPointsResponse
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.LocationPointService
import au.com.zenroto.android.feature.locations.model.LocationPointServices
import au.com.zenroto.android.feature.locations.model.LocationPointType
import au.com.zenroto.android.feature.locations.model.LocationPoints
import au.com.zenroto.android.feature.logging.data.ILogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationSearchManager {

    companion object {
        // Cached location services, keyed by service code
        private val servicesByCode = ArrayMap<String, LocationPointService>()

        /**
         * Set when the class loads, so it marks no fetch until the first successful refresh; the
         * empty-map check in refreshServicesIfStale forces that first fetch anyway.
         */
        private var servicesUpdatedAt = Date()

        fun attachServicesToPoints(
                locationSearchManager: LocationSearchManager,
                points: List<LocationPoint>?
        ) {
            // Each point's services list is rebuilt from scratch. Codes found in the cache are
            // added in serviceCodes order and unknown codes are dropped, so codes [A, X] with only
            // A cached yield [A]. A null serviceCodes leaves the list empty, and a null points
            // list does nothing.
            points?.forEach { locationPoint ->

                locationPoint.services.clear()
                locationPoint.serviceCodes
                        ?.mapNotNull { servicesByCode[it] }
                        ?.let { servicesList ->
                            locationPoint.services.addAll(servicesList)
                        }
            }
        }
    }

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var apiPrefs: ApiPrefs

    @Inject
    lateinit var postAPI: PostAPI

    private val apiKey: Lazy<String> = lazy(LocationSearchProvider(this, 0)) as Lazy<String>
    private val locationSearchService: Lazy<LocationSearchService> =
            lazy(LocationSearchProvider(this, 1)) as Lazy<LocationSearchService>

    /**
     * Finds location points by filter applied and current location
     * @param filter filter of point types that will be included in the response
     * @param lat current user location latitude
     * @param lon current user location longitude
     * @return LocationPoints in a Maybe
     */
    fun findLocationPoints(filter: LocationPointFilter,
                           lat: Double,
                           lon: Double
    ): Maybe<LocationPoints> {

        // Local helper that shadows the outer method's name; it turns the filter into request
        // parameters and passes the outer lat and lon in longitude-first order.
        fun findLocationPoints(filter: LocationPointFilter
        ): Single<LocationPointsResponse> {

            val filterParams = LocationPointFilterManagerCompanion.buildFilterParams(filter)

            return locationSearchService.value
                    .findLocations(
                            lon, lat, filterParams, apiKey.value)
        }


        val serviceAndEntityAsync = findLocationPoints(filter)
        // A second request is only considered when both the Service and Entity categories are
        // ticked.
        val optimisationNeeded = filter.isTicked(LocationPointType.Category.Service)
                && filter.isTicked(LocationPointType.Category.Entity)

        // Services refresh first so that attachServicesToPoints, at the end of the chain, reads a
        // current cache; because refresh errors are swallowed, the search still runs with whatever
        // cache exists. Results are mapped with usage type "2" excluded.
        return refreshServicesIfStale()
                .andThen(
                        if (optimisationNeeded.not()) {
                            serviceAndEntityAsync.toMaybe()
                        } else {
                            // With post offices ticked, the single response is used as is.
                            if (filter.isTicked(LocationPointType.postOffice)) {
                                serviceAndEntityAsync.toMaybe()
                            } else {
                                // Query again with a copy of the filter and combine both responses
                                val filterClone = filter.javaCopy()
                                filterClone.tick(LocationPointType.postOffice)
                                filterClone.untick(LocationPointType.postOffice)

                                // Second request with the cloned filter; both requests run under
                                // mergeArray and their point lists are combined.
                                val entityAsync = findLocationPoints(filterClone)
                                // mergeArray emits in completion order, so reduce appends the
                                // later response's points onto the earlier response object,
                                // changing it in place; points that appear in both responses are
                                // kept twice.
                                Maybe.mergeArray(
                                        entityAsync.toMaybe(),
                                        serviceAndEntityAsync.toMaybe())
                                        .reduce { acc, item ->
                                            acc.points += item.points
                                            acc
                                        }
                            }
                        }
                )
                .map { LocationSearchMapper.toLocationPoints(it, true) }
                .map { locationPoints ->
                    attachServicesToPoints(this, locationPoints.points)
                    return@map locationPoints
                }
    }

    /**
     * Fetches points for a delivery point id without attaching services and, unlike the other
     * lookups, keeps points of usage type "2".
     */
    fun getDeliveryPoint(id: String): Observable<LocationPoints> {
        return locationSearchService.value
                .getDeliveryPoints(id, apiKey.value)
                .doOnNext { locationPointsResponse ->
                    if (locationPointsResponse?.points?.isEmpty() != false) {
                        Timber.w("delivery point empty %s", id)
                    }
                }
                .map { locationPointsResponse ->
                    LocationSearchMapper.toLocationPoints(locationPointsResponse, false) }
    }

    fun getDeliveryPointWithServices(id: String): Observable<LocationPoints> {
        // Same as getDeliveryPoint, but waits for the services refresh and then fills each point's
        // services from the cache.
        return refreshServicesIfStale()
                .andThen(getDeliveryPoint(id)).map { locationPoints ->
                    attachServicesToPoints(this, locationPoints.points)
                    return@map locationPoints
                }
    }

    /**
     * Work centre points are mapped with usage type "2" excluded; no services are attached.
     */
    fun getWorkCenter(workCenterId: String): Observable<LocationPoints> {
        return locationSearchService.value
                .getWorkCentres(workCenterId, apiKey.value)
                .map { service -> LocationSearchMapper.toLocationPoints(service, true) }
    }

    /**
     * Same as getWorkCenter, but waits for the services refresh and then fills each point's
     * services from the cache.
     */
    fun getWorkCenterWithServices(id: String): Observable<LocationPoints> {
        return refreshServicesIfStale()
                .andThen(getWorkCenter(id)).map { locationPoints ->
                    attachServicesToPoints(this, locationPoints.points)
                    return@map locationPoints
                }
    }

    /**
     * Completes at once when the cache has entries and was updated within the last 12 hours;
     * otherwise it fetches all services, converts each to a LocationPointService and replaces the
     * cache.
     */
    private fun refreshServicesIfStale(): Completable {

        val cacheNotEmpty = servicesByCode.isNotEmpty()
        // Not expired means now minus 12 hours is not after the last update: at 14:00 the cutoff
        // is 02:00, so an update at 03:00 is still valid and one at 01:00 is stale.
        val cacheNotExpired = !DateUtil.now().plusHours(-12L)
                .isAfter(servicesUpdatedAt.toZonedDateTime())

        if (cacheNotEmpty && cacheNotExpired)
            return Completable.complete()

        // Any fetch or mapping error is turned into completion, so callers carry on with the
        // existing, possibly empty, cache.
        return locationSearchService.value
                .getLocationServices(apiKey.value)
                .map { response ->
                    val services: MutableList<LocationPointService> = mutableListOf()
                    response.services.forEach {
                        val categories = it.categories?.map { category ->
                            LocationPointService.Category(
                                    category.name,
                                    category.description
                            )
                        }
                        services += LocationPointService(
                                it.serviceCode,
                                it.partnerCode,
                                it.name,
                                it.description,
                                it.appointmentRequired,
                                it.searchable,
                                it.urlName,
                                categories
                        )
                    }
                    LocationPointServices(services)
                }
                .map { locationServices ->
                    if (locationServices.services.isNotEmpty()) {
                        // An empty response leaves the old cache and timestamp untouched, so the
                        // next call fetches again. A non-empty one clears the map before
                        // refilling, so services no longer returned are dropped; if a serviceCode
                        // appears twice, the last entry wins.
                        servicesByCode.clear()
                        locationServices.services.forEach {
                            servicesByCode[it.serviceCode] = it
                        }
                        servicesUpdatedAt = Date()
                    }

                    locationServices
                }
                .ignoreElement()
                .onErrorComplete { true } // swallow error
    }
}
