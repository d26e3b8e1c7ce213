/*
 * Shows locations either on a map or in a list and switches between the two with one toggle
 * button, with an address search fragment placed in the toolbar. A search result or a filter
 * returned from the filter screen drives the map fragment, and the map's marker stream fills the
 * list fragment. No-network events from the search fragment, the map fragment and the toggle all
 * lead to one shared snackbar and clear the list. The binding and fragment fields are assigned in
 * onPostCreate2, and every other method reads them, so that method must run first.
 */
package au.com.zenroto.android.feature.locations

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import androidx.fragment.app.commit
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.intent.putFilterExtra
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.locations.databinding.ActivityLocationAndHoursBinding
import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.min

@DeepLink("zenroto://shortcut_locations_and_hours_activity")
class LocationAndHoursActivity : NavigationActivity(),
    LocationAndHoursMapFragment.LocationPointSelectionListener {

    /**
     * Page name used by the trackAction and trackState overrides below and by the deep-link event.
     */
    override val analyticsTrackRes: Int = R.string.analytics_location_and_hours

    lateinit var listFragment: LocationAndHoursListFragment
    lateinit var autoCompleteFragment: LocationAutoCompleteFragment
    lateinit var mapFragment: LocationAndHoursMapFragment
    lateinit var binding: ActivityLocationAndHoursBinding
    /**
     * Kept so that onSelectionCleared can lift the toggle above the snackbar while the snackbar is
     * showing.
     */
    var snackbar: Snackbar? = null

    @Inject
    lateinit var networkMonitor: NetworkChecker

    @JvmField
    var navigationModel = LocationAndHoursActivityNavigationModel()
    /**
     * Current filter. It is sent to the filter screen and replaced by that screen's result in
     * onActivityResult.
     */
    internal var locationFilter = LocationPointFilter()

    /**
     * Emits when the toggle is tapped without a connection. onPostCreate2 merges it with the
     * fragments' own subjects.
     */
    internal val noNetworkSubject = PublishSubject.create<NoNetworkException>()

    /**
     * The fragments are shown and hidden rather than replaced, so each keeps its state. The zero
     * animation ids make the swap instant. The icon and text name the view that the next tap
     * switches to.
     */
    fun showMapView() {
        trackState(R.string.analytics_location_and_hours_map_view)
        binding.switchIcon.setImageResource(R.drawable.ic_list)
        binding.switchText.setText(R.string.location_switch_list_view)
        supportFragmentManager.commit {
            setCustomAnimations(0, 0, 0, 0)
            show(mapFragment)
            hide(listFragment)
        }
    }

    override fun onPointSelected() {
        // Slides the toggle down to the bottom edge of contentLayout over 200 ms, but only while
        // it sits above that edge.
        if (binding.displayModeSwitch.y < binding.contentLayout.height) {
            binding.displayModeSwitch.animate()
                .y(binding.contentLayout.height.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The toggle is hidden only if it actually ended at the edge. If
                        // onSelectionCleared starts a new animation first, y differs and the
                        // toggle stays visible.
                        if (binding.displayModeSwitch.y == binding.contentLayout.height.toFloat()) {
                            binding.displayModeSwitch.visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                .setDuration(200)
                .start()
        }
    }

    @SuppressLint("AutoDispose")
    override fun findViews() {
        super.findViews()

        // Each tap swaps whichever view is visible and tracks the action. The subscription is made
        // on binding, so binding must already be set when findViews runs.
        binding.displayModeSwitch.clicks().subscribe {
            if (mapFragment.isVisible) {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_location_and_hours_list
                )

                trackState(
                    R.string.analytics_location_and_hours_list_view
                )
                binding.switchIcon.setImageResource(R.drawable.ic_location_filled)
                binding.switchText.setText(R.string.location_switch_map_view)
                supportFragmentManager.commit {
                    setCustomAnimations(0, 0, 0, 0)
                    hide(mapFragment)
                    show(listFragment)
                }
            } else {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_location_and_hours_map
                )
                showMapView()
            }

            // The connection is checked after the swap in both branches, so going offline shows
            // the snackbar whichever view was chosen.
            if (!networkMonitor.hasConnection()) {
                val exception = NoNetworkException()
                noNetworkSubject.onNext(exception)
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun onPostCreate2(savedInstanceState: Bundle?) {
        binding =
            ActivityLocationAndHoursBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setToolbarColor(R.color.AP_Color_navigationSurface, toolbar, appBarLayout)

        // The search fragment goes into the toolbar extension container, tagged with its class
        // name, and that container is made visible.
        val autoCompleteFragmentId = toolbarExtension.id
        autoCompleteFragment = LocationAutoCompleteFragment()
        autoCompleteFragment.setAnalyticsTrackCallback(this)
        supportFragmentManager.commit {
            add(
                autoCompleteFragmentId,
                autoCompleteFragment,
                LocationAutoCompleteFragment::class.java.name
            )
        }
        toolbarExtension.visibility = View.VISIBLE
        toolbarDivider.visibility = View.GONE

        // The map and list fragments come from the layout, so they are looked up by id instead of
        // being added.
        mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapFragment) as LocationAndHoursMapFragment
        listFragment = supportFragmentManager
            .findFragmentById(R.id.listFragment) as LocationAndHoursListFragment
        showMapView()

        // A chosen address is marked on the map, and locations are loaded around its coordinates.
        autoCompleteFragment.observeLocationSelected()
            .subscribe { geocodeAddress ->
                mapFragment.showSearchedAddress(geocodeAddress)
                mapFragment.loadLocations(geocodeAddress.latLng)
            }

        // Any camera move hides the search keyboard.
        mapFragment
            .observeMapCameraChanged()
            .subscribe {
                autoCompleteFragment.hideKeyboard2()
            }

        mapFragment
            .observeMarkers()
            .subscribe { list ->
                Handler().post {
                    listFragment.updateList(list) { isEmpty ->
                        if (isEmpty) {
                            if (!binding.displayModeSwitch.isShown) {
                                binding.displayModeSwitch.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }


        mapFragment.selectionListener = this

        // Built once with a 4000 ms duration and reused. The isShown check below keeps repeated
        // errors from showing it again while it is already up.
        val noNetworkSnackbar = Snackbar.make(
            binding.coordinatorLayout,
            binding.coordinatorLayout.resources.getText(R.string.no_network),
            4000
        )
        snackbar = noNetworkSnackbar

        val sourceOfError = Observable.merge<NoNetworkException>(
            autoCompleteFragment.noNetworkSubject,
            mapFragment.noNetworkSubject,
            noNetworkSubject
        )
        sourceOfError.subscribe {
            if (!noNetworkSnackbar.isShown) {
                noNetworkSnackbar.show()
            }

            // Every error clears the list, even when the snackbar is already showing.
            Handler().post {
                listFragment.clearList()
            }
        }

        if (navigationModel.isDeepLink) {
            analyticsManager.trackState(R.string.analytics_deeplink, analyticsTrackRes)
        }
    }

    /**
     * Shows the toggle again. If the snackbar is up, it raises the toggle by the snackbar's
     * height; min keeps it from moving downward. For example, translationY 0 and height 120 give
     * -120.
     */
    override fun onSelectionCleared() {
        binding.displayModeSwitch.visibility = View.VISIBLE
        snackbar?.let {
            val view = it.view
            if (view.isShown) {
                binding.displayModeSwitch.translationY = min(0f, view.translationY - view.height)
            }
        }

        // Animates back to translation 0 only when the toggle still rests at the hidden bottom
        // position set by onPointSelected.
        if (binding.displayModeSwitch.y == binding.contentLayout.height.toFloat()) {
            binding.displayModeSwitch.animate()
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(null)
                .setDuration(200)
                .start()
        }
    }

    override fun getTitleRes(): Int {
        return R.string.location_and_hours
    }

    override fun onNavigationFinished() {
        /*do nothing*/
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Nothing is done until the map is ready. After that, any returning result clears the map
        // selection.
        if (mapFragment.googleMap == null) {
            return
        }

        mapFragment.clearSelection()

        // 1000 matches the request code used when the filter screen is opened. If Gson parses
        // nothing, the method returns and the old filter stays.
        if (requestCode == 1000 && null != data) {
            val filter = Gson().fromJson(
                data.getStringExtra("filter"),
                LocationPointFilter::class.java
            ) ?: return

            locationFilter = filter

            // Jumps the list to the top before the new filter reloads the map's markers.
            listFragment.binding.hoursList.scrollToPosition(0)

            mapFragment.setLocationFilter(locationFilter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.location_and_hours_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        val id = item.itemId

        if (id == R.id.filter) {
            trackAction(
                R.string.analytics_button,
                R.string.analytics_location_and_hours_filter
            )

            // The current filter goes along as an extra, so the filter screen opens with it.
            val filterIntent = HensonNavigator
                .gotoLocationPointFilterActivity(this)
                .referrer(getString(analyticsTrackRes)).build()
            filterIntent.putFilterExtra(locationFilter)
            startActivityForResult(filterIntent, 1000)
            overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
        }

        // The superclass result is returned for every item, including the filter item.
        return super.onOptionsItemSelected(item)
    }

    override fun trackAction(@StringRes vararg actionResId: Int) {
        // Prefixes every action with this page's name.
        analyticsManager.trackActionPage(getString(analyticsTrackRes), *actionResId)
    }

    override fun trackState(@StringRes vararg stateResId: Int) {
        analyticsManager.trackState(analyticsTrackRes, *stateResId)
    }

    override fun getNavigationItemId(): Int {
        return R.id.action_find_us
    }

    /**
     * Re-tracks whichever view is visible. If neither fragment is visible, nothing is tracked.
     */
    override fun resetNavigation() {
        if (listFragment.isVisible) {
            trackState(R.string.analytics_location_and_hours_list_view)
        } else if (mapFragment.isVisible) {
            trackState(R.string.analytics_location_and_hours_map_view)
        }
    }
}
