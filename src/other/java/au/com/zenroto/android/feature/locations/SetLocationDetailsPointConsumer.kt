/*
 * Takes a loaded location point and renders it onto the details activity. It stores the point on
 * the activity, sends an analytics event, sets the title and fills the bound views. Post boxes get
 * only a type, a name and an address. Other points also get directions, an address, hours or
 * contact numbers and a grouped list of services. Finally it subscribes a map-ready observer and,
 * at most once per activity, hooks the map fragment's async callback. All state lives on the
 * activity passed in, so accept must run where that activity's views may be touched.
 */
package au.com.zenroto.android.feature.locations

import android.text.TextUtils
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.locations.extension.formatName
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.view.PolServiceItemView

import com.google.android.gms.maps.SupportMapFragment

import io.reactivex.rxjava3.functions.Consumer

class SetLocationDetailsPointConsumer(
    private val activity: FindLocationDetailsActivity
) : Consumer<LocationPoint> {
    override fun accept(locationPoint: LocationPoint) {
        // Stored first because every later step reads the point back through
        // activity.locationPoint rather than through the parameter.
        activity.locationPoint = locationPoint

        // The first matching flag wins, so a point flagged as both a parcel locker and a post
        // office is reported as a parcel locker, and a point matching none of the four flags
        // yields null.
        val analyticsMapRes = when {
            locationPoint.isParcelLocker -> R.string.analytics_parcel_locker
            locationPoint.isPostOffice -> R.string.analytics_post_office
            locationPoint.isRegularPostBox -> R.string.analytics_red_post_box
            locationPoint.isExpressPostBox -> R.string.analytics_combined_post_box
            else -> null
        }

        // A single-entry map keyed by the location-type label; an unmatched type is sent as an
        // empty string rather than left out.
        val analyticsMap = linkedMapOf(
            activity.getString(R.string.analytics_location_type) to (analyticsMapRes?.let { activity.getString(it) }
                ?: "")
        )
        activity.analytics()
            .track(activity.analyticsScreen, analyticsMap, activity.analyticsTrackRes)
        // Post offices and parcel lockers are titled by their formatted name, other points by the
        // first line of their address, and a point with neither gets an empty title.
        val activityTitle = when {
            activity.locationPoint.isPostOffice || activity.locationPoint.isParcelLocker -> formatName(
                activity.locationPoint.name
            )

            activity.locationPoint.address != null -> {
                activity.locationPoint.address!!.addressLine1
            }

            else -> null
        }
        activity.title = activityTitle ?: ""
        activity.updateOpeningHours()
        activity.binding.apply {
            o.stopLoading()
            p.visibility = View.VISIBLE
            val locationPointType = activity.getString(activity.locationPoint.typeStringRes)
            C.text = locationPointType

            // The name is written first; for post boxes it is overwritten just below by the full
            // address.
            val name = formatName(activity.locationPoint.name)
            r.run {
                text = name
            }

            if (activity.locationPoint.isRegularPostBox || activity.locationPoint.isExpressPostBox) {
                r.run {
                    text = activity.locationPoint.fullAddress
                }
            } else {
                // Only points that are neither regular nor express post boxes reach this call.
                activity.fetchCollectionPoint()
                // Show the directions only if present
                if (!TextUtils.isEmpty(activity.locationPoint.directions)) {
                    h.visibility = View.VISIBLE
                    h.text = activity.locationPoint.directions
                }
                // Always make this value visible.
                e.visibility = View.VISIBLE
                val fullAddress: String = activity.locationPoint.fullAddress
                c.text = fullAddress
                if (activity.locationPoint.isParcelLocker) {
                    // Parcel lockers show their description as the hours
                    if (TextUtils.isEmpty(activity.locationPoint.description)) {
                        m.visibility = View.GONE
                    } else {
                        m.visibility = View.VISIBLE
                        m.text = activity.getString(R.string.location_hours)
                        s.visibility = View.VISIBLE
                        s.text = activity.locationPoint.description
                    }
                } else {
                    val binding = activity.binding
                    if (!activity.locationPoint.phoneNumber.isNullOrEmpty()) {
                        // A phone number equal to the call-centre string hides g, but the number
                        // itself is still shown below.
                        if (activity.locationPoint.phoneNumber == activity.getString(R.string.location_callcentre_number)) {
                            binding.g.visibility = View.GONE
                        }
                        binding.f.visibility = View.VISIBLE
                        binding.n.visibility = View.VISIBLE
                        binding.A.visibility = View.VISIBLE
                        binding.A.text = activity.locationPoint.phoneNumber
                    }

                    //For fax numbers
                    if (!TextUtils.isEmpty(activity.locationPoint.faxNumber)) {
                        l.visibility = View.VISIBLE
                        j.visibility = View.VISIBLE
                        j.text = activity.locationPoint.faxNumber
                    }

                    //For services
                    val services = activity.locationPoint.services
                    //Only show the predefined categories in the list below
                    val categories = listOf(
                        "finance_insurance",
                        "identity_document_services",
                        "parcels_mail",
                        "passports_travel"
                    )
                    //Organise the services and categories in a linked hash map
                    val groupedServices = linkedMapOf<String, MutableList<String>>()
                    // Services without a description are skipped. Each remaining description is
                    // filed once under every one of its categories that appears in the allowed
                    // list, so one service can show under several titles.
                    for (service in services) {
                        if (service.description == null) {
                            continue
                        }
                        service.categories?.forEach { category ->
                            if (category.name in categories) {
                                // getIdentifier returns 0 when no such string resource exists; for
                                // example, a missing location_category_parcels_mail falls back to
                                // the raw name parcels_mail as the title.
                                val categoryTitleId = activity.resources.getIdentifier(
                                    "location_category_${category.name}",
                                    "string",
                                    activity.packageName
                                )
                                val categoryTitle = if (categoryTitleId != 0) {
                                    activity.getString(categoryTitleId)
                                } else {
                                    category.name
                                }
                                if (categoryTitle != null) {
                                    // Lists are keyed by the resolved title text, so two category
                                    // names that resolve to the same text share one list.
                                    val categoryArray = groupedServices.getOrPut(categoryTitle) { mutableListOf() }
                                    if (!categoryArray.contains(service.description)) {
                                        categoryArray.add(service.description!!)
                                    }
                                }
                            }
                        }
                    }

                    // Sort the services within each category alphabetically
                    groupedServices.values.forEach { it.sort() }

                    //sort the group services by the key (category)
                    val groupedServicesSorted = groupedServices.toSortedMap()
                    // The keys are in natural String order, which is case-sensitive, so rows
                    // follow the titles' text and not the order of the allowed-category list.
                    val categoryTitles = groupedServicesSorted.keys

                    //if there are categories then show the services list title
                    if (categoryTitles.isNotEmpty()) {
                        activity.binding.B.visibility = View.VISIBLE
                        // Old rows are cleared before new ones are added, so a repeated accept
                        // does not stack duplicate rows.
                        activity.binding.d.removeAllViews()

                        for (categoryTitle in categoryTitles) {
                            val services: List<String>? = groupedServicesSorted[categoryTitle]
                            if (services != null) {
                                val polServiceView = PolServiceItemView(activity)
                                // The last argument is true only for the first title in sorted
                                // order.
                                polServiceView.setData(
                                    activity,
                                    categoryTitle,
                                    services,
                                    categoryTitles.indexOf(categoryTitle) == 0
                                )
                                activity.binding.d.addView(polServiceView)
                            }
                        }
                    }
                }
            }
        }

        // Now load the Map view
        activity.mapSubject.subscribe(MapReadyObserver(activity), MapReadyErrorObserver)
        // The map subscription above is made on every call. This block runs the fragment lookup
        // and getMapAsync at most once per activity, because later calls find mapFragment already
        // set and skip it.
        synchronized(activity) {
            // set instance of map fragment if none exists
            if (activity.mapFragment == null) {
                // The !! below throws if no fragment with R.id.mapView is attached, and the
                // background is set only when that fragment's view already exists.
                val mapFragment = activity.supportFragmentManager
                    .findFragmentById(R.id.mapView) as SupportMapFragment?
                mapFragment!!.view?.setBackgroundResource(R.color.AP_Color_Background)
                mapFragment.getMapAsync(activity)
                activity.mapFragment = mapFragment
            }
        }
    }
}
