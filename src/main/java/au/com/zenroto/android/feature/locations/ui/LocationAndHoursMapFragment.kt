/*
 * Shows location points on a map, clusters them, and ties marker taps to a detail panel and the
 * surrounding list layout. When the camera settles, its centre is sent to LocationSearchManager,
 * and the returned points are merged into locationsByCode, added as cluster items, given distances
 * from lastLocation and pushed to locationsSubject. The cluster renderer and selectMarker share
 * selectedMarker, whose title is a location code, so the chosen point keeps its selected icon when
 * clusters redraw. onStart and onStop pair the provider-change receiver that refreshes distances,
 * and onDestroyView clears the cache and firstLoad so a recreated view fits its first results
 * again.
 */
package au.com.zenroto.android.feature.locations.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.net.exception.NoNetworkException
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.ui.activity.locations.isLocationDisabled
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPointFilter
import au.com.zenroto.android.feature.locations.model.LocationPoints
import au.com.zenroto.android.feature.locations.ui.databinding.FragmentLocationandhoursMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LocationAndHoursMapFragment :
    APMapFragment<LocationAndHoursMapFragment.LocationPointItem>() {

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    /**
     * Listens for location provider changes; it is non-null only between onStart and onStop, which
     * keeps registration and unregistration paired.
     */
    private var locationReceiver: BroadcastReceiver? = null

    /**
     * Colour strings for clusters of 7 to 19 items and of 20 or more. They are set in
     * onViewCreated and read by the renderer's getColor, which throws if it runs before they are
     * set.
     */
    lateinit var midClusterColor: String

    lateinit var darkClusterColor: String

    /**
     * Child fragment found in showMyLocationLayer; until then, calls through it are skipped.
     */
    private var detailFragment: LocationAndHoursLocationDetailFragment? = null

    /**
     * Receives a full snapshot of known points after each merge. It is created in onViewCreated
     * and completed and nulled in onDestroyView, so merges in between emit nothing.
     */
    var locationsSubject: PublishSubject<List<LocationPoint>>? = null

    /**
     * Marker kept outside the cluster manager; it is removed on any map tap and included in the
     * first-load camera bounds.
     */
    var transientMarker: Marker? = null

    /**
     * Marker whose title is the code of the highlighted point; the renderer draws the selected
     * icon for that code and refreshes this reference when it redraws the marker.
     */
    private var selectedMarker: Marker? = null

    var locationAndHoursActivity: LocationAndHoursActivity? = null

    /**
     * Filter passed to every search; a change takes effect on the next camera idle.
     */
    var locationFilter = LocationPointFilter()

    /**
     * Cache of every point seen so far, keyed by location code. Its key set prevents duplicate
     * cluster items and is what marker taps are matched against.
     */
    internal val locationsByCode = HashMap<String, LocationPoint>()

    override val analyticsTrackRes: Int
        get() = R.string.lh_feature_lh_list_map_map_fl720

    /**
     * True until the first successful search, which then fits the camera to the results.
     */
    internal var firstLoad = true

    /**
     * Emits when a search fails with no network.
     */
    val noNetworkSubject = PublishSubject.create<NoNetworkException>()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        FragmentLocationandhoursMapBinding.inflate(inflater, group, false)

    override fun showMyLocationLayer() {
        detailFragment = childFragmentManager.findFragmentById(R.id.map_detail) as? LocationAndHoursLocationDetailFragment
        // Starts centred on australiaCenter at zoom 5 before any search has returned.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(australiaCenter, 5f))
        // Built-in location and zoom buttons are hidden; the map image click in onViewCreated
        // turns on the location layer instead.
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        observeMyLocation()
        clusterManager?.renderer = (object : DefaultClusterRenderer<LocationPointItem>(activity, googleMap, clusterManager) {
            // set the color of cluster circle
            override fun getColor(clusterSize: Int): Int {
                // Chooses by size: 20 or more uses the dark colour, 7 to 19 the mid colour, and
                // fewer the bright blue resource; with no context, dark is used. For example, a
                // cluster of 12 gets the mid colour.
                return if (context != null) {
                    when {
                        clusterSize >= 20 -> Color.parseColor(darkClusterColor)
                        clusterSize >= 7 -> Color.parseColor(midClusterColor)
                        else -> (context as Context).getColor(R.color.lh_feature_brightBlueColor)
                    }
                } else {
                    return Color.parseColor(darkClusterColor)
                }
            }

            override fun onBeforeClusterItemRendered(
                item: LocationPointItem, markerOptions: MarkerOptions
            ) {
                super.onBeforeClusterItemRendered(item, markerOptions)
                // Single markers are matched to the selection by location code, since marker
                // titles hold the code.
                val id = item.locationPoint.locationCode
                // set the icon of the individual marker when it is not selected
                if (id != selectedMarker?.title) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(item.locationPoint.resourceForFeature))
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(item.locationPoint.selectedResourceForFeature))
                }
            }

            override fun onClusterItemRendered(clusterItem: LocationPointItem, marker: Marker) {
                super.onClusterItemRendered(clusterItem, marker)
                // update the instance of selected marker
                if (marker.title == selectedMarker?.title) {
                    // Clustering can replace the Marker object shown for a point; keeping the
                    // newest instance lets selectMarker reset the icon on the marker actually on
                    // screen.
                    selectedMarker = marker
                }

            }

            override fun onClusterRendered(cluster: Cluster<LocationPointItem>, marker: Marker) {
                super.onClusterRendered(cluster, marker)

                val iterator = cluster.items.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next().locationPoint.locationCode

                    if (id == selectedMarker?.title) {
                        break
                    }

                }

            }

        })

        // emits the camera position whenever the camera stops moving
        Flowable.defer {
            // Defer builds the emitter only on subscription. Because this replaces the camera idle
            // listener, the cluster manager is told of idle here, or clusters would not update.
            // Idle events within 300 ms collapse to the last position, which arrives on the
            // computation scheduler before loadLocationsAt moves work to io.
            Flowable.create<CameraPosition>({ emitter ->
                googleMap?.setOnCameraIdleListener {
                    clusterManager?.onCameraIdle()
                    googleMap?.cameraPosition?.let { emitter.onNext(it) }
                }
            }, BackpressureStrategy.LATEST)
        }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .autoDisposable()
            .subscribe { state ->
                loadLocationsAt(state.target)
            }

        // Any tap on bare map drops the transient marker and returns to the list layout.
        Flowable.create<LatLng>({ emitter ->
            googleMap?.setOnMapClickListener { emitter.onNext(it) }
        }, BackpressureStrategy.BUFFER)
            .autoDisposable()
            .subscribe { _ ->
                transientMarker?.remove()
                resetLayout()
            }

        Flowable.create<Marker>({ emitter ->
            clusterManager?.markerCollection?.setOnMarkerClickListener { marker ->
                emitter.onNext(marker)
                // Returning true consumes the tap, so the map's default marker handling does not
                // run; only markers in the cluster manager's marker collection report here.
                true
            }
        }, BackpressureStrategy.BUFFER)
            // find LocationPoint by code
            .filter { marker -> locationsByCode.containsKey(marker.title) }
            // Return a Pair containing LocationPoint and Marker
            .map { marker ->
                Pair(
                    locationsByCode[marker.title],
                    marker
                )
            }
            .autoDisposable()
            .subscribe { pair ->
                pair.first?.run {
                    // Taps on cluster bubbles or unknown markers were filtered out above, so this
                    // runs only for cached points.
                    trackAction(R.string.lh_feature_lh_list_map_map_fl722)
                    locationAndHoursActivity?.onLocationPointSelect()
                    detailFragment?.showDetails(this, true)
                }

                selectMarker(pair.second)
            }
    }

    /**
     * Returns the screen to its list state: hides details, clears the selection and shows the list
     * container.
     */
    fun resetLayout() {
        detailFragment?.hideDetails()
        selectMarker(null)

        if (locationAndHoursActivity != null) {
            locationAndHoursActivity?.binding?.listContainer?.let {
                it.visibility = View.VISIBLE
                val snackbar = locationAndHoursActivity?.snackbar
                // While a snackbar is on screen, the list is lifted above it: a snackbar 150 px
                // tall at translation 0 gives min(0, 0 - 150) = -150. Positive results clamp to 0,
                // so the list is never pushed down.
                if (snackbar?.view != null && snackbar.view.isShown) {
                    it.translationY = min(0f, snackbar.view.translationY - snackbar.view.height)
                }

                // A container whose top sits exactly at the content layout's height is fully off
                // the bottom, so it slides back to translation 0 over 200 ms.
                if (it.y == locationAndHoursActivity?.binding?.contentLayout?.height?.toFloat()) {
                    it.animate().translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).setListener(null).setDuration(200).start()
                }
            }
        }

    }

    /**
     * Searches around the given map centre and merges the results on the main thread; a null
     * centre does nothing.
     */
    @SuppressLint("AutoDispose")
    internal fun loadLocationsAt(lng: LatLng?) {
        lng ?: return

        locationSearchManager
            .findLocationPoints(locationFilter, lng.latitude, lng.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ locationPoints: LocationPoints ->
                addLocationPoints(locationPoints.points)
                // Only the first load fits the camera, over up to the first 5 points with a
                // position plus the transient marker; 12 results give bounds over points 0 to 4.
                // firstLoad is cleared even when the list is null or empty.
                if (firstLoad) {
                    // Move the camera to show everything
                    locationPoints.points?.run {
                        if (isNotEmpty()) {
                            val builder = LatLngBounds.Builder()
                            val max = min(size, 5)
                            for (i in 0 until max) {
                                get(i).geoLocation?.toLatLng()?.let { point ->
                                    builder.include(point)
                                }
                            }

                            transientMarker?.let { marker ->
                                builder.include(marker.position)
                            }

                            val bounds = builder.build()

                            animateToBounds(bounds)
                        }
                    }

                    firstLoad = false
                }
            }) {
                // Failures are logged; only NoNetworkException is reported, as a new instance on
                // noNetworkSubject, and other errors leave the map unchanged.
                Timber.e(it)
                when (it) {
                    is NoNetworkException -> {
                        noNetworkSubject.onNext(NoNetworkException())
                    }
                    else -> {
                        // do nothing
                    }
                }

            }
    }

    /**
     * Highlights the given marker and restores the previous one's normal icon; passing null just
     * clears the selection.
     */
    private fun selectMarker(marker: Marker?) {

        val locationPoints =
            locationsByCode

        // Do nothing if the marker is already the selected one.
        if (selectedMarker?.title == marker?.title) {
            // Two nulls also match, so clearing when nothing is selected returns here.
            return
        }

        // attempt to set normal icon for previous selected marker
        // handle clustered selected marker
        try {
            // add normal icon to previous selected marker
            locationPoints[selectedMarker?.title]?.let { prevLocPoint ->
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(prevLocPoint.resourceForFeature))
            }
        } catch (e: IllegalArgumentException) {
            Timber.w("previous selected marker is clustered. will not update the icon of the marker")
        }

        // Find a LocationPoint instance for the marker that is being tapped
        locationPoints.get(marker?.title)?.let { locPoint ->
            // Move map when marker tap and detailview open
            if (context != null && marker?.position != null) {
                // The marker's screen point decides how far moveCameraForFullMarker scrolls.
                googleMap?.projection?.toScreenLocation(marker.position)?.let { latlng ->
                    moveCameraForFullMarker(latlng)
                }
            }

            // Attempt to enlarge selected icon
            val options = BitmapFactory.Options()
            options.inScaled = true
            // The selected icon is drawn into a fresh bitmap each frame rather than scaled by the
            // map, so the marker grows from 60% to full size over 96 ms.
            val selectedIcon = BitmapFactory.decodeResource(
                resources, locPoint.selectedResourceForFeature,
                options
            )

            // Create a transparent bitmap to house the animation frame
            val markerAnimBitmap = Bitmap.createBitmap(
                selectedIcon.width,
                selectedIcon.height,
                Bitmap.Config.ARGB_8888
            )

            // Define the animation
            val animator = ValueAnimator.ofFloat(0.6f, 1.0f)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            val canvas =
                Canvas(markerAnimBitmap)
            val duration: Long = 96
            animator.duration = duration
            animator.interpolator = AccelerateDecelerateInterpolator()
            val src = Rect(0, 0, selectedIcon.width, selectedIcon.height)
            val dst = RectF()

            // update the marker when the selected icon is being animated
            animator.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                // Each frame centres the scaled icon horizontally and pins it to the bottom edge,
                // so the marker tip stays on its point. For a 100x80 icon at scale 0.6: width 60,
                // height 48, dst = (20, 32, 80, 80).
                val width = selectedIcon.width * scale
                val height = selectedIcon.height * scale
                dst.set(
                    (selectedIcon.width - width) / 2f,
                    selectedIcon.height - height,
                    (selectedIcon.width + width) / 2f,
                    selectedIcon.height.toFloat()
                )
                // Clearing first wipes the previous frame, which would otherwise show beneath the
                // new one.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.drawBitmap(selectedIcon, src, dst, paint)
                // A new descriptor is made each frame from the same reused bitmap.
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(markerAnimBitmap))
            }

            animator.start()
        }

        // Stored even when marker is null or its code is unknown, so the next call compares
        // against it.
        selectedMarker = marker
    }

    /**
     * Scrolls the camera so a tapped marker stays clear of the screen edges and the detail panel,
     * animating over 640 ms. It runs after a 50 ms delay in the lifecycle scope, which cancels it
     * once the lifecycle is destroyed.
     */
    private fun moveCameraForFullMarker(latLng: Point) {
        val delay = 50
        val time = 640
        lifecycleScope.launch {
            delay(delay.toLong())
            val v = googleMapFragment.view ?: return@launch
            context?.let { nonNullContext ->
                val margin = 48.dpToPx(nonNullContext)
                val marginEnd = 48.dpToPx(nonNullContext)

                var moveX = 0f
                var moveY = 0f

                // Horizontal: with a 48 dp margin of 144 px, x = 50 gives moveX = 50 - 144 = -94,
                // scrolling left; on a 1080 px view, x = 1000 leaves 80 px, so moveX = 1000 + 144
                // - 1080 = 64.
                if (latLng.x < marginEnd) {
                    // if Marker is coming over left edge
                    moveX = latLng.x - marginEnd.toFloat()
                } else if (v.width - latLng.x < marginEnd) {
                    // if Marker is coming over right edge
                    moveX = latLng.x + margin - v.width.toFloat()
                }

                val topPadding = 96.dpToPx(nonNullContext)
                val collectionPointPadding = 16.dpToPx(nonNullContext)
                // The bottom limit is the detail section's height plus 16 dp, or just the padding
                // when there is no panel.
                val collectionPointDetailsHeight = detailFragment?.getDetailsSection()?.height ?: 0
                val DetailsSectionHeight = collectionPointDetailsHeight + collectionPointPadding
                // Vertical: a 96 dp top band is kept clear. With a 600 px panel plus 48 px padding
                // on an 1800 px view, y = 1500 gives moveY = 1500 + 648 - 1800 = 348.
                if (latLng.y < topPadding) {
                    // if Marker is coming over top edge
                    moveY = latLng.y - topPadding.toFloat()
                } else if (v.height - latLng.y < DetailsSectionHeight) {
                    // if Marker is coming over bottom edge
                    moveY = latLng.y + DetailsSectionHeight - v.height.toFloat()
                }

                // A marker already inside all margins yields a zero scroll.
                val update = CameraUpdateFactory.scrollBy(moveX, moveY)
                googleMap?.animateCamera(update, time, null)
            }
        }
    }

    /**
     * Merges new points by location code. Null codes and codes already known are skipped, so each
     * code is kept once, and becomes one cluster item when it has a position. Distances are then
     * recomputed for every known point, not just the new ones.
     */
    private fun addLocationPoints(locationPoints: List<LocationPoint>?) {
        locationPoints ?: return
        for (point in locationPoints) {
            val code = point.locationCode
            if (code != null && !locationsByCode.containsKey(code)) {
                locationsByCode[code] = point
                if (point.geoLocation?.toLatLng() != null) {
                    clusterManager?.addItem(LocationPointItem(point))
                }
            }
        }

        // Each point is reset to -1 first, so without lastLocation or coordinates the distance
        // reads -1 rather than a stale value; distanceBetween overwrites results[0] in metres.
        for (point in locationsByCode.values) {
            val results = floatArrayOf(-1f)
            point.geoLocation?.distanceFromCurrentLocation = results[0]
            // if lastLocation is null it will leave as -1
            val location = lastLocation ?: continue
            try {
                // if you cant calculate between, it will leave as -1
                val lat = point.geoLocation?.lat
                val lon = point.geoLocation?.lon
                if (lat != null && lon != null) {
                    Location.distanceBetween(
                        location.latitude, location.longitude,
                        lat, lon,
                        results
                    )
                }
            } catch (e: IllegalArgumentException) {
                // do nothing
            } finally {
                point.geoLocation?.distanceFromCurrentLocation = results[0]
            }
        }

        // A new list is emitted each time, so receivers never hold the cache's own collection, and
        // clustering is re-run to show items added above.
        locationsSubject?.onNext(ArrayList(locationsByCode.values))
        clusterManager?.cluster()

    }

    /**
     * Recomputes distances for cached points once the device location state is known. Without fine
     * or coarse permission, or with location off, lastLocation is cleared so every distance
     * becomes -1; otherwise only the first my-location update is used.
     */
    @SuppressLint("AutoDispose")
    private fun loadNearbyLocations() {
        context?.let { ctx ->
            if ((ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) ||
                isLocationDisabled(ctx)
            ) {
                lastLocation = null
                if (locationsByCode.values.isNotEmpty()) {
                    // Re-adding cached points adds no items, since every code is already known; it
                    // only recomputes distances and re-emits the list.
                    addLocationPoints(locationsByCode.values.toList())
                }
            } else {
                Flowable.create<Location>({ emitter ->
                    googleMap?.setOnMyLocationChangeListener { emitter.onNext(it) }
                }, BackpressureStrategy.BUFFER)
                    .elementAt(0)
                    .subscribe {
                        if (locationsByCode.values.isNotEmpty()) {
                            addLocationPoints(locationsByCode.values.toList())
                        }
                    }
            }
        }
    }


    override fun trackState() {
    }

    /**
     * Completing the subject ends downstream streams; clearing the cache and resetting firstLoad
     * make a recreated view search and fit afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        locationsSubject?.onComplete()
        locationsSubject = null
        locationsByCode.clear()
        firstLoad = true
    }

    override fun onStart() {
        super.onStart()
        loadNearbyLocations()

        // The null check keeps one registration per start. Broadcasts are accepted only from
        // senders holding coarse location permission, and the receiver is not exported to other
        // apps.
        if (locationReceiver == null) {
            locationReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    loadNearbyLocations()
                }
            }

            val intentFilter = IntentFilter()
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            context?.let {
                ContextCompat.registerReceiver(
                    it,
                    locationReceiver,
                    intentFilter,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared so the next onStart registers a fresh receiver.
        context?.unregisterReceiver(locationReceiver)
        locationReceiver = null
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The map image click tracks two actions and turns on the my-location layer.
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentLocationandhoursMapBinding).mapImage.clicks().subscribe {
            trackAction(
                *intArrayOf(
                    au.com.zenroto.android.feature.base.R.string.lh_feature_lh_list_map_map_fl700,
                    au.com.zenroto.android.feature.base.R.string.lh_feature_lh_list_map_map_fl704
                )
            )
            enableMyLocation()
        }
        // The subject and the cluster colours read by the renderer's getColor are set here.
        locationsSubject = PublishSubject.create()
        midClusterColor = getString(R.string.lh_feature_inactiveBlue)
        darkClusterColor = getString(R.string.lh_feature_black_30)
    }

    /**
     * Adapts a point for the clustering library. getPosition asserts a non-null position, so items
     * are made only for points whose geoLocation converts to a LatLng, as addLocationPoints
     * checks. Title and snippet both hold the location code, which marker taps and selection match
     * on.
     */
    class LocationPointItem(val locationPoint: LocationPoint) : ClusterItem {
        override fun getPosition(): LatLng {
            return locationPoint.geoLocation?.toLatLng()!!
        }

        override fun getTitle(): String? {
            return locationPoint.locationCode
        }

        override fun getSnippet(): String? {
            return locationPoint.locationCode
        }

        override fun getZIndex(): Float? {
            return 0F
        }

    }
}
