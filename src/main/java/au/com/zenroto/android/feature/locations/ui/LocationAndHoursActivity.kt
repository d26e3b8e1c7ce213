/*
 * Hosts the locations screen, where a map fragment and a list fragment share one content area
 * under a search box in the toolbar extension. setUpContent wires the pieces together. A picked
 * address clears the map and loads locations around it, and loaded locations are forwarded to the
 * list. No-network errors from the search box, the map or the display switch all surface through
 * one snackbar. The filter menu item opens a filter screen for a result, and a returned filter is
 * stored and given to the map, which then reloads at its current camera target.
 */
package au.com.zenroto.android.feature.locations.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.futures.util.RunnableDispatcher
import au.com.zenroto.android.feature.base.helper.NetworkChecker
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.putFilterExtra
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.locations.model.LocationPointFilter
import au.com.zenroto.android.feature.locations.ui.databinding.ActivityLocationAndHoursBinding
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.jvm.JvmField

@DeepLink("zenroto://shortcut_locations_and_hours_activity")
class LocationAndHoursActivity : NavigationActivity() {

  /**
   * Checked at the end of setUpContent to log a deep-link state.
   */
  @JvmField
  var navigationModel: LocationAndHoursActivityNavigationModel = LocationAndHoursActivityNavigationModel()

  @Inject
  lateinit var networkMonitor: NetworkChecker

  /**
   * Current filter; it is sent with the filter screen's intent and is replaced only when that
   * screen returns one that parses.
   */
  var filter = LocationPointFilter()

  /**
   * Errors raised by this activity itself, merged with the fragments' no-network streams in
   * setUpContent; as a PublishSubject it drops anything emitted before that subscription exists.
   */
  val noNetworkErrors = PublishSubject.create<NoNetworkException>()
  lateinit var binding: ActivityLocationAndHoursBinding

  /**
   * These fragment fields are set only in setUpContent from the layout's fragment ids, and any use
   * before that throws UninitializedPropertyAccessException.
   */
  internal lateinit var listFragment: LocationAndHoursListFragment
  lateinit var autoCompleteFragment: LocationAutoCompleteFragment
  private lateinit var mapFragment: LocationAndHoursMapFragment

  /**
   * Built once with a 4000 ms duration and then reused, so repeated errors do not stack snackbars.
   */
  internal lateinit var snackbar: Snackbar


//region ---- overrides ----
  override val titleResId:Int
    get() = R.string.module_locations

  override val analyticsTrackRes:Int = R.string.ax_shell2_wom

  override val selectedNavigationItemId:Int
      get() = R.id.navigation_locations

    @SuppressLint("AutoDispose")
    private fun bindDisplayModeSwitch() {
      // The current mode is read from the map fragment's visibility: a visible map switches to the
      // list and offers the map, and otherwise showListMode brings the map back.
      binding.displayModeSwitch.clicks()
          .subscribe {
            if (mapFragment.isVisible) {
              trackAction(R.string.ax_action_tap, R.string.ax_shell2_view_list)
              trackState(R.string.ax_shell2_list)
              binding.displayModeIcon.setImageResource(R.drawable.ic_map)
              binding.displayModeLabel.setText(R.string.shell2_display_mode_map)

              val ft = supportFragmentManager.beginTransaction()
              // Zero animation ids make the swap instant.
              ft.setCustomAnimations(0,0,0,0)
              ft.hide(mapFragment)
              ft.show(listFragment)
              ft.commit()
            }
            else {
              trackAction(R.string.ax_action_tap, R.string.ax_shell2_view_map)
              showListMode()
            }
            // Checked after every tap, whichever way it went; without a connection the error goes
            // through noNetworkErrors to the shared snackbar.
            if (!networkMonitor.hasConnection()) {
              noNetworkErrors.onNext(NoNetworkException())
            }
          }
    }

