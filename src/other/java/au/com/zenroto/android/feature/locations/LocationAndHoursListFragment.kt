/*
 * Shows location points as a vertical list and opens a details screen when a point is tapped. The
 * list is backed by a LocationResultController: onCreate injects the controller from the
 * fragment's scope and registers this fragment as its click callback. onViewCreated then attaches
 * the controller's adapter to the list. A tap records an analytics action and starts the details
 * activity with the point and a track path.
 */
package au.com.zenroto.android.feature.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.BindingLifecycleDelegate
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.locations.databinding.FragmentLocationandhoursListBinding
import au.com.zenroto.android.feature.locations.epoxy.LocationResultController
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import toothpick.Toothpick
import unnamed.BindingLifecycles

class LocationAndHoursListFragment : KBaseFragment(),
        LocationResultController.LocationListCallback {

    private val bindingDelegate: BindingLifecycleDelegate = BindingLifecycles.bindingLifecycle(this)
    /**
     * The binding is held through bindingDelegate, so it may only be read after onCreateView has
     * assigned it.
     */
    private var binding: FragmentLocationandhoursListBinding by bindingDelegate

    /**
     * The controller is created with the fragment, so it already exists when onCreate injects it
     * and onViewCreated reads its adapter.
     */
    private val locationController = LocationResultController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is injected and given its callback before any view exists, so the adapter
        // is set up by the time onViewCreated attaches it.
        Toothpick.inject(locationController, scope)
        locationController.setCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationandhoursListBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_locationandhours_list,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hoursList.apply {
            layoutManager = LinearLayoutManager(context)
            // With nested scrolling off, the list does not pass its scroll to an enclosing
            // scrolling parent.
            setNestedScrollingEnabled(false)
            adapter = locationController.adapter
        }
    }

    override fun getAnalyticsTrackRes() = analyticsViewRes

    override fun trackState() {}

    override fun onLocationPointClicked(locationPoint: LocationPoint) {
        trackAction(R.string.analytics_location_and_hours_location_details)
        activity?.let {
            val intentState = HensonNavigator.gotoFindLocationDetailsActivity(it)
                .locationPoint(locationPoint)
                .trackPath(AnalyticsUtil.buildTrackPath(context, *integratedTrackRes))
            it.startActivity(intentState.build())
            // This runs straight after startActivity, so the slide animations apply to that
            // launch.
            it.overridePendingTransition(R.anim.from_left, R.anim.from_right)
        }
    }


    /**
     * Although it is declared last, this is set during construction, so getAnalyticsTrackRes can
     * return it on any later call.
     */
    private val analyticsViewRes = R.string.analytics_location_and_hours_list_view
}
