/*
 * Shows collection points on a map and lets the user pick one. Each camera move hides the
 * keyboard; once the camera has been still for two seconds, points near the map centre are
 * searched for the current filter and fed into the cluster manager. Points are deduplicated by
 * dpid in collectionPointsByDpid, which also maps a marker title back to its point. Marker events
 * and address picks go through selectMarker, which restores the old icon, scrolls the camera,
 * animates the new icon and opens the detail panel. Its primary button hands the chosen item to
 * the listener. bindExtras must set filter and the address-book ids before the search stream
 * emits.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.ui.animation.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.collectionpoint.ui.databinding.FragmentAddCollectionPointMapBinding
import au.com.zenroto.android.feature.deliveryaddress.data.CollectionPointSearchManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.locations.model.R as LocationResources
import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment
import app.map.MapLocationEmitter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AddCollectionPointMapFragment :
    APMapFragment<AddCollectionPointMapFragment.CollectionPointItem>(),
    TransitionSharedElementsProvider {

    /**
     * Injected dependency that runs the collection point search for a latitude, longitude and
     * filter string.
     */
    @Inject
    lateinit var collectionPointSearchManager: CollectionPointSearchManager

    private lateinit var autoCompleteFragment: LocationAutoCompleteFragment
    /**
     * Dpids already in the user's address book, read from the "collectionPointIds" argument and
     * used to set isInAddressBook on each search result.
     */
    private lateinit var collectionPointsIdsInAddressBook: HashSet<String>
    /**
     * Set only in bindExtras; reading it before then throws because it is lateinit.
     */
    private lateinit var filter: String

    /**
     * Cache of every point added to the cluster manager, keyed by dpid. Marker titles are dpids,
     * so a marker title looks up its point here.
     */
    private val collectionPointsByDpid = HashMap<String, CollectionPoint>()

    // when set, the next search result zooms the map to the nearest collection points
    private var boundsPending: Boolean = true
    /**
     * Pin for the address chosen in the autocomplete; its position is added to the bounds of the
     * next zoom-to-fit.
     */
    private var addressMarker: Marker? = null
    /**
     * Its title (a dpid) marks the selected point; the renderer swaps in the freshly rendered
     * marker with the same title.
     */
    private var selectedMarker: Marker? = null
    /**
     * Assigned in showMyLocationLayer; getSharedElements checks isInitialized before touching it.
     */
    private lateinit var detailFragment: AddCollectionPointLocationDetailFragment
    /**
     * Set in onAttach when the host context implements CollectionPointListener; receives the item
     * confirmed in the detail panel.
     */
    var listener: CollectionPointListener? = null

    val mapBinding: FragmentAddCollectionPointMapBinding
        get() = binding as FragmentAddCollectionPointMapBinding

    companion object {
        /**
         * Zero scroll offset used when a marker is already clear of the edges.
         */
        const val DEFAULT_ZERO = 0

        /**
         * Picks one of four icons: a "PARCEL_LOCKER" type gets a locker icon, and any other type,
         * null included, gets a post office icon. The tick variant is used when the point is in
         * the address book.
         */
        @JvmStatic
        fun getMarkerIconRes(collectionPoint: CollectionPoint): Int {
            return if ("PARCEL_LOCKER" == collectionPoint.type) {
                if (collectionPoint.isInAddressBook)
                    LocationResources.drawable.poi_parcel_locker_tick
                else
                    LocationResources.drawable.poi_parcel_locker
            } else {
                if (collectionPoint.isInAddressBook)
                    LocationResources.drawable.poi_post_office_tick
                else
                    LocationResources.drawable.poi_post_office
            }
        }

        /**
         * Same four-way choice as getMarkerIconRes, returning the selected variants.
         */
        @JvmStatic
        fun getSelectedMarkerIconRes(collectionPoint: CollectionPoint): Int {
            return if ("PARCEL_LOCKER" == collectionPoint.type) {
                if (collectionPoint.isInAddressBook)
                    LocationResources.drawable.poi_parcel_locker_tick_selected
                else
                    LocationResources.drawable.poi_parcel_locker_selected
            } else {
                if (collectionPoint.isInAddressBook)
                    LocationResources.drawable.poi_post_office_tick_selected
                else
                    LocationResources.drawable.poi_post_office_selected
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun showMyLocationLayer() {
        // Must be found before the streams below, because selectMarker and
        // showCollectionPointDetails call into it.
        detailFragment = childFragmentManager.findFragmentById(R.id.add_collection_point_location_detail) as AddCollectionPointLocationDetailFragment

        // Starts at zoom 5 over australiaCenter, until a location or search result moves the
        // camera.
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                australiaCenter,
                5f
            )
        )

        googleMap?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
        }

        clusterManager?.renderer = object : DefaultClusterRenderer<CollectionPointItem>(activity, googleMap, clusterManager) {
            override fun onBeforeClusterItemRendered(item: CollectionPointItem, markerOptions: MarkerOptions) {
                super.onBeforeClusterItemRendered(item, markerOptions)

                val collectionPoint = item.collectionPoint

                // Compares the dpid with the selected marker's title, so a selected point keeps
                // its selected icon when reclustering re-renders it.
                if (collectionPoint.dpid != selectedMarker?.title) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(getMarkerIconRes(collectionPoint)))
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(getSelectedMarkerIconRes(collectionPoint)))
                }
            }

            override fun onClusterRendered(cluster: Cluster<CollectionPointItem>, marker: Marker) {
                for (item in cluster.items) {
                    if (item.title == selectedMarker?.title) {
                        break
                    }
                }
            }

            // Reclustering creates new Marker objects, so the selected point's reference is
            // refreshed here; later setIcon calls then act on the marker that is visible.
            override fun onClusterItemRendered(item: CollectionPointItem, marker: Marker) {
                if (marker.title == selectedMarker?.title) {
                    selectedMarker = marker
                }
                Timber.d("onClusterItemRendered")
            }
        }

        observeMyLocation()

        // defer reads cameraPositionSubject at subscribe time, or completes at once if it is null.
        // throttleWithTimeout emits a position only after 2 s with no further moves. switchMap
        // drops a search still in flight when a newer position arrives. Search errors become an
        // empty result, so one failure does not end the stream.
        Flowable.defer {
            cameraPositionSubject?.toFlowable(BackpressureStrategy.LATEST) ?: Flowable.empty()
        }
            .doOnNext {
                autoCompleteFragment.hideKeyboard()
            }
            .throttleWithTimeout(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { cameraPosition ->
                collectionPointSearchManager.getCollectionPoints(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude,
                    filter
                )
                    .compose(defaultOptions(false))
                    .onErrorResumeNext { Observable.empty() }
                    .toFlowable(BackpressureStrategy.LATEST)
            }
            .doOnNext {
                // Only the first result after boundsPending is set moves the camera; later results
                // just add markers.
                if (boundsPending) {
                    val points = it.collectionPoints
                    // Fits up to the first five points plus the address pin. For example, 3 points
                    // and an address give bounds over 4 positions, and no points with an address
                    // gives bounds over the pin alone. It is null only when both are missing, and
                    // then the camera is left alone.
                    val bounds = if (points.isEmpty() && addressMarker == null) null else LatLngBounds.Builder().apply {
                        for (i in 0 until Math.min(points.size, 5)) {
                            include(LatLng(points[i].geoLocation.lat, points[i].geoLocation.lon))
                        }
                        if (addressMarker != null) {
                            include(addressMarker!!.position)
                        }
                    }.build()
                    bounds?.let { animateToBounds(it) }

                    // Looks for a point in the new results whose dpid matches the current
                    // selection, so that selection is shown again.
                    val collectionPointToPreSelect = points.firstOrNull { point ->
                        point.dpid == selectedMarker?.title
                    }

                    if (isAdded) {
                        collectionPointToPreSelect?.let { point ->
                            googleMap?.moveCamera(
                                CameraUpdateFactory.newLatLng(
                                    LatLng(
                                        point.geoLocation.lat,
                                        point.geoLocation.lon
                                    )
                                )
                            )

                            // Given the same marker, selectMarker only refreshes the details and
                            // then returns at its title check.
                            selectMarker(selectedMarker)
                            showCollectionPointDetails(point)
                        }
                    }

                    // Cleared so later camera moves add markers without zooming again.
                    boundsPending = false
                }
            }
            .flatMapIterable {
                it.collectionPoints
            }
            .map { cp: CollectionPoint ->
                cp.apply {
                    // Sets the address-book flag on the point itself before it reaches the
                    // renderer, which reads it to choose the tick icon.
                    isInAddressBook = cp.dpid in collectionPointsIdsInAddressBook
                }
            }
            .autoDisposable()
            .subscribe({ point ->
                point.dpid?.let { dpid ->
                    if (!collectionPointsByDpid.containsKey(dpid)) {
                        collectionPointsByDpid[dpid] = point
                        clusterManager?.addItem(CollectionPointItem(point))
                        // Re-clusters after every newly added point so it shows at once.
                        clusterManager?.cluster()
                    }
                }
            }, { throwable ->
                val errorConsumer = genericErrorConsumer
                errorConsumer.requestType = ZenroToAPIType.REQ_GET_COLLECTIONPTS
                errorConsumer.accept(throwable)
            })

        // Each emitted item is cast to Marker and passed on only when its title is a known dpid.
        // Pins whose title is not a cached dpid never reach selectMarker here.
        Flowable.create(MapLocationEmitter(this, 1), BackpressureStrategy.BUFFER)
            .map { it as Marker }
            .filter {
                collectionPointsByDpid.containsKey(it.title)
            }
            .map {
                Pair(collectionPointsByDpid[it.title], it)
            }
            .autoDisposable()
            .subscribe { pair ->
                selectMarker(pair.second)
            }

        // Each event removes the address pin, hides the detail panel and clears the selection.
        Flowable.create(MapLocationEmitter(this, 2), BackpressureStrategy.BUFFER)
            .autoDisposable()
            .subscribe {
                addressMarker?.apply {
                    remove()
                }
                detailFragment.hideDetails()

                selectMarker(null)
            }

        // Turns on the my-location layer when the custom location button is tapped.
        mapBinding.myLocationButton.clicks().subscribe {
            enableMyLocation()
        }
    }

    /**
     * Shows the details first; a null marker or one with no cached point leaves the panel
     * unchanged. Selecting the same title again, or null twice, stops at the next check after that
     * refresh. Otherwise it restores the previous icon, scrolls and animates the new marker, and
     * stores it.
     */
    private fun selectMarker(marker: Marker?) {
        showCollectionPointDetails(collectionPointsByDpid[marker?.title])

        if (selectedMarker?.title == marker?.title) return

        // if the previous selected marker is clustered, selectedMarker will be the clustered marker
        // And it will throw an exception.
        try {
            // The previous selection's point; null when nothing was selected or the title is not a
            // cached dpid.
            val prevPoint = collectionPointsByDpid[selectedMarker?.title]
            prevPoint?.let {
                selectedMarker?.apply {
                    setIcon(BitmapDescriptorFactory.fromResource(getMarkerIconRes(prevPoint)))
                }
            }
        } catch (e: IllegalArgumentException) {
            Timber.d("previous selected marker is clustered. will not update the icon of the marker")
        }

        // Null for a null marker or the address pin, which skips the scroll and animation below;
        // selectedMarker is still updated at the end.
        val point = collectionPointsByDpid[marker?.title]

        point?.let {
            if (context != null && marker != null) {
                // scroll the map so the marker is not hidden near the edges or behind the detail panel
                marker.position?.let { position ->
                    googleMap?.projection?.toScreenLocation(position)?.apply {
                        // The screen position is taken before the coroutine starts. The scroll
                        // runs 50 ms later on lifecycleScope, so the fragment's lifecycle cancels
                        // it.
                        lifecycleScope.launch {
                            delay(50L)
                            googleMapFragment.view?.let { mapView ->
                                context?.let { context ->
                                    val toolbarHeight = 48.dpToPx(context).toFloat()
                                    val detailPanelHeight =
                                        96.dpToPx(context).toFloat()
                                    val detailHeight =
                                        detailFragment.getDetailsSection().height + 16.dpToPx(context)

                                    // Negative when the marker is too far left. With x = 20px and
                                    // a 144px margin, dx = -124, so the marker ends up 144px from
                                    // the left edge.
                                    val dx = when {
                                        x < toolbarHeight -> x - toolbarHeight
                                        mapView.width - x < toolbarHeight -> x + toolbarHeight - mapView.width
                                        else -> DEFAULT_ZERO.toFloat()
                                    }
                                    // Keeps 96dp at the top and room for the detail section plus
                                    // 16dp at the bottom. With a 2000px map, a 600px detail height
                                    // and y = 1700, dy = 600 + 1700 - 2000 = 300, moving the
                                    // marker up to y = 1400.
                                    val dy = when {
                                        y < detailPanelHeight -> y - detailPanelHeight
                                        mapView.height - y < detailHeight -> detailHeight.toFloat() + y - mapView.height
                                        else -> DEFAULT_ZERO.toFloat()
                                    }

                                    // Animated over 640 ms; a zero offset on both axes leaves the
                                    // camera where it is.
                                    val scroll = CameraUpdateFactory.scrollBy(dx, dy)
                                    googleMap?.animateCamera(
                                        scroll,
                                        640,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Decodes the selected icon scaled to the screen density, so it matches the size of
            // the resource-based icons.
            val options = BitmapFactory.Options()
            options.inScaled = true
            val sel = BitmapFactory.decodeResource(
                resources,
                getSelectedMarkerIconRes(point),
                options
            )
            // Target bitmap the size of the full icon; every animation frame is redrawn into it
            // and sent to the marker.
            val target = Bitmap.createBitmap(sel.width, sel.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(target)

            // Scales the icon from 60% to full size over 96 ms.
            val markerAnimation = ValueAnimator.ofFloat(0.6f, 1f).apply {

                val paint = Paint().apply {
                    isAntiAlias = true
                    isFilterBitmap = true
                }

                duration = 96

                interpolator = AccelerateDecelerateInterpolator()

                val src = Rect(0, 0, sel.width, sel.height)
                val dst = RectF()

                // grows the selected icon from its bottom centre
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    val scaledWidth = sel.width * scale
                    val scaledHeight = sel.height * scale
                    // Anchors the icon at its bottom centre. For a 100x120 icon at scale 0.6 the
                    // destination is (20, 48, 80, 120), so the pin tip stays on the location.
                    dst.set(
                        (sel.width - scaledWidth) / 2f,
                        sel.height - scaledHeight,
                        (sel.width + scaledWidth) / 2f,
                        sel.height.toFloat()
                    )
                    // Clears the previous frame before drawing the next size.
                    target.eraseColor(Color.TRANSPARENT)
                    canvas.drawBitmap(sel, src, dst, paint)
                    // Skips the icon update once the fragment is no longer added, since the
                    // animator may outlive it.
                    if (isAdded) {
                        marker?.setIcon(BitmapDescriptorFactory.fromBitmap(target))
                    }
                }
            }
            markerAnimation.start()
        }

        // Stored even when null, so null clears the selection.
        selectedMarker = marker
    }

    /**
     * Returns at once for null. Otherwise it logs a filter-specific analytics action, fills the
     * detail panel and subscribes to the panel's primary button and category clicks. It is called
     * each time a point is shown.
     */
    @SuppressLint("AutoDispose")
    private fun showCollectionPointDetails(collectionPoint: CollectionPoint?) {
        collectionPoint ?: return

        if (filter == "PARCEL_LOCKER") {
            trackAction(R.string.analytics_action_eventPropAddPLSelect)
        } else if (filter == "PARCEL_COLLECT") {
            trackAction(R.string.analytics_action_eventPropAddPCSelect)
        }
        detailFragment.showDetails(collectionPoint, true)

        detailFragment.onPrimaryButtonClicks()
            .subscribe {
                // Passes the panel's current item, not the collectionPoint argument, to the
                // listener; nothing is sent when the panel has no item.
                detailFragment.item?.let { item ->
                    trackAction(R.string.analytics_screen_addPCPopup, R.string.analytics_link_addLocation)
                    listener?.onSelected(item)
                }
            }

        detailFragment.onCategoryClicks().subscribe { token ->
            if (CopyUtil.copyTextToClipboard(context, token)) {
                Snackbar.make(
                    mapBinding.rootLayout,
                    resources.getString(R.string.generic_copied_clipboard_message),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        autoCompleteFragment.hideKeyboard()
    }

    /**
     * Reads the fragment arguments. A missing filter becomes "", which shows no empty view and
     * gives the -1 analytics resource. With no arguments at all, filter and the id set stay
     * uninitialised.
     */
    override fun bindExtras() {
        super.bindExtras()

        arguments?.run {
            filter = getString("filter") ?: ""
            collectionPointsIdsInAddressBook = getSerializable("collectionPointIds") as HashSet<String>
        }
    }

    /**
     * Inflated unattached; the base class attaches it to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddCollectionPointMapBinding.inflate(inflater, container, false)

    /**
     * Returns the detail view and its search header for the shared-element transition, or an empty
     * array before the detail fragment and its view exist.
     */
    override fun getSharedElements(): Array<View> {
        if (::detailFragment.isInitialized) {
            detailFragment.view?.let {
                return arrayOf(it, detailFragment.binding.searchHeader)
            }
        }
        return arrayOf()
    }

    /**
     * The host is used as the listener only when it implements CollectionPointListener; otherwise
     * the listener stays as it was.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CollectionPointListener) {
            listener = context
        }
    }

    /**
     * Screen analytics resource for the two known filters, -1 for any other value.
     */
    override val analyticsTrackRes: Int
        get() = when (filter) {
            "PARCEL_LOCKER" ->
                R.string.analytics_screen_addCollectionPoint_PLssearchResults

            "PARCEL_COLLECT" ->
                R.string.analytics_screen_addCollectionPoint_PCssearchResults

            else -> {
                -1
            }
        }

    override val integratedTrackRes: IntArray
        get() = intArrayOf(analyticsTrackRes)

    /**
     * Sets up the autocomplete child, the address-pick handling, the empty view and a deferred
     * my-location request, then calls super.onViewCreated.
     */
    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autoCompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_location_fragment) as LocationAutoCompleteFragment
        autoCompleteFragment.analyticsTrackCallback = this

        // A new address sets boundsPending, so the first search result after it zooms to fit the
        // pin and the nearest points.
        autoCompleteFragment.observeLocationSelected().subscribe {
            boundsPending = true

            addressMarker?.apply {
                remove()
            }
            detailFragment.hideDetails()

            selectMarker(null)

            // When the chosen place has no coordinates, no pin is added and the camera stays put.
            it.latLng?.let { latLng ->
                addressMarker = googleMap?.addMarker(
                    MarkerOptions().position(latLng).apply {
                        title(it.formattedAddress)
                    })

                // Zooms to 15 on the chosen address.
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                )
            }
        }

        // The header icon and text follow the filter; any other filter hides the empty view.
        when (filter) {
            "PARCEL_LOCKER" -> setupEmptyView(
                R.string.las_header_parcellockers,
                LocationResources.drawable.poi_parcel_locker
            )
            "PARCEL_COLLECT" -> setupEmptyView(
                R.string.las_header_parcelcollects,
                LocationResources.drawable.poi_post_office
            )
            else -> mapBinding.emptyView.visibility = View.GONE
        }

        // Posted to the content layout so my-location is enabled after the layout pass, and only
        // while the fragment is visible.
        if (isVisible) {
            mapBinding.contentLayout.post {
                enableMyLocation()
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows the empty view with the given icon and title string resources.
     */
    private fun setupEmptyView(title: Int, icon: Int) {
        mapBinding.emptyView.visibility = View.VISIBLE
        mapBinding.emptyViewTitle.setImageResource(icon)
        mapBinding.emptyViewText.setText(title)
    }

    /**
     * The cache is cleared and boundsPending is reset. A recreated view therefore re-adds every
     * point and zooms to fit again.
     */
    override fun onDestroyView() {
        boundsPending = true
        collectionPointsByDpid.clear()
        Timber.d("clearItems")
        super.onDestroyView()
    }

    /**
     * Cluster item wrapping a point. Title and snippet are both the dpid, or "" when it is null,
     * which is how marker titles map back to collectionPointsByDpid.
     */
    class CollectionPointItem(val collectionPoint: CollectionPoint) : ClusterItem {
        override fun getPosition(): LatLng {
            return LatLng(collectionPoint.geoLocation.lat, collectionPoint.geoLocation.lon)
        }

        override fun getTitle(): String {
            return collectionPoint.dpid ?: ""
        }

        override fun getSnippet(): String {
            return collectionPoint.dpid ?: ""
        }

        /**
         * Every collection point item is rendered at z-index 0.
         */
        override fun getZIndex(): Float {
            return 0f
        }
    }
}