    @SuppressLint("AutoDispose")
    override fun setUpContent(savedInstanceState: Bundle?) {

        // The binding must exist before anything below, because every view and the toolbar
        // extension are reached through it.
        binding = ActivityLocationAndHoursBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar.setLogo(R.drawable.ic_logo_75_pct)

        // set up the search box shown in the toolbar extension
        val setupToolbarExtension = { extension: ViewGroup ->
          layoutInflater.inflate(R.layout.toolbar_extension_location_search, extension, true)
          autoCompleteFragment = supportFragmentManager.findFragmentById(R.id.fragment_autocomplete) as LocationAutoCompleteFragment
        }
        // Inflating the search layout into the extension is what creates the autocomplete
        // fragment, so autoCompleteFragment can only be assigned inside this step.
        setupToolbarExtension.invoke(binding.toolbarExtension)

      binding.toolbarExtension.visibility = View.VISIBLE

    // cache fragments
      mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_map) as LocationAndHoursMapFragment
      listFragment = supportFragmentManager.findFragmentById(R.id.fragment_list) as LocationAndHoursListFragment

      // Needs both fragments cached above; it shows the map and hides the list, so the screen
      // opens on the map.
      showListMode()

      autoCompleteFragment.observeLocationSelected()
          .subscribe { geocodeAddress ->
            mapFragment.transientMarker?.remove()
            // A new address discards the previous search's marker, clustered items and code
            // lookup, and marks the next load as a first load before the layout resets.
            mapFragment.clusterManager?.clearItems()
            mapFragment.locationsByCode.clear()
            mapFragment.firstLoad = true
            mapFragment.resetLayout()
            geocodeAddress.latLng?.let {
              mapFragment.transientMarker = mapFragment.googleMap?.addMarker(
                  MarkerOptions()
                      .position(it)
                      .title(geocodeAddress.formattedAddress)
              )
              // Zooms to level 15 on the picked point; both map calls are skipped while the map is
              // not ready.
              mapFragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, MAP_CAMERA_ZOOM_LVL))

            }

            // Runs whether or not the address had a latLng, so a null position also reaches
            // loadLocationsAt.
            mapFragment.loadLocationsAt(geocodeAddress.latLng)
          }

      // Because of the safe call, no keyboard hiding is wired up if the map fragment has no camera
      // subject yet.
      mapFragment
          .cameraPositionSubject
          ?.subscribe {
            autoCompleteFragment.hideKeyboard()
          }

      // show the loaded locations in the list; the map fragment draws them and fits the camera
      // to the first result itself
      mapFragment.locationsSubject
          ?.subscribe {
            // Each emission is wrapped in a RunnableDispatcher and run on the UI thread.
            runOnUiThread(RunnableDispatcher(0, this, it))
          }

      // Gives the map fragment a handle on this activity.
      mapFragment.locationAndHoursActivity = this

      val snackContainer = binding.coordinatorLayout
      snackbar = Snackbar.make(binding.coordinatorLayout, snackContainer.resources.getText(R.string.snackbar_no_connection), 4000)

      // An emission from any of the three sources shows the snackbar unless it is already on
      // screen.
      Observable.merge(autoCompleteFragment.noNetworkSubject,
          mapFragment.noNetworkSubject,
          noNetworkErrors)
          .subscribe {
            if (!snackbar.isShown) {
              snackbar.show()
            }

            // Deferred to a later message on this thread's looper; setupMapFragment runs again
            // only if there is still no GoogleMap, so an error raised before the map loaded
            // triggers another setup.
            Handler().post {
              if (mapFragment.googleMap == null) {
                mapFragment.setupMapFragment()
              }
            }
          }

        // log the deep link
      if (navigationModel.isDeepLink){
        analyticsManager.trackState(R.string.ax_deeplink, analyticsTrackRes)
      }
      bindDisplayModeSwitch()
    }

    /**
     * A selected point opens its details card, so the list switch slides down out of view. It is
     * hidden only if it actually reached the bottom; resetLayout brings it back.
     */
    fun onLocationPointSelect() {
      // For example, with a content height of 800, a container at y 300 slides down to 800, while
      // one already at 800 is left alone.
      if (binding.listContainer.y < binding.contentLayout.height) {
        binding.listContainer.animate()
            .y(binding.contentLayout.height.toFloat())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(LocationPointSelectAnimatorListener(this))
            .setDuration(200)
            .start()
      }
    }

    override fun onDeepLinkIntent()  {
      // Logs whichever fragment is visible; if neither is, nothing is tracked.
      if (listFragment.isVisible) {
        trackState(R.string.ax_shell2_list)
      } else if (mapFragment.isVisible) {
        trackState(R.string.ax_shell2_map)
      }
    }

    /**
     * Puts the screen in map mode: it tracks the map state, sets the switch to offer the list, and
     * shows the map while hiding the list with no animation.
     */
    private fun showListMode() {
      trackState(R.string.ax_shell2_map)
      binding.displayModeIcon.setImageResource(R.drawable.ic_list)
      binding.displayModeLabel.setText(R.string.shell2_display_mode_list)
      val ft = supportFragmentManager.beginTransaction()
      ft.setCustomAnimations(0, 0, 0, 0)
      ft.show(mapFragment)
      ft.hide(listFragment)
      ft.commit()
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int,
        intent:Intent?) {
      super.onActivityResult(requestCode, resultCode, intent)

      // google map is not ready yet
      @Suppress("UNNECESSARY_SAFE_CALL")
      if (mapFragment?.googleMap == null) {
        return
      }

      // Every result resets the map layout, but the check above returns first, so a filter
      // returned before the map loads is not applied.
      mapFragment.resetLayout()

      if (requestCode == Companion.ACTIVITY_FILTER) {

        if (intent == null) return

        // A missing extra gives null from Gson, and the elvis return below then keeps the previous
        // filter.
        val parsedFilter = Gson().fromJson(
            intent.getStringExtra(EXTRA_FILTER),
            LocationPointFilter::class.java)

        this.filter = parsedFilter ?: return

        // scroll to top
        listFragment.binding.hoursRecycler.scrollToPosition(0)

        // update the map
        mapFragment.locationFilter = this.filter
        // The code lookup, cluster items and drawn overlays are cleared so that markers from the
        // old filter are not kept alongside the reload.
        mapFragment.locationsByCode.clear()
        mapFragment.clusterManager?.clearItems()
        mapFragment.googleMap?.clear()

        // draw the markers
        mapFragment.loadLocationsAt(mapFragment.googleMap?.cameraPosition?.target)
      }
    }



  //endregion ---- overrides ----

    override fun onCreateOptionsMenu(menu:Menu):Boolean {
        menuInflater.inflate(R.menu.menu_locations_and_hours_activity, menu)
        return true
    }

