/*
 * Fetches location points from the location search endpoints and attaches full service records to
 * each point from a shared, time-limited cache of services. Every method that attaches services
 * follows the same order: first ensureServicesLoaded, then the point request, then filling each
 * point's services from serviceCache. This order means the cache is populated before
 * attachServices reads it. LocationSearchMapper converts the responses to domain objects. The
 * injected fields must be set before any call, because authKey and locationSearchService read them
 * lazily on first use.
 */
package au.com.zenroto.android.feature.locations.service

import androidx.collection.ArrayMap
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.net.service.PostAPI
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.locations.LocationPointService
import au.com.zenroto.android.feature.locations.model.locations.LocationPointServices
import au.com.zenroto.android.feature.locations.model.locations.LocationPointType
import au.com.zenroto.android.feature.locations.model.locations.LocationPoints
import au.com.zenroto.android.feature.locations.service.dto.LocationPointsResponse
import au.com.zenroto.android.feature.logging.service.ILogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import lambdas.ResponseReducer
import timber.log.Timber

/**
 * Only one instance is expected per injection graph, but the cache lives in the companion object,
 * so it is shared even if more than one instance exists.
 */
@Singleton
class LocationSearchManager {
    @Inject lateinit var postAPI: PostAPI
    @Inject lateinit var apiPrefs: ApiPrefs
    @Inject lateinit var logger: ILogger

    companion object {
        /**
         * Time of the last successful, non-empty services load; it starts at class initialisation,
         * but the empty cache still forces the first load.
         */
        var servicesLoadedAt = Date()
        /**
         * Maps each service code to its service; it is filled only by ensureServicesLoaded and
         * read by attachServices.
         */
        val serviceCache = ArrayMap<String, LocationPointService>()

        // Replaces each point's services with the cached services matching its service codes.
        private fun attachServices(manager: LocationSearchManager, points: List<LocationPoint>?) {
            // A null points list is skipped; codes absent from the cache, for example after a
            // failed load, are dropped, so a point can end up with no services.
            points?.forEach { point ->
                point.services.clear()
                point.serviceCodes?.forEach { serviceCode ->
                    val service = serviceCache[serviceCode]
                    if (service != null) {
                        point.services.add(service)
                    }
                }
            }
        }
    }

    /**
     * Read and decoded once on first access, then reused as the auth header for every request.
     */
    private val authKey: String by lazy { apiPrefs.getDecodedSetting(AppSettingsEnum.LOCATIONS_C1) }

    private val locationSearchService by lazy {
        postAPI.createService(LocationSearchService::class.java) as LocationSearchService
    }

    fun findLocationPoints(
        filter: LocationPointFilter,
        latitude: Double,
        longitude: Double
    ): Maybe<LocationPoints> {
        // Longitude is passed before latitude, matching the order of the path segments in
        // findLocations.
        val single =
            locationSearchService.findLocations(
                longitude,
                latitude,
                LocationPointFilterManager.buildQueryParams(filter),
                authKey
            )

        val maybe: Maybe<LocationPointsResponse>
        // When both the Service and Entity categories are ticked but post offices are not, a
        // second request is made with a copy of the filter, and its result is merged with the main
        // one.
        if (filter.isTicked(LocationPointType.Category.Service)
            && filter.isTicked(LocationPointType.Category.Entity)
            && !filter.isTicked(LocationPointType.postOffice)
        ) {
            val postOfficeFilter: LocationPointFilter = filter.javaCopy()
            postOfficeFilter.tick(LocationPointType.postOffice)
            postOfficeFilter.untick(LocationPointType.postOffice)

            val postOfficeMaybe =
                locationSearchService.findLocations(
                    longitude,
                    latitude,
                    LocationPointFilterManager.buildQueryParams(postOfficeFilter),
                    authKey
                ).toMaybe()

            // Each single emits exactly one response or an error, so the reduce folds the two
            // responses with ResponseReducer(0); an error in either request fails the whole
            // search.
            maybe = Maybe.merge(
                postOfficeMaybe,
                single.toMaybe()
            ).reduce(ResponseReducer(0))
        } else {
            maybe = single.toMaybe()
        }

        // andThen subscribes to the search only after the cache load completes, and because load
        // errors are swallowed, this happens even when the services request fails.
        return ensureServicesLoaded()
            .andThen(
                maybe.map { LocationSearchMapper.toLocationPoints(it) }
            )
            .map {
                attachServices(this, it.points)
                it
            }
    }

    fun getDeliveryPoint(deliveryPointId: String): Observable<LocationPoints> =
        locationSearchService
            .getDeliveryPoints(deliveryPointId, authKey)
            .doOnNext { locationPointsResponse ->
                val points = locationPointsResponse.points
                // An empty or missing list is only logged; the stream still emits a LocationPoints
                // with no points.
                if (points.isNullOrEmpty()) {
                    Timber.Forest.w("delivery point empty %s", deliveryPointId)
                }
            }
            .map { LocationSearchMapper.toLocationPoints(it) }

    fun getDeliveryPointWithServices(deliveryPointId: String): Observable<LocationPoints> =
        ensureServicesLoaded()
            .andThen(
                getDeliveryPoint(deliveryPointId)
            )
            .map {
                attachServices(this, it.points)
                it
            }

    fun getWorkCenter(workCenterId: String): Observable<LocationPoints> =
        locationSearchService.getWorkCentres(workCenterId, authKey)
            .map { LocationSearchMapper.toLocationPoints(it) }

    fun getWorkCenterWithServices(workCenterId: String): Observable<LocationPoints> =
        ensureServicesLoaded()
            .andThen(
                getWorkCenter(workCenterId)
            )
            .map {
                attachServices(this, it.points)
                it
            }

    // Reloads the service cache when it is empty or older than 12 hours; load errors are ignored.
    private fun ensureServicesLoaded(): Completable {
        // Example: if the cache was loaded at 08:00 and this is called at 20:30, now minus 12
        // hours is 08:30, which is after 08:00, so the cache is reloaded; at 19:00 the cutoff
        // 07:00 is not after 08:00, so the cache is kept.
        val expiry = 12.toLong()
        if (serviceCache.isEmpty() || DateUtil.now()
                .plusHours(-expiry)
                .isAfter(DateUtil.toZonedDateTime(servicesLoadedAt))) {
            return locationSearchService
                .getLocationServices(authKey)
                .map {
                    val services = ArrayList<LocationPointService>()
                    it.services.forEach { service ->
                        services.add(
                            LocationPointService(
                                service.serviceCode,
                                service.partnerCode,
                                service.name,
                                service.description,
                                service.appointmentRequired,
                                service.searchable,
                                service.urlName,
                                service.categories?.map { category ->
                                    LocationPointService.Category(
                                        category.name,
                                        category.description
                                    )
                                }
                            )
                        )
                    }
                    LocationPointServices(services)
                }
                .map {
                    val services = it.services
                    // An empty or null service list leaves the old cache and timestamp untouched,
                    // so the next call tries again.
                    if (!services.isNullOrEmpty()) {
                        // Clearing before refilling removes services that the endpoint no longer
                        // returns.
                        serviceCache.clear()
                        services.forEach { service ->
                            serviceCache[service.serviceCode] = service
                        }
                        servicesLoadedAt = Date()
                    }
                    it
                }
                .ignoreElement()
                .onErrorComplete()
        } else {
            return Completable.complete()
        }
    }
}
