/*
 * Shows location points on a clustered Google map and keeps one marker selected, with its details
 * shown in a child detail fragment. enableMyLocation positions the camera, installs a cluster
 * renderer that picks selected or normal icons, and subscribes to map events. Each camera idle
 * loads points around the new centre, and setPoints merges them into pointsByCode, computes
 * distances, publishes them on pointsSubject and reclusters. Marker clicks are resolved through
 * pointsByCode, because marker titles are location codes, and selectPoint swaps icons and scrolls
 * the camera. Distances are recomputed in onStart and whenever location providers change, through
 * a receiver registered in onStart and removed in onStop.
 */
package au.com.zenroto.android.feature.locations

import android.Manifest
import android.animation.ValueAnimator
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
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.activity.locations.isLocationServiceDisabled
import au.com.zenroto.android.feature.base.helper.NoNetworkException
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.locations.databinding.FragmentLocationandhoursMapBinding
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import au.com.zenroto.android.feature.locations.service.LocationSearchManager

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
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class LocationAndHoursMapFragment : APMapFragment<LocationAndHoursMapFragment.LocationPointItem>() {

    /**
     * Looked up in enableMyLocation from the child fragment manager; null when that fragment is
     * missing or of another type, and every detail call then becomes a no-op.
     */
    var detailFragment: LocationAndHoursLocationDetailFragment? = null
    /**
     * Created in onViewCreated, completed and nulled in onDestroyView; after each setPoints it
     * receives a copy of every known point.
     */
    var pointsSubject: PublishSubject<List<LocationPoint>>? = null
    /**
     * Removed on any map tap; on the first load its position is added to the fitted bounds.
     */
    var pendingMarker: Marker? = null
    /**
     * Compared by title, which is a location code; the renderer rebinds it whenever it draws a
     * marker with the same title, so it follows the marker objects the clustering creates.
     */
    private var selectedMarker: Marker? = null
    var selectionListener: LocationPointSelectionListener? = null
    /**
     * True until the first successful load fits the camera; reset in onDestroyView so a new view
     * fits again.
     */
    private var firstLoad = true
    private var providersReceiver: BroadcastReceiver? = null
    /**
     * Emits a new NoNetworkException each time a load fails with one; other failures are only
     * logged.
     */
    val noNetworkSubject = PublishSubject.create<NoNetworkException>()
    var pointFilter: LocationPointFilter = LocationPointFilter()
    private lateinit var darkClusterColor: String
    private lateinit var midClusterColor: String

    override fun getAnalyticsTrackRes() = R.string.analytics_location_and_hours_map_view
    override fun trackState() = Unit

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    /**
     * Keyed by location code, which LocationPointItem also uses as its marker title. It is only
     * cleared in onDestroyView, so points build up as the camera moves.
     */
    internal val pointsByCode = HashMap<String, LocationPoint>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentLocationandhoursMapBinding.inflate(inflater, container, false)

    override fun addMapFragment() {
    }

    @Throws(SecurityException::class)
    override fun enableMyLocation() {
        // Resolved here instead of in onViewCreated; the cast is safe, so a missing panel leaves
        // this null.
        detailFragment =
            childFragmentManager.findFragmentById(R.id.detailFragment) as? LocationAndHoursLocationDetailFragment
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 5f))
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        // The cluster manager must exist before the renderer below can be installed; if it is
        // null, markers keep the default rendering.
        setupClusterManager()

        clusterManager?.let {
            it.renderer = object : DefaultClusterRenderer<LocationPointItem>(activity, googleMap, it) {

                // Picks a colour by cluster size: 25 items gives the dark colour, 10 the mid
                // colour and 3 the blue colour. Without a context the dark colour is used.
                override fun getColor(clusterSize: Int) = if (context != null) {
                    when {
                        clusterSize >= 20 -> Color.parseColor(darkClusterColor)
                        clusterSize >= 7 -> Color.parseColor(midClusterColor)
                        else -> ContextCompat.getColor(context!!, R.color.AP_Color_Blue)
                    }
                } else {
                    Color.parseColor(darkClusterColor)
                }

                override fun onBeforeClusterItemRendered(
                    point: LocationPointItem,
                    markerOptions: MarkerOptions
                ) {
                    super.onBeforeClusterItemRendered(point, markerOptions)
                    val locationPoint = point.point
                    // A point gets its selected icon only when its location code matches the
                    // selected marker's title, so a reclustered selection is redrawn as selected.
                    if (locationPoint.locationCode != selectedMarker?.title) {
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(
                                locationPoint.resourceForFeature
                            )
                        )
                    } else {
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(
                                locationPoint.selectedResourceForFeature
                            )
                        )
                    }
                }

                override fun onClusterItemRendered(clusterItem: LocationPointItem, marker: Marker) {
                    // Clustering recreates marker objects, so the reference is moved to the new
                    // marker that has the selected title.
                    if (marker.title == selectedMarker?.title) {
                        selectedMarker = marker
                    }
                }

                override fun onClusterRendered(
                    cluster: Cluster<LocationPointItem>,
                    marker: Marker
                ) {
                    cluster.items.any { locationPointItem ->
                        val p = locationPointItem.point
                        p.locationCode == selectedMarker?.title
                    }
                }
            }
        }
        // Subscriptions start only after the renderer is installed, so the first camera idle
        // already renders with these icons.
        setupRxListener()
    }

    @SuppressLint("AutoDispose")
    private fun setupRxListener() {
        // Each time the camera stops, points are loaded around its new target.
        autoDisposable(cameraIdleEvents())
            .subscribe { position: CameraPosition ->
                loadLocations(position.target)
            }

        // A tap on empty map removes the pending marker and clears the whole selection.
        autoDisposable(mapClickLatLngEvents())
            .subscribe {
                pendingMarker?.remove()
                clearAll()
            }

        // Only markers whose title is a known location code pass, so any other marker click is
        // ignored here.
        val pointEvents = markerClickEvents()
            .filter { marker -> pointsByCode.containsKey(marker.title) }
            .map { marker -> pointsByCode[marker.title] to marker }

        autoDisposable(pointEvents)
            .subscribe { (point, marker) ->
                point?.let {
                    trackAction(R.string.analytics_location_and_hours_select_location)
                    selectionListener?.onPointSelected()
                    detailFragment?.showLocationPoint(point, true)
                }
                // Runs even if the looked-up point is null, so the marker still becomes the
                // selection.
                selectPoint(marker)
            }
    }

    private fun clearAll() {
        // Hides the panel before clearing the selection, then tells the listener the selection is
        // gone.
        detailFragment?.hidePanel()
        selectPoint(null)
        selectionListener?.onSelectionCleared()
    }

    @SuppressLint("AutoDispose")
    private fun loadLocations(center: LatLng?) {
        // A null centre skips the load.
        center ?: return
        locationSearchManager.findLocationPoints(
            pointFilter,
            center.latitude,
            center.longitude
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points ->
                setPoints(points.points)
                // Fits the camera to the first five returned points plus the pending marker. With
                // 8 points, indices 0 to 4 are used, and points without a geoLocation add nothing.
                if (firstLoad) {
                    // zoom map to fit the first five points
                    points.points?.let {
                        if (it.isNotEmpty()) {
                            val boundsBuilder = LatLngBounds.Builder()
                            val range = 0 until it.size.coerceAtMost(5)
                            for (i in range) {
                                it[i].geoLocation?.toLatLng()?.let { geoPoint ->
                                    boundsBuilder.include(geoPoint)
                                }
                            }

                            pendingMarker?.position?.let { marker ->
                                boundsBuilder.include(marker)
                            }

                            fitMapToBounds(boundsBuilder.build())
                        }
                    }
                    // Cleared after the first successful response even when it has no points, so
                    // later loads never refit.
                    firstLoad = false
                }
            }, { throwable ->
                Timber.e(throwable)
                val fetchException: Throwable? = throwable
                // Only a NoNetworkException is forwarded to noNetworkSubject.
                if (fetchException is NoNetworkException) {
                    noNetworkSubject.onNext(NoNetworkException())
                }
            })
    }

    private fun selectPoint(marker: Marker?) {
        val points = pointsByCode
        // Reselecting the same title, or clearing when nothing is selected, returns early so no
        // animation restarts.
        if (selectedMarker?.title == marker?.title) {
            return
        }

        // Resets the previous marker to its normal icon; a marker absorbed into a cluster can
        // throw IllegalArgumentException from setIcon, which is logged and skipped.
        try {
            val previousPoint = selectedMarker?.title?.let { points[it] }
            previousPoint?.let {
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(it.resourceForFeature))
            }
        } catch (e: IllegalArgumentException) {
            Timber.d("previous selected marker is clustered. will not update the icon of the marker")
        }

        val newPoint = marker?.title?.let { points[it] }

        newPoint?.let { point ->
            // Animate the newly selected marker to its selected icon
            if (marker != null) {
                if (context != null && marker.position != null) {
                    // Screen coordinates are taken now, before the delay, from the current
                    // projection.
                    val mapPoint = googleMap?.projection?.toScreenLocation(marker.position)
                    if (mapPoint != null) {
                        lifecycleScope.launch {
                            // Scroll the camera so the selected marker is fully visible
                            delay(50)
                            // After the 50 ms delay the view or context may be gone, and the
                            // scroll is then dropped.
                            val mapView = googleMapFragment.view ?: return@launch
                            val ctx = context ?: return@launch

                            val margin = dpToPx(48, ctx).toFloat()

                            // A marker within 48dp of a side is scrolled inward. At density 1,
                            // with a width of 1080 and x = 20, dx = 20 - 48 = -28; with x = 1060,
                            // dx = 1060 + 48 - 1080 = 28.
                            val isLeftMarker = (mapPoint.x < margin)
                            val isRightMarker = (mapView.width - mapPoint.x < margin)

                            val rightMarkerFrustum = margin
                            val leftMarkerFrustum = margin
                            val bottomSheetSpacing = dpToPx(16, ctx)

                            // Horizontal scroll needed to keep the marker clear of the screen edges
                            val dx = when {
                                isLeftMarker -> mapPoint.x - leftMarkerFrustum
                                isRightMarker -> mapPoint.x + rightMarkerFrustum - mapView.width
                                else -> 0f
                            }
                            val unfilteredDy = dpToPx(
                                96,
                                ctx
                            ).toFloat()
                            // The bottom clearance is the height of the detail section plus 16dp,
                            // so the marker is not hidden behind the panel.
                            val height = detailFragment?.getDetailsSection()?.height ?: 0
                            val filteredDy = bottomSheetSpacing + height

                            // The top clearance is 96dp. With a height of 1920, a section of 400
                            // and 16 of spacing, the clearance is 416, and y = 1700 gives dy = 416
                            // + 1700 - 1920 = 196.
                            val dy = when {
                                mapPoint.y < unfilteredDy -> mapPoint.y - unfilteredDy
                                mapView.height - mapPoint.y < filteredDy ->
                                    filteredDy.toFloat() + mapPoint.y - mapView.height
                                else -> 0f
                            }
                            val cameraUpdate =
                                CameraUpdateFactory.scrollBy(dx, dy)
                            // Scrolls by the computed offset over 640 ms; with dx and dy both 0
                            // the camera stays where it is.
                            googleMap?.animateCamera(cameraUpdate, 640, null)
                        }
                    }
                }

                val bitmapOptions = BitmapFactory.Options()
                bitmapOptions.inScaled = true
                val originalBitmap =
                    BitmapFactory.decodeResource(resources, point.selectedResourceForFeature, bitmapOptions)!!
                val resultBitmap = Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(resultBitmap)
                // Animates the icon scale from 0.6 to 1.0 over 96 ms, drawing each frame into the
                // one reused bitmap.
                val bitmapAnimator = ValueAnimator.ofFloat(
                    0.6f,
                    1.0f
                )
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isFilterBitmap = true
                bitmapAnimator.apply {
                    duration = 96
                    interpolator = AccelerateDecelerateInterpolator()
                    val sourceRect = Rect(0, 0, originalBitmap.width, originalBitmap.height)
                    val destRect = RectF()
                    addUpdateListener { animation ->
                        // Draw the selected icon scaled from its bottom centre
                        val scale = animation.animatedValue as Float
                        val scaledWidth = originalBitmap.width * scale
                        val scaledHeight = originalBitmap.height * scale
                        // The rectangle keeps the bottom centre fixed. For a 100x120 icon at scale
                        // 0.6 the image is 60x72, drawn at (20, 48, 80, 120).
                        destRect.set(
                            (originalBitmap.width - scaledWidth) / 2f,
                            originalBitmap.height - scaledHeight,
                            (originalBitmap.width + scaledWidth) / 2f,
                            originalBitmap.height.toFloat()
                        )
                        // The bitmap is reused, so it is cleared before each frame; otherwise
                        // earlier frames would show through.
                        resultBitmap.eraseColor(Color.TRANSPARENT)
                        canvas.drawBitmap(originalBitmap, sourceRect, destRect, paint)
                        // Frames that arrive after the fragment is detached do not touch the
                        // marker.
                        if (this@LocationAndHoursMapFragment.isAdded) {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(resultBitmap))
                        }
                    }
                    start()
                }
            }
        }

        // Set last, after the previous marker's icon has been reset through the old reference.
        selectedMarker = marker
    }

    private fun setPoints(points: List<LocationPoint>?) {
        points ?: return

        // Points are deduplicated by location code. The first copy seen is kept, and points
        // without a code are skipped. Only points with a position become cluster items.
        points.forEach { point ->
            if (point.locationCode != null && !pointsByCode.containsKey(point.locationCode)) {
                pointsByCode[point.locationCode!!] = point
                if (point.geoLocation != null) {
                    clusterManager?.addItem(LocationPointItem(point))
                }
            }
        }

        pointsByCode.values.forEach { point ->
            // Set the locations distance from current location on the model
            run {
                val results = FloatArray(1)
                results[0] = -1f

                // Written as -1 first, so a point keeps no old distance when no location is known.
                point.geoLocation?.distanceFromCurrentLocation = results[0]

                // With no lastLocation, every point is left at -1.
                val locationCopy = lastLocation ?: return@run

                try {
                    val lat = point.geoLocation?.lat
                    val long = point.geoLocation?.lon
                    if (lat != null && long != null) {
                        Location.distanceBetween(
                            locationCopy.latitude,
                            locationCopy.longitude,
                            lat,
                            long,
                            results
                        )
                    }
                } catch (e: IllegalArgumentException) {
                    // keep the default distance
                } finally {
                    // Runs in finally, so when distanceBetween throws, the -1 default stays on the
                    // point.
                    point.geoLocation?.distanceFromCurrentLocation = results[0]
                }
            }
        }

        // Publish a copy of all known points
        pointsSubject?.onNext(ArrayList(pointsByCode.values))
        // Items added above are only shown after reclustering.
        clusterManager?.cluster()
    }

    /**
     * Recalculates the distance of the known points from the current location and resubmits
     * them. Without location permission or location services the distances are reset.
     */
    @SuppressLint("AutoDispose")
    private fun updatePinLocations() {
        // Without a context, permissions cannot be checked, so nothing is updated.
        context ?: return

        // Holding neither fine nor coarse permission, or having location services off, clears
        // lastLocation, and resubmitting the points then sets every distance to -1.
        if ((ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION)
                    !=
                    PackageManager.PERMISSION_GRANTED) ||
            isLocationServiceDisabled(context!!)) {
            lastLocation = null

            if (pointsByCode.values.isNotEmpty()) {
                setPoints(pointsByCode.values.toList())
            }
        } else {
            // Otherwise waits for the next location update only, then resubmits the points so
            // their distances use it.
            lastLocationUpdates()
                .firstElement()
                .subscribe {
                    if (pointsByCode.values.isNotEmpty()) {
                        setPoints(pointsByCode.values.toList())
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Completing the subject ends its subscribers; with it nulled, setPoints publishes nothing
        // until onViewCreated creates a new one.
        pointsSubject?.onComplete()
        pointsSubject = null
        pointsByCode.clear()
        // A new view starts with an empty map, so the next load should fit the camera again.
        firstLoad = true
    }

    override fun onStart() {
        super.onStart()
        // Distances may be stale after the fragment was stopped, so they are recomputed on every
        // start.
        updatePinLocations()

        // Listen for location provider changes
        if (providersReceiver == null) {
            // Created only when none is registered, so repeated starts do not register twice.
            providersReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    updatePinLocations()
                }
            }

            val filter = IntentFilter()
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)

            // Registered as not exported and limited to senders that hold the coarse location
            // permission.
            context?.let { providersReceiver?.let { receiver ->
                ContextCompat.registerReceiver(
                    it,
                    receiver,
                    filter,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    null,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )}
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart; nulling it lets the next onStart register a new
        // receiver.
        context?.unregisterReceiver(providersReceiver)
        providersReceiver = null
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentLocationandhoursMapBinding).centreLocation.clicks()
            .subscribe {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_centre_location
                )
                centreMarker()
            }

        // A new subject for each view, since onDestroyView completes the old one.
        pointsSubject = PublishSubject.create()

        // These hex strings are read by the renderer's getColor, which parses them for clusters of
        // 7 or more items.
        midClusterColor = getString(R.string.location_cluster_mid_hex)
        darkClusterColor = getString(R.string.location_cluster_dark_hex)
    }

    /**
     * Wraps a point for the cluster manager. The position uses !!, which holds because setPoints
     * only adds points with a geoLocation. The title is the location code, which links a marker to
     * its point.
     */
    class LocationPointItem(val point: LocationPoint) : ClusterItem {
        override fun getPosition() = point.geoLocation?.toLatLng()!!
        override fun getTitle() = point.locationCode
        override fun getSnippet() = point.locationCode
        override fun getZIndex() = 0f
    }

    /**
     * Told when a marker's point is selected and when a map tap clears the selection.
     */
    interface LocationPointSelectionListener {

        fun onPointSelected()
        fun onSelectionCleared()
    }
}
