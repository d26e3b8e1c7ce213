/*
 * Builds the Epoxy models for a location search result. groupLocationPoint filters the points and
 * buckets them by type code. buildModels then emits, in sortOrder, a header and a run of item
 * models for each bucket, followed by one footer, or only the empty view when no bucket exists.
 * The injected context must be set before data arrives, because descriptions, margins and
 * distances all read resources through it.
 */
package au.com.zenroto.android.feature.locations.epoxy

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.locations.epoxy.model.LocationListItemModel_
import au.com.zenroto.android.feature.locations.epoxy.model.locationListEmptyView
import au.com.zenroto.android.feature.locations.epoxy.model.locationListFooterView
import au.com.zenroto.android.feature.locations.epoxy.model.locationListHeader
import au.com.zenroto.android.feature.locations.extension.formatDistance
import au.com.zenroto.android.feature.locations.extension.formatLocationName
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

class LocationResultController : TypedEpoxyController<List<LocationPoint>>() {

    interface LocationListCallback : AnalyticsTrackCallback {
        fun onLocationPointClicked(locationPoint: LocationPoint)
    }

    @Inject
    lateinit var context: Context
    /**
     * Sets the order of the sections and also acts as a whitelist: a point whose type code maps to
     * none of these four types is dropped before grouping.
     */
    private val sortOrder = arrayOf(
        FeatureServiceType.POST_OFFICE,
        FeatureServiceType.PARCEL_LOCKER,
        FeatureServiceType.GOLD,
        FeatureServiceType.RED
    )
    /**
     * Handed to every item model on each build; while it is null, tapping an item has no effect.
     */
    var callback: LocationListCallback? = null

    /**
     * The singular resource is used only when the count is exactly 1, so null and every other
     * count take the plural one. The count and the chosen text are the format arguments, count
     * first.
     */
    private fun getDescription(serviceType: FeatureServiceType, numOfLocations: Int?): String {
        return java.lang.String.format(
            context.getString(R.string.location_found),
            numOfLocations,
            context.resources.getString(
                if (numOfLocations != null && numOfLocations == 1) serviceType.descriptionSingle else serviceType.descriptionMultiple
            )
        )
    }

    private fun getSectionedLocationPointsList(locationPoints: List<LocationPoint>?): List<LocationListItemModel_> {
        // A null group yields no item models.
        if (locationPoints == null) return ArrayList()

        val list = locationPoints.toList()
        val models = mutableListOf<LocationListItemModel_>().apply {
            list.forEach { locationPoint ->
                var topMargin =
                    context.resources.getDimensionPixelSize(R.dimen.margin_card_list)
                var bottomMargin =
                    context.resources.getDimensionPixelSize(R.dimen.margin_card_list)
                // The index from indexOf sets the edge cases: the first item loses its top margin,
                // and the last loses its bottom margin and its divider. With three points, index 0
                // gets a top margin of 0 and index 2 gets a bottom margin of 0 and no divider; a
                // single point gets 0 for both.
                val position = list.indexOf(locationPoint)

                if (position == 0) {
                    topMargin = 0
                }

                if (position == list.size - 1) {
                    bottomMargin = 0
                }
                add(
                    LocationListItemModel_()
                        .id(locationPoint.type + locationPoint.locationCode)
                        .name(formatLocationName(locationPoint.name))
                        .address(locationPoint.fullAddress ?: "")
                        .showDivider(position != list.size - 1)
                        .topMargin(topMargin)
                        .bottomMargin(bottomMargin)
                        .itemCallback(callback)
                        .distance(locationPoint.geoLocation?.let {
                            it.distanceFromCurrentLocation.formatDistance(context)
                        } ?: run { "" })
                        .locationPoint(locationPoint)
                )
            }
        }
        return models
    }

    /**
     * Keeps only points whose code is non-null and resolves to a type in sortOrder, then sorts
     * each bucket in place by the points' natural ordering. The map's first-appearance order does
     * not reach the screen, because buildModels reads the buckets in sortOrder.
     */
    private fun groupLocationPoint(locationPoints: List<LocationPoint>): LinkedHashMap<String, MutableList<LocationPoint>> {
        val finalResult = linkedMapOf<String, MutableList<LocationPoint>>()

        for (item in locationPoints) {
            val type = item.type
            if (type == null || !sortOrder.contains(FeatureServiceType.getTypeByCode(type))) continue

            if (!finalResult.containsKey(type)) {
                finalResult[type] = arrayListOf()
            }
            finalResult[type]?.add(item)
        }

        finalResult.values.forEach {
            it.sort()
        }

        return finalResult
    }

    override fun buildModels(locationPoints: List<LocationPoint>) {
        val map = groupLocationPoint(locationPoints)

        // Reached when the input is empty or every point was filtered out; then there are no
        // headers and no footer.
        if (map.keys.size == 0) {
            locationListEmptyView {
                id(R.layout.view_location_list_empty_view)
                onBind { _, view, _ ->
                    view.findViewById<LottieAnimationView>(R.id.lottieAnimationView).f()
                    // Tapping the animation replays it unless it is still running
                    view.findViewById<LottieAnimationView>(R.id.lottieAnimationView).setOnClickListener {
                        val animation = it as LottieAnimationView
                        if (!animation.t.i()) {
                            animation.f()
                        }
                    }
                }
            }
            return
        }

        sortOrder.forEach { featureServiceType ->
            if (map[featureServiceType.code] != null) {
                map[featureServiceType.code]?.size.let {
                    if (it != 0) {
                        locationListHeader {
                            header(getDescription(featureServiceType, it))
                            id(featureServiceType.code)
                        }
                        add(getSectionedLocationPointsList(map[featureServiceType.code]))
                    }
                }
            }
        }

        // Added only after at least one section, as the last model.
        locationListFooterView { id(R.layout.view_location_list_footer_view) }
    }
}
