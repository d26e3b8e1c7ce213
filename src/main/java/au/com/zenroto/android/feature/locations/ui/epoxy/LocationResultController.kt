/*
 * Turns a list of location points into the rows of a results list. Points are grouped by service
 * type, and only the four types in sortOrder are kept. Each kept type becomes a section, in
 * sortOrder order, with a count header; a footer follows the last section. When no point survives
 * the grouping, a single empty view with a tappable animation is shown instead. Each row takes its
 * margins, divider and corner flags from its position in the section, and carries the shared
 * callback for clicks. context must be injected and callback set before data arrives, since both
 * are read while models are built.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy

import android.content.Context
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.epoxy.model.LocationListItemModel_
import au.com.zenroto.android.feature.locations.ui.epoxy.model.locationListEmptyView
import au.com.zenroto.android.feature.locations.ui.epoxy.model.locationListFooterView
import au.com.zenroto.android.feature.locations.ui.epoxy.model.locationListHeader
import au.com.zenroto.android.feature.locations.ui.ktx.formatAddressCase
import au.com.zenroto.android.feature.locations.ui.ktx.formatDistance
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject

class LocationResultController : TypedEpoxyController<List<LocationPoint>>() {

    /**
     * Callback from epoxy to onBindViewHolder to listen for onclick events
     */
    interface LocationListCallback : AnalyticsTrackCallback {

        /**
         * Called when a location item is clicked
         */
        fun onLocationPointSelected(point: LocationPoint)
    }

    /**
     * Injected value
     */
    @Inject
    lateinit var context: Context


    /**
     * This array both filters and orders the list. A point whose type maps to none of these
     * entries is dropped, and sections appear in this array's order whatever the input order.
     */
    private val sortOrder =
        arrayOf(
            FeatureServiceType.POST_OFFICE,
            FeatureServiceType.PARCEL_LOCKER,
            FeatureServiceType.GOLD,
            FeatureServiceType.RED
        )


    /**
     * Callback passed on to each location item
     */
    var callback: LocationListCallback? = null


    /**
     * The singular text is used only when number is exactly 1; null or any other count, including
     * 0, takes the plural text. For example, a count of 3 fills the header format with 3 and the
     * plural description.
     */
    private fun getDescription(serviceType: FeatureServiceType, number: Int?): String {

        val formattedStr = when {
            number == null || number != 1 -> serviceType.descriptionMultiple
            else -> serviceType.descriptionSingle
        }

        return String.format(
            context.getString(R.string.feature_locations_location_item_header_desc),
            number, context.resources.getString(formattedStr)
        )
    }

    /**
     * Builds one row per point of a section, and a null list gives no rows. With three points, the
     * first gets top margin 0, a divider and noTopCorners false; the middle keeps both default
     * margins and has both corner flags true; the last gets bottom margin 0, no divider and
     * noBottomCorners false. A single point gets both margins 0, no divider and both corner flags
     * false.
     */
    private fun getSectionedLocationPointsList(locationPoints: List<LocationPoint>?): List<LocationListItemModel_> {

        return locationPoints.let { nonNullLocations ->

            // return empty list when there are no locations
            if (nonNullLocations == null) return ArrayList()

            val finalLocationPoints = nonNullLocations.toList()
            val models: ArrayList<LocationListItemModel_> = arrayListOf()

            /**
             * Logic for removing the divider block on the last location option
             */
            for (each in finalLocationPoints) {

                // default top and bottom margin
                var top = context.resources.getDimensionPixelSize(R.dimen.location_picker_list_margin_vertical)
                var bottom = context.resources.getDimensionPixelSize(R.dimen.location_picker_list_margin_vertical)

                // to hack the margin to make the list look flush
                if (finalLocationPoints.indexOf(each) == 0) top = 0
                if (finalLocationPoints.indexOf(each) == finalLocationPoints.lastIndex) bottom = 0

                // Distance to current location
                val distance = each.geoLocation?.let { geolocation ->
                    geolocation.distanceFromCurrentLocation.formatDistance(context)
                } ?: ""

                val showBottomRoundedBlock = finalLocationPoints.indexOf(each) != finalLocationPoints.lastIndex
                val showTopRoundedBlock = finalLocationPoints.indexOf(each) != 0
                val showDivider: Boolean = finalLocationPoints.indexOf(each) != (finalLocationPoints.size - 1)

                models.add(
                    // Two locations can have the same location code, so the type is
                    // added to the id to keep it unique
                    LocationListItemModel_()
                        .id("${each.type}${each.locationCode}")
                        .name(each.name.formatAddressCase())
                        .address(each.fullAddress ?: "")
                        .showDivider(showDivider)
                        .topMargin(top)
                        .bottomMargin(bottom)
                        .itemCallback(callback)
                        .distance(distance)
                        .locationPoint(each)
                        .noTopCorners(showTopRoundedBlock)
                        .noBottomCorners(showBottomRoundedBlock)
                )
            }
            return models
        }
    }

    /**
     * Groups points by their raw type string, skipping points with no type or with a type outside
     * sortOrder. Each group is then reversed, so a section shows its points in the reverse of
     * input order: input A, B, C of one type shows as C, B, A.
     */
    private fun groupLocationPoint(locationPoints: List<LocationPoint>) =
        mutableMapOf<String, MutableList<LocationPoint>>().also { mapped ->
            locationPoints.forEach { point ->
                point.type?.also { typeString ->
                    if (sortOrder.contains(FeatureServiceType.getTypeByCode(typeString))) {

                        if (!mapped.containsKey(typeString)) {
                            mapped[typeString] = mutableListOf()
                        }

                        mapped[typeString]?.add(point)
                    }
                }
            }
            mapped.forEach { mutableMap ->
                mutableMap.value.reverse()
            }
        }

    override fun buildModels(locationPoints: List<LocationPoint>) {

        val sectionedLocationPoints = groupLocationPoint(locationPoints)

        if (sectionedLocationPoints.keys.size == 0) {

            locationListEmptyView {

                id(R.layout.feature_locations_locationlistempty_model)

                // The animation starts on every bind. A tap restarts it only when it is not
                // already running, so repeated taps don't cut it off mid-play.
                onBind { _, view, _ ->
                    view.findViewById<LottieAnimationView>(R.id.feature_locations_lavAnimation)!!.playAnimation()
                    view.findViewById<LottieAnimationView>(R.id.feature_locations_lavAnimation)!!.setOnClickListener { clickedView ->
                        with(clickedView as LottieAnimationView) {
                            if (!isAnimating) {
                                clickedView.playAnimation()
                            }
                        }
                    }
                }
            }

        } else {

            sortOrder.forEach { index ->

                if (sectionedLocationPoints[index.code] != null) {

                    val length = sectionedLocationPoints[index.code]?.size

                    if (length == null || length != 0) {
                        locationListHeader {
                            header(getDescription(index, length))
                            id(index.code)
                        }

                        // The rows are added right after their header, so each header sits
                        // directly above its own section.
                        add(
                            getSectionedLocationPointsList(
                                sectionedLocationPoints[index.code]
                            )
                        )
                    }
                }
            }

            // The footer is added only on this branch, so the empty view never has a footer below
            // it.
            locationListFooterView {

                id(R.layout.feature_locations_locationlistfooter_model)
            }
        }
    }
}
