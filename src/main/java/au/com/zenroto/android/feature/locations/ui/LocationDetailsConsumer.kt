/*
 * Fills the location details screen once a location point is loaded. It stores the point on the
 * activity, reports a screen-state analytics event keyed by the point's kind, sets the title and
 * opening status, then shows only the sections that apply. Post boxes get just their full address;
 * other points get the save-to-account control, directions and address, with lockers adding a
 * description and the rest adding phone, fax and grouped services. Finally it subscribes to the
 * activity's map-ready stream and requests the map from the map fragment once.
 */
package au.com.zenroto.android.feature.locations.ui

import android.text.TextUtils
import android.view.View
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.collateServicesByCategory
import au.com.zenroto.android.feature.locations.ui.ktx.formatAddressCase
import au.com.zenroto.android.feature.locations.ui.view.PolServiceItemView
import com.google.android.gms.maps.SupportMapFragment
import io.reactivex.rxjava3.functions.Consumer

internal class LocationDetailsConsumer(
    private val activity: FindLocationDetailsActivity
) : Consumer<LocationPoint> {

    override fun accept(point: LocationPoint) {
        // Stored first because the rest of this method and MapReadyConsumer read the point back
        // from the activity rather than from the parameter.
        activity.locationPoint = point

        // The checks run in order, so a point flagged as more than one kind takes the first match;
        // a point matching none yields 0.
        val featureScreenNameRes = when {
            activity.locationPoint.isParcelLocker -> R.string.analytics_parcel_locker
            activity.locationPoint.isPostOffice -> R.string.analytics_post_office
            activity.locationPoint.isRegularPostBox -> R.string.analytics_red_post_box
            activity.locationPoint.isExpressPostBox -> R.string.analytics_collection_point_express_post_box
            else -> 0
        }

        val featureName = activity.getString(R.string.analytics_location_feature)
        val screenName =
            when {
                // 0 means no kind matched; the analytics map then carries the feature name with an
                // empty value instead of looking up resource 0.
                featureScreenNameRes == 0 -> ""
                else -> activity.getString(featureScreenNameRes)
            }

        activity.analyticsManager.trackNamedStateWithData(
            activity.analyticsScreenName,
            mutableMapOf(featureName to screenName),
            *activity.analyticsContext
        )

        // Post offices and lockers are titled by their formatted name, other points by the first
        // address line; a missing address gives null, which becomes an empty title below.
        val addressLine =
            if (activity.locationPoint.isPostOffice || activity.locationPoint.isParcelLocker) {
                activity.locationPoint.name.formatAddressCase()
            } else {
                activity.locationPoint.address.let { it?.line1 }
            }

        activity.title = addressLine ?: ""
        activity.drawOpeningStatus()

        activity.binding.run {
            // The loading animation stops and the content becomes visible before any section is
            // filled in.
            loadingView.stopAnimations()
            content.visibility = View.VISIBLE

            locationType.text = activity.getString(activity.locationPoint.typeStringRes)
            // The formatted name is written first and then replaced for post boxes, which show
            // their full address in the name slot instead.
            locationName.text = activity.locationPoint.name.formatAddressCase()
            if (activity.locationPoint.isRegularPostBox || activity.locationPoint.isExpressPostBox) {
                locationName.text = activity.locationPoint.fullAddress
            } else {
                // Every point that is not a regular or express post box gets the save-to-account
                // control, optional directions and the address section.
                activity.addSaveToAccountView()
                if (!TextUtils.isEmpty(activity.locationPoint.directions)) {
                    directions.run {
                        visibility = View.VISIBLE
                        text = activity.locationPoint.directions
                    }
                }

                addressSection.visibility = View.VISIBLE
                address.text = activity.locationPoint.fullAddress
                if (activity.locationPoint.isParcelLocker) {
                    // An empty or null description hides the information title; otherwise the
                    // title and the description text are both shown.
                    if (TextUtils.isEmpty(activity.locationPoint.description)) {
                        descriptionTitle.visibility = View.GONE
                    } else {
                        descriptionTitle.visibility = View.VISIBLE
                        descriptionTitle.text = activity.getString(R.string.location_information_title)
                        description.run {
                            visibility = View.VISIBLE
                            text = activity.locationPoint.description
                        }
                    }
                } else {
                    // The phone block appears only for a non-empty number; a number equal to the
                    // default phone string is still shown, but its call button is hidden.
                    if (activity.locationPoint.phoneNumber?.isNotEmpty() == true) {
                        if (activity.locationPoint.phoneNumber ==
                            activity.getString(R.string.location_default_phone_number)
                        ) {
                            callButton.visibility = View.GONE
                        }

                        phoneDivider.visibility = View.VISIBLE
                        phoneTitle.visibility = View.VISIBLE
                        phoneNumber.run {
                            visibility = View.VISIBLE
                            text = activity.locationPoint.phoneNumber
                        }
                    }

                    // Fax details appear only when the fax number is neither null nor empty.
                    if (TextUtils.isEmpty(activity.locationPoint.faxNumber).not()) {
                        faxTitle.visibility = View.VISIBLE
                        faxNumber.run {
                            visibility = View.VISIBLE
                            text = activity.locationPoint.faxNumber
                        }
                    }

                    // Services are grouped into categories; with no categories the services title
                    // is left as it was and no rows are added.
                    val categoryHashMap =
                        activity.locationPoint.services
                            .collateServicesByCategory(activity)
                    val keys = categoryHashMap.keys
                    val size = keys.size
                    if (size > 0) {
                        activity.binding.servicesTitle.visibility = View.VISIBLE

                        // Cleared before adding so that accepting another point does not stack
                        // duplicate rows.
                        activity.binding.servicesContainer.removeAllViews()
                        keys.forEach {
                            val services = categoryHashMap[it]

                            // A key whose service list is null adds no row.
                            if (services != null) {
                                val pol = PolServiceItemView(activity)
                                // The last argument is true only for the first key, so keys [A, B]
                                // pass true for A and false for B.
                                pol.setData(activity, it, services, keys.indexOf(it) == 0)
                                activity.binding.servicesContainer.addView(pol)
                            }
                        }
                    }
                }
            }
        }

        val mapReadyConsumer = MapReadyConsumer(activity)

        // Subscribes on each accepted point; MapReadyConsumer hides the placeholder and draws the
        // marker, and MapReadyErrorConsumer only logs.
        activity.mapReadyObservable.subscribe(mapReadyConsumer, MapReadyErrorConsumer)

        // Locked on the activity so the fragment is looked up and asked for its map only once;
        // later calls find mapFragment set and skip this block.
        synchronized(activity) {
            if (activity.mapFragment == null) {
                val fragment =
                    activity.supportFragmentManager.findFragmentById(R.id.mapShow) as SupportMapFragment

                fragment.view?.setBackgroundResource(R.color.AP_Color_Background_Grey)
                // The activity itself is passed as the map-ready callback, so it receives the map
                // when loading finishes.
                fragment.getMapAsync(activity)
                activity.mapFragment = fragment
            }
        }
    }
}
