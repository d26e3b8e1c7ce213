/*
 * Shows one location point on a card with its type, distance, name and address, and a live opening
 * status for post offices. bindItem stores the point in item, fills the views and then calls the
 * base class. updateOpeningHours gets the local time at the point's coordinates and resolves the
 * status from the stored item's hours. onStart repeats that lookup, and onViewCreated wires card
 * taps to the details screen and direction taps to a directions launch.
 */
package au.com.zenroto.android.feature.locations

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BindingLifecycleDelegate
import au.com.zenroto.android.feature.base.activity.intent.launchDirections
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.locations.databinding.FragmentLocationAndHoursPointDetailBinding
import au.com.zenroto.android.feature.locations.extension.formatDistance
import au.com.zenroto.android.feature.locations.extension.formatLocationName
import au.com.zenroto.android.feature.locations.extension.resolveOpeningStatus
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.service.GoogleTimeZoneManager
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import timber.log.Timber
import unnamed.BindingLifecycles

class LocationAndHoursLocationDetailFragment: LocationDetailFragment<LocationPoint>() {

    @Inject
    lateinit var timeZoneManager: GoogleTimeZoneManager

    @Inject
    lateinit var dateUtil: DateUtil

    private val bindingDelegate2: BindingLifecycleDelegate = BindingLifecycles.bindingLifecycle(this)
    /**
     * detailBinding may only be read after onCreateView has assigned it.
     */
    private var detailBinding: FragmentLocationAndHoursPointDetailBinding by bindingDelegate2

    override fun getDetailsSection(): CardView {
        return detailBinding.detailsSection
    }

    override fun bindItem(locationPoint: LocationPoint, forceRefresh: Boolean) {
        val binding = detailBinding
        // The point is stored first because the opening-hours callback and both click handlers
        // read item, not a parameter.
        item = locationPoint

        binding.type.setText(locationPoint.typeStringRes)

        // INVISIBLE keeps the row's space. The row is shown only when there is a context, the
        // point has a geoLocation and the formatted distance is non-empty.
        binding.distanceLayout.container.visibility = View.INVISIBLE
        context?.let { ctx ->
            locationPoint.geoLocation?.let { geoLocation ->
                val distance = geoLocation.distanceFromCurrentLocation.formatDistance(ctx)
                if (!TextUtils.isEmpty(distance)) {
                    binding.distanceLayout.container.visibility = View.VISIBLE
                    binding.distanceLayout.distanceText.text = distance
                }
            }
        }

        // Both views are hidden on every bind, so a previous point's status never stays on screen.
        // Only updateOpeningHours shows them again.
        binding.openingStatus.visibility = View.GONE
        binding.hours.visibility = View.GONE

        // Post offices and parcel lockers show a formatted name and an address, but only post
        // offices get hours. Any other point uses its full address as the name and hides the
        // address line.
        if (locationPoint.isPostOffice || locationPoint.isParcelLocker) {
            binding.address.visibility = View.VISIBLE
            binding.name.setText(locationPoint.name.formatLocationName())
            binding.address.text = locationPoint.fullAddress
            if (locationPoint.isPostOffice) {
                updateOpeningHours(locationPoint)
            }
        } else {
            binding.address.visibility = View.GONE
            binding.name.text = locationPoint.fullAddress
        }

        super.bindItem(locationPoint, forceRefresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailBinding = FragmentLocationAndHoursPointDetailBinding.inflate(inflater, container, false)
        return detailBinding.root
    }

    private fun updateOpeningHours(locationPoint: LocationPoint) {
        val binding = detailBinding
        // This is checked again because onStart calls the method for any stored item, including
        // parcel lockers.
        if (locationPoint.isPostOffice) {
                binding.openingStatus.visibility = View.VISIBLE
                binding.hours.visibility = View.VISIBLE
                // The text is cleared while the lookup runs. On an error the failure is only
                // logged, so both views stay visible and empty.
                binding.openingStatus.text = null
                binding.hours.text = null
                timeZoneManager.getCurrentLocalTime(locationPoint.geoLocation?.lat, locationPoint.geoLocation?.lon)
                    .compose(defaultOptions(false))
                    .autoDisposable()
                    .subscribe({ localDateTime ->
                        context?.let { ctx ->
                            val openingStatus =
                                localDateTime.resolveOpeningStatus((item as LocationPoint?)?.hours, ctx, dateUtil)
                            // The status uses the hours of the item that is current when the time
                            // arrives, and the binding is read again at that moment.
                            val binding = detailBinding
                            // A null status undoes the visibility set before the request.
                            if (openingStatus == null) {
                                binding.openingStatus.visibility = View.GONE
                                binding.hours.visibility = View.GONE
                            } else {
                                // Set Opening Status
                                with(binding.openingStatus) {
                                    // The view fades from alpha 0 to 1 over 200 ms. Its text and
                                    // colour are set just after the fade starts.
                                    alpha = 0f
                                    animate().alpha(1f)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .setDuration(200).start()
                                    text = ctx.getString(openingStatus.statusTextRes)
                                    setTextColor(ContextCompat.getColor(ctx, openingStatus.statusIconRes))
                                }

                                // Set Opening/Close Time Message
                                with(binding.hours) {
                                    text = openingStatus.additionalInfo
                                    alpha = 0f
                                    animate().alpha(1f)
                                        .setInterpolator(AccelerateDecelerateInterpolator())
                                        .setDuration(200).start()

                                }
                            }
                        }
                    }, { Timber.e(it) })
        }
    }

    override fun onStart() {
        super.onStart()
        // The lookup runs on every start once a point is stored, so the status is recomputed
        // against the current local time.
        item?.let {
            updateOpeningHours(it)
        }
    }

    /**
     * The suppression covers the two click subscriptions below, which are subscribed directly
     * rather than through autoDisposable.
     */
    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap does nothing until a point is stored. After that it tracks the tap under the
        // map-view path and opens the details activity with the same path.
        getDetailsSection().clicks().subscribe { item?.let { point ->
            analyticsManager.trackAction(AnalyticsUtil.buildTrackPath(context, R.string.analytics_location_and_hours, R.string.analytics_location_and_hours_map_view), R.string.analytics_location_and_hours_location_details)
            activity?.let { activity ->
                val intentState = HensonNavigator.gotoFindLocationDetailsActivity(activity)
                    .locationPoint(point)
                    .trackPath(
                        AnalyticsUtil.buildTrackPath(
                            context,
                            R.string.analytics_location_and_hours,
                            R.string.analytics_location_and_hours_map_view
                        )
                    )
                activity.startActivity(intentState.build())
                activity.overridePendingTransition(R.anim.from_left, R.anim.from_right)
            }
        } }
        detailBinding.directionViewContainer.clicks().subscribe { item?.let {
            // Directions launch only for a point with a geoLocation. The inner it is that
            // geoLocation, not the point.
            it.geoLocation?.let {
                analyticsManager.trackAction(AnalyticsUtil.buildTrackPath(context, R.string.analytics_location_and_hours, R.string.analytics_location_and_hours_map_view), R.string.analytics_button, R.string.analytics_direction)
                activity?.let { activity -> activity.launchDirections(it.lat, it.lon) }
            }
        } }

        // This runs after super.onViewCreated, so any touch listener attached to the card before
        // this point is removed.
        getDetailsSection().setOnTouchListener(null)
    }
}
