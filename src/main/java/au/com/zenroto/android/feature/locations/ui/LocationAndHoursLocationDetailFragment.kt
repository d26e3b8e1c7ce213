/*
 * Fills the detail card for one location point: type label, optional distance, address, and, for
 * post offices, whether it is open now based on the location's local time. showDetails stores the
 * point in item and fills the views. For post offices it calls updateOpeningHours, which fetches
 * the local time asynchronously and fades in the status. onStart reruns that fetch for the stored
 * item, so the status is refreshed whenever the fragment starts again. The card and
 * directions-button click handlers set up in onViewCreated read item when the click happens, so
 * they act on whichever point was shown last.
 */
package au.com.zenroto.android.feature.locations.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.getDirection
import au.com.zenroto.android.feature.locations.data.GoogleTimeZoneManager
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.databinding.FragmentLocationAndHoursPointDetailBinding
import au.com.zenroto.android.feature.locations.ui.ktx.formatAddressCase
import au.com.zenroto.android.feature.locations.ui.ktx.formatDistance
import au.com.zenroto.android.feature.locations.ui.ktx.getOpeningStatus

import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding4.view.clicks

import javax.inject.Inject

import timber.log.Timber

class LocationAndHoursLocationDetailFragment : LocationDetailFragment<LocationPoint>(){

    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var timeZoneManager: GoogleTimeZoneManager

    val detailBindingDelegate = bindingLifecycle<FragmentLocationAndHoursPointDetailBinding>()
    private var detailBinding by detailBindingDelegate

    /**
     * Hands the card view to the base class.
     */
    override fun getDetailsSection(): MaterialCardView {
        return detailBinding.detailsSection
    }

    override fun showDetails(point: LocationPoint, isFromPager: Boolean) {
        // The point is stored first, so the async hours callback and the click handlers see it.
        item = point

        with(detailBinding) {
            typeLabel.apply {
                setText(point.typeStringRes) // Sets the type of the location
            }

            // The distance row starts hidden. It is shown only when formatting gives non-empty
            // text, so a missing geoLocation or distance leaves it invisible.
            locationDistance.containerLayout.apply {
                visibility = View.INVISIBLE
            }

            context?.apply{
                val distanceFormatted = point.geoLocation?.distanceFromCurrentLocation?.formatDistance(this)
                if (!TextUtils.isEmpty(distanceFormatted)) {
                    locationDistance.containerLayout.visibility = View.VISIBLE
                    locationDistance.distanceText.text = distanceFormatted
                }
            }

            // Both hours views are reset to hidden on every call. A point shown after a post
            // office therefore keeps no stale status.
            operatingHoursText.visibility = View.GONE
            campaignTitle.visibility = View.GONE

            // Post offices and parcel lockers show their name as the headline with the address
            // below it. Other types show only the address as the headline. Only post offices get
            // opening hours.
            if(point.isPostOffice || point.isParcelLocker){
                desc.visibility = View.VISIBLE
                campaignOffer.text = point.name.formatAddressCase()
                desc.text = point.fullAddress
                if(point.isPostOffice) {
                    updateOpeningHours(point)
                }
            } else {
                desc.visibility = View.GONE
                campaignOffer.text = point.fullAddress
            }
            // The base class is called last, after this fragment's fields are filled.
            super.showDetails(point, isFromPager)
        }
    }

    fun updateOpeningHours(locationPoint: LocationPoint){
        with(detailBinding){
            // The post-office check is repeated here because onStart calls this method directly.
            if(locationPoint.isPostOffice) {
                campaignTitle.visibility = View.VISIBLE
                operatingHoursText.visibility = View.VISIBLE
                // Old text is cleared so a previous status is not shown while the new time is
                // loading.
                campaignTitle.text = null
                operatingHoursText.text = null
                // Latitude and longitude are passed as they are, even when geoLocation is null.
                timeZoneManager.getCurrentLocalTime(locationPoint.geoLocation?.lat, locationPoint.geoLocation?.lon)
                    .compose(defaultOptions(false))
                    .autoDisposable()
                    .subscribe({ date ->
                        context?.apply {
                            // The callback reads item when the time arrives, not the locationPoint
                            // argument.
                            val localItem = item
                            // A null status means the opening hours could not be resolved, and the
                            // views are hidden in the run branch below.
                            val openingStatus = date.getOpeningStatus(localItem?.hours, this, dateUtil)
                            with(detailBinding) {
                                openingStatus?.let { status ->
                                    operatingHoursText.alpha = 0f
                                    // The text is faded in from alpha 0 to 1 over 200 ms.
                                    with(operatingHoursText.animate()) {
                                        alpha(1f)
                                        interpolator = AccelerateDecelerateInterpolator()
                                        // Note the duration is in ms
                                        duration = 200
                                        start()
                                    }

                                    // The status supplies both the text and its colour resource.
                                    operatingHoursText.text = getString(status.textRes)
                                    operatingHoursText.setTextColor(getColor(status.colorRes))

                                    // The status's additionalInfo is shown in campaignTitle, faded
                                    // in the same way.
                                    campaignTitle.text = status.additionalInfo
                                    campaignTitle.alpha = 0f
                                    with(campaignTitle.animate()) {
                                        alpha(1f)
                                        interpolator = AccelerateDecelerateInterpolator()
                                        // Note the duration is in ms
                                        duration = 200
                                        start()
                                    }
                                } ?: run {
                                    // With no status, both hours views are hidden.
                                    operatingHoursText.visibility = View.GONE
                                    campaignTitle.visibility = View.GONE
                                }
                            }
                        }
                    }, {
                        // Errors are only logged. The views stay visible with the empty text set
                        // before the fetch.
                        Timber.e(it)
                    })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailBinding = FragmentLocationAndHoursPointDetailBinding.inflate(inflater, container, false)
        return detailBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The status is refetched on every start, but only when a point has already been shown.
        item?.let {
            updateOpeningHours(it)
        }
    }

    /**
     * The lint check is suppressed because the click subscriptions below use plain subscribe
     * instead of autoDisposable.
     */
    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the click and background for the location details section.
        detailBinding.detailsSection
                .clicks()
                .subscribe {
                    // A click before any point is shown is ignored.
                    item?.let {
                        // The action is tracked under the fixed locations-and-hours map state
                        // before the details activity opens.
                        analyticsManager.trackNamedAction(AnalyticsUtil.buildStateFromResIds(context, R.string.state_locations_and_hours, R.string.state_locations_and_hours_map), R.string.analytics_location_and_hours_location_details)
                        activity?.apply {
                            val intent = HensonNavigator.gotoFindLocationDetailsActivity(this)
                                    .locationPoint(it)
                                    .sourceTrack(AnalyticsUtil.buildStateFromResIds(context, R.string.state_locations_and_hours, R.string.state_locations_and_hours_map))
                                    .build()
                            startActivity(intent)
                            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out_no_delay)
                        }
                    }
                }

        detailBinding.directionsButton
                .clicks()
                .subscribe {
                    val locationPoint = item
                    // Directions are offered only when the point has a geoLocation. Otherwise the
                    // tap does nothing.
                    locationPoint?.geoLocation?.let {
                        analyticsManager.trackNamedAction(AnalyticsUtil.buildStateFromResIds(context, R.string.state_locations_and_hours, R.string.state_locations_and_hours_map), R.string.analytics_button, R.string.analytics_get_directions)
                        activity?.apply {
                            getDirection(it.lat, it.lon)
                        }
                    }

                }
        // Any touch listener on the card is cleared, and clicks still reach the clicks() stream
        // above.
        detailBinding.detailsSection.setOnTouchListener(null)
    }
}