//region ---- handle user interaction ----

  override fun onOptionsItemSelected(item:MenuItem):Boolean {
    when (item.itemId) {
        R.id.menu_filter -> {
            trackAction(R.string.ax_action_tap, R.string.ax_shell2_filter)
            // Opens the filter screen with the current filter and this screen's track name; its
            // result comes back to onActivityResult under ACTIVITY_FILTER.
            val intent = HensonNavigator.gotoLocationPointFilterActivity(this)
                .sourceTrack(getString(analyticsTrackRes))
                .build()
            intent.putFilterExtra(filter)
            startActivityForResult(intent, ACTIVITY_FILTER)
            overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
        }
    }
    // The base class's result is returned for every item, including the handled filter item.
    return super.onOptionsItemSelected(item)
  }


//endregion ---- handle user interaction ----

//region ---- analytics ----
  override fun trackAction(vararg actionResId:Int) {
    // Actions are reported under this screen's track name as a string, while trackState passes the
    // resource id itself.
    analyticsManager.trackNamedAction(getString(analyticsTrackRes), *actionResId)
  }

  override fun trackState(vararg stateResId:Int) {
    analyticsManager.trackState(analyticsTrackRes, *stateResId)
  }

//endregion ---- analytics ----

  companion object {
    /**
     * Request code that onActivityResult matches before reading the filter back under
     * EXTRA_FILTER.
     */
    private const val ACTIVITY_FILTER = 1000
    private const val EXTRA_FILTER = "filter"
    private const val MAP_CAMERA_ZOOM_LVL = 15f
  }
}
