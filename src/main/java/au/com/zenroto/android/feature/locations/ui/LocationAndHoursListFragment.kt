/*
 * Shows a scrollable list of location points and opens a details activity when one is picked. The
 * list controller is injected and given this fragment as its callback in onCreate, before any view
 * exists. onCreateView inflates the binding, and onViewCreated attaches the controller's adapter
 * to the recycler. A selection comes back through onLocationPointSelected, which tracks the action
 * and starts the details activity with a fade transition.
 */
package au.com.zenroto.android.feature.locations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.databinding.FragmentLocationandhoursListBinding
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController

import toothpick.Toothpick

class LocationAndHoursListFragment : KBaseFragment(),
    LocationResultController.LocationListCallback {
    /**
     * The binding is held by a lifecycle-bound delegate, and the binding property below reads and
     * writes through it.
     */
    val bindingDelegate = bindingLifecycle<FragmentLocationandhoursListBinding>()
    internal var binding by bindingDelegate
    override val analyticsTrackRes: Int = R.string.analytics_location_and_hours_list
    val locationListController = LocationResultController()

    /**
     * The body is empty, so this fragment sends no state tracking from this hook.
     */
    override fun trackState() {}

    override fun onLocationPointSelected(locationPoint: LocationPoint) {
        trackAction(R.string.analytics_location_and_hours_location_details)

        // If the fragment is not attached to an activity, the selection is dropped and nothing is
        // started.
        activity?.apply {
            val intent = HensonNavigator.gotoFindLocationDetailsActivity(this)
                .locationPoint(locationPoint)
                .sourceTrack(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                .build()
            startActivity(intent)
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out_no_delay)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is injected and wired here, before onViewCreated hands its adapter to the
        // recycler.
        Toothpick.inject(locationListController, scope)
        locationListController.callback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attach set to false because the framework adds the returned
        // root to the container.
        binding = FragmentLocationandhoursListBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hoursRecycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = locationListController.adapter
            // With nested scrolling off, the recycler does not handle nested scroll events itself.
            isNestedScrollingEnabled = false
        }

    }
}
