/*
 * Shows collection points on a Google Map around wherever the camera comes to rest, clusters their
 * markers, and lets the user select one to see its detail panel and add it to their addresses. An
 * address picked in the autocomplete child drops a marker and resets isInitialCameraMove, so the
 * next search result refits the camera. In onMapReady, camera positions feed
 * CollectionPointSearchManager, and each new point is stored once in collectionPointsByDpid and
 * added to the cluster manager. A marker's title is its point's dpid, and that title is the shared
 * key linking the renderer, selectMarker and the lookup map. filter and
 * collectionPointIdsInAddressBook are lateinit, so bindExtras must set them before onViewCreated
 * and the search stream read them.
 */
package au.com.zenroto.android.feature.collectionpoint

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.feature.base.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.activity.locations.FragmentEmitter
import au.com.zenroto.android.feature.base.animation.transition.TransitionSharedElementsProvider
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.collectionpoint.databinding.FragmentAddCollectionPointMapBinding
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeoCollectionPoints
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeocodeAddress
import au.com.zenroto.android.feature.deliveryaddress.service.CollectionPointSearchManager
import au.com.zenroto.android.feature.locations.LocationAutoCompleteFragment
import camera.CameraIdleSupplier
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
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
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import markeranimation.MarkerAnimationListener
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min

/**
 * Typed on CollectionPointItem so the base map fragment's cluster manager holds these items; it
 * also supplies views for a shared-element transition.
 */
class AddCollectionPointMapFragment : APMapFragment<AddCollectionPointMapFragment.CollectionPointItem>(),
    TransitionSharedElementsProvider {

    /**
     * Queried once per settled camera position, with the position's centre and the current filter.
     */
    @Inject
    lateinit var collectionPointSearchManager: CollectionPointSearchManager
    /**
     * Assigned in onMapReady; the selection handlers use it from then on, and getSharedElements
     * checks isInitialized because it can be asked earlier.
     */
    lateinit var detailFragment: AddCollectionPointLocationDetailFragment
    private lateinit var autoCompleteFragment: LocationAutoCompleteFragment
    /**
     * True means the next search result should refit the camera. It is set on creation, on each
     * address search and in onDestroyView, and cleared once a result has been handled.
     */
    private var isInitialCameraMove: Boolean = true
    /**
     * Marker for the address chosen in the autocomplete; it is removed on a new search or when the
     * selection is cleared.
     */
    private var addressMarker: Marker? = null
    /**
     * Keyed by dpid, which is also each marker's title. It stops duplicates across overlapping
     * searches and maps a tapped marker back to its point.
     */
    private val collectionPointsByDpid = HashMap<String, CollectionPoint>()
    /**
     * Compared by title rather than identity, because clustering can replace the Marker instance
     * shown for the same point.
     */
    private var selectedMarker: Marker? = null
    /**
     * Stays null if the host activity does not implement CollectionPointListener; adding to the
     * address book then does nothing.
     */
    private var collectionPointListener: CollectionPointListener? = null
    /**
     * "PARCEL_LOCKER" and "PARCEL_COLLECT" choose the tooltip, analytics and icons; a missing
     * argument gives an empty string.
     */
    lateinit var filter: String
    /**
     * dpids already saved by the user; a point found here gets the tick icons.
     */
    private lateinit var collectionPointIdsInAddressBook: HashSet<String>

    /**
     * The cast depends on createBinding, and it is valid only while the view exists.
     */
    private val mapBinding: FragmentAddCollectionPointMapBinding
        get() = viewBinding as FragmentAddCollectionPointMapBinding

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        autoCompleteFragment = childFragmentManager.findFragmentById(R.id.autoCompleteFragment) as LocationAutoCompleteFragment
        autoCompleteFragment.setAnalyticsTrackCallback(this)
        // A new address clears the old marker, panel and selection, then re-arms
        // isInitialCameraMove so the next result fits bounds around both the points and the new
        // address marker.
        autoCompleteFragment.observeLocationSelected().subscribe { address: GeocodeAddress ->
            isInitialCameraMove = true
            addressMarker?.remove()
            detailFragment.hidePanel()
            selectMarker(null)
            val latLng = address.latLng
            // Without coordinates no marker is placed and the camera stays, but the next result
            // still refits around the points alone.
            if (latLng != null) {
                addressMarker = googleMap?.addMarker(MarkerOptions().position(latLng).title(address.getFormattedAddress()))
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
            }
        }
        // Only the two known filters show a tooltip; any other value hides it.
        if ("PARCEL_LOCKER" == filter) {
            mapBinding.viewTooltip.visibility = View.VISIBLE
            mapBinding.imgTooltip.setImageResource(R.drawable.poi_parcel_locker)
            mapBinding.txtTooltip.setText(R.string.parcel_locker_tooltip)
        } else if ("PARCEL_COLLECT" == filter) {
            mapBinding.viewTooltip.visibility = View.VISIBLE
            mapBinding.imgTooltip.setImageResource(R.drawable.poi_post_office)
            mapBinding.txtTooltip.setText(R.string.parcel_collect_tooltip)
        } else {
            mapBinding.viewTooltip.visibility = View.GONE
        }
        if (isVisible) {
            // Posted so the keyboard is hidden after the current layout pass.
            mapBinding.containerBottomViews.post { autoCompleteFragment.hideKeyboard() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Left empty so the base class's step adds nothing for this screen.
     */
    override fun addMapFragment() {
    }

    /**
     * detailFragment is looked up first because the selection streams set up below call into it.
     * The renderer is assigned before setUpClusterManager runs.
     */
    @SuppressLint("AutoDispose")
    override fun onMapReady() {
        //region setup detail fragment
        detailFragment =
            childFragmentManager.findFragmentById(R.id.detailFragment) as AddCollectionPointLocationDetailFragment
        //endregion
        //region set default view
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 5f))
        // The built-in location button is off; centreLocation below calls centerOnMyLocation
        // instead.
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        //endregion
        clusterManager?.let {
            it.renderer = object : DefaultClusterRenderer<CollectionPointItem>(
                activity, googleMap, it
            ) {
                /**
                 * Gives the marker of the selected collection point the selected icon and every other
                 * marker the normal icon.
                 */
                override fun onBeforeClusterItemRendered(
                    item: CollectionPointItem, markerOptions: MarkerOptions
                ) {
                    // The base options are set first, then the icon is overridden.
                    super.onBeforeClusterItemRendered(item, markerOptions)
                    val collectionPoint = item.collectionPoint
                    // If selectedMarker has title "A", only the item whose dpid is "A" gets the
                    // selected icon; with no selection every item gets its normal icon.
                    if (collectionPoint.dpid != selectedMarker?.title) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(
                            getMarkerIcon(collectionPoint)))
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(
                            getSelectedMarkerIcon(collectionPoint)))
                    }
                }

                /**
                 * Sets selected marker to newly rendered marker instance, so the selected marker
                 * keeps pointing at the marker shown on the map.
                 */
                override fun onClusterItemRendered(item: CollectionPointItem, marker: Marker) {
                    // Re-rendering makes a new Marker, so the reference is moved to it; otherwise
                    // later setIcon calls would target a marker no longer shown.
                    if (marker.title == selectedMarker?.title) {
                        selectedMarker = marker
                    }
                    Timber.Forest.d("onClusterItemRendered")
                }

                override fun onClusterRendered(
                    cluster: Cluster<CollectionPointItem>, marker: Marker
                ) {
                    // check if our selected marker is in this cluster
                    val selectedMarkerExists = cluster.items.any { item ->
                        item.title == selectedMarker?.title
                    }
                }
            }
        }
        setUpClusterManager()
        //region find collection points
        val cameraChanges = CameraIdleSupplier(this, 0)
        // Every settled position hides the keyboard first. switchMap drops a search still in
        // flight when the camera settles again, so only the latest area's result flows on.
        Flowable.defer(cameraChanges).doOnNext { autoCompleteFragment.hideKeyboard() }.debounce(
                0,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { cameraPosition: CameraPosition ->
                collectionPointSearchManager.getCollectionPoints(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude,
                    filter)
                    .compose(defaultOptions(false))
                    .onErrorResumeNext { Observable.empty() }
                    .toFlowable(
                        BackpressureStrategy.LATEST)
            }
            .doOnNext { geoCollectionPoints: GeoCollectionPoints ->
                if (isInitialCameraMove) {
                    //region bounds to the first collection points
                    val geoCollectionCopy = geoCollectionPoints.collectionPoints
                    // Only the first five points are fitted. For example, 12 points plus an
                    // address marker give bounds over 5 points and the address.
                    val boundsBuilder = LatLngBounds.Builder()
                    for (i in 0 until min(geoCollectionCopy.size, 5)) {
                        val next = geoCollectionCopy.elementAt(i)
                        boundsBuilder.include(LatLng(next.geoLocation.lat,
                            next.geoLocation.lon))
                    }
                    addressMarker?.let { boundsBuilder.include(it.position) }
                    // LatLngBounds.Builder.build() throws if nothing was included, so the build is
                    // skipped when there are no points and no address marker.
                    if (geoCollectionCopy.size > 0 || addressMarker != null) {
                        val bounds = boundsBuilder.build()
                        //endregion
                        zoomToBounds(bounds)
                    }
                    val collectionPoints = geoCollectionPoints.collectionPoints
                    // If the result contains the previously selected point, the camera recentres
                    // on it and the detail is shown again. selectMarker with the same title only
                    // shows the detail and then returns early.
                    if (isAdded) {
                        collectionPoints.firstOrNull { collectionPoint ->
                            collectionPoint.dpid == selectedMarker?.title
                        }?.let { collectionPoint ->
                            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(
                                collectionPoint.geoLocation.lat,
                                collectionPoint.geoLocation.lon)))
                            selectMarker(selectedMarker)
                            showCollectionPointDetail(collectionPoint)
                        }
                    }
                    // Cleared even when the result was empty, so later camera moves do not refit
                    // the view.
                    isInitialCameraMove = false
                }
            }
            .flatMapIterable { geoCollectionPoints: GeoCollectionPoints -> geoCollectionPoints.collectionPoints }
            .map { collectionPoint: CollectionPoint ->
                collectionPoint.setInAddressBook(
                    collectionPointIdsInAddressBook.contains(collectionPoint.dpid))
                collectionPoint
            }
            .autoDisposable()
            .subscribe({ collectionPoint ->
                val dpid = collectionPoint.dpid
                // Points with no dpid are never added, and a dpid seen before is skipped. Each new
                // item triggers a recluster.
                if (dpid != null && !collectionPointsByDpid.containsKey(dpid)) {
                    collectionPointsByDpid[dpid] = collectionPoint
                    clusterManager?.addItem(CollectionPointItem(collectionPoint))
                    clusterManager?.cluster()
                }
            }, { throwable ->
                genericErrorConsumer.apply {
                    // Tags the error with the collection-points request type before passing it to
                    // the shared consumer.
                    apiType = APConstants.ZenroToAPIType.REQ_GET_COLLECTIONPTS
                }.accept(throwable)
            })
        //endregion
        //region select marker
        Flowable.create<Marker>(FragmentEmitter(this, 3), BackpressureStrategy.LATEST)
            .filter { marker: Marker ->
                collectionPointsByDpid.containsKey(marker.title)
            }
            .map { marker: Marker ->
                Pair(collectionPointsByDpid[marker.title], marker)
            }
            .autoDisposable()
            .subscribe { (_, second) ->
                selectMarker(second)
            }
        //endregion
        //region clear selection
        Flowable.create<LatLng>(FragmentEmitter(this, 2), BackpressureStrategy.LATEST)
            .autoDisposable()
            .subscribe { latLng: LatLng ->
                addressMarker?.remove()
                // Clears the address marker, panel and selection together, like the start of a new
                // address search.
                detailFragment.hidePanel()
                selectMarker(null)
            }

        //endregion
        //region centre location button
        mapBinding.centreLocation.clicks().subscribe { centerOnMyLocation() }
        //endregion
    }

    /**
     * Shows the detail first, which does nothing for null. It then returns if the title is
     * unchanged (two nulls also count as unchanged), restores the previous marker's normal icon,
     * and animates the new one. selectedMarker is updated last so these steps still see the old
     * selection.
     */
    private fun selectMarker(marker: Marker?) {
        showCollectionPointDetail(collectionPointsByDpid[marker?.title])
        // we're selecting the same marker again, do nothing
        if (selectedMarker?.title == marker?.title) {
            return
        }
        try {
            // The previous icon is looked up from its own point, so its address-book tick is kept.
            collectionPointsByDpid[selectedMarker?.title]?.let { previousCollectionPoint ->
                selectedMarker?.setIcon(BitmapDescriptorFactory.fromResource(
                    getMarkerIcon(previousCollectionPoint)))
            }
        } catch (e: IllegalArgumentException) { //selectedMarker is clustered
            Timber.Forest.d("previous selected marker is clustered. will not update the icon of the marker")
        }
        // Runs only for markers whose title is a known dpid, so selectMarker(null) just clears the
        // old icon and selection.
        collectionPointsByDpid[marker?.title]?.let { collectionPoint ->
            if (context != null && marker != null && marker.position != null) {
                val projection = googleMap?.projection
                projection?.toScreenLocation(marker.position)?.let { point ->
                    lifecycleScope.launch {
                        // The pan happens in a coroutine tied to the view lifecycle, so it is
                        // dropped if the lifecycle ends first.
                        delay(50)
                        googleMapFragment.view?.let { rootLayout ->
                            context?.let {
                                // Keeps the marker at least 48dp from the side edges. If 48dp is
                                // 144px and point.x is 100, dx is -44; with width 1080 and x 1000,
                                // dx is 144+1000-1080 = 64.
                                val halfWidth = dpToPx(48, it).toFloat()
                                val dx = if (point.x.toFloat() < halfWidth) {
                                    point.x.toFloat() - halfWidth
                                } else if (rootLayout.width - point.x < halfWidth) {
                                    halfWidth + point.x - rootLayout.width
                                } else {
                                    0f
                                }
                                val offset = dpToPx(96, it).toFloat()
                                // Keeps the marker 96dp below the top and above the detail panel
                                // plus 16dp. For example, with height 2000, margin 648 and y 1500,
                                // dy is 648+1500-2000 = 148.
                                val detailsMargin = dpToPx(16, it) + detailFragment.detailsSection.height
                                val dy = if (point.y.toFloat() < offset) {
                                    point.y.toFloat() - offset
                                } else if (rootLayout.height - point.y < detailsMargin) {
                                    detailsMargin.toFloat() + point.y - rootLayout.height
                                } else {
                                    0f
                                }
                                // Scrolls by the pixel offsets over 640 ms; when both are 0 the
                                // camera does not move.
                                googleMap?.animateCamera(
                                    CameraUpdateFactory.scrollBy(dx, dy),
                                    640,
                                    null)
                            }
                        }
                    }
                }
            }
            val options = BitmapFactory.Options()
            options.inScaled = true
            // Decodes the selected icon and makes a blank bitmap of the same size with a canvas
            // over it, for the animation listener.
            val markerIcon = BitmapFactory.decodeResource(resources,
                getSelectedMarkerIcon(collectionPoint),
                options)
            val immutableBitmap = Bitmap.createBitmap(markerIcon.width,
                markerIcon.height,
                Bitmap.Config.ARGB_8888)
            val markerCanvas = Canvas(immutableBitmap)
            // Values run from 0.6 to 1 over 96 ms. Each update goes to MarkerAnimationListener
            // with the icon, rects, paint, canvas, bitmap and marker.
            val growAnimator = ValueAnimator.ofFloat(0.6f, 1f).apply {
                val iconPaint = Paint().apply {
                    this.isAntiAlias = true
                    isFilterBitmap = true
                }
                duration = 96L
                interpolator = AccelerateDecelerateInterpolator()
                val srcRect = Rect(0, 0, markerIcon.width, markerIcon.height)
                val dstRect = RectF()
                addUpdateListener(
                    MarkerAnimationListener(this@AddCollectionPointMapFragment,
                        dstRect,
                        srcRect,
                        markerCanvas,
                        markerIcon,
                        iconPaint,
                        marker,
                        immutableBitmap,
                        0))
            }
            growAnimator.start()
        }
        selectedMarker = marker
    }

    @SuppressLint("AutoDispose")
    private fun showCollectionPointDetail(collectionPoint: CollectionPoint?) {
        // A null point returns before analytics, so deselecting tracks nothing.
        collectionPoint ?: return
        //region track analytics
        if ("PARCEL_LOCKER" == filter) {
            trackAction(R.string.analytics_parcel_locker_select)
        } else if ("PARCEL_COLLECT" == filter) {
            trackAction(R.string.analytics_post_office_select)
        }
        //endregion
        detailFragment.showLocation(collectionPoint, true)
        detailFragment.observeAddToMyAddress()
            .subscribe {
                // Uses the panel's current location rather than the captured point, and does
                // nothing if the panel has none.
                val shownCollectionPoint = detailFragment.location ?: return@subscribe
                trackAction(R.string.analytics_button,
                    R.string.analytics_parcel_locker_add_to_my_address)
                collectionPointListener?.onSelected(shownCollectionPoint)
            }
        detailFragment.observeCopyToClipboard()
            .subscribe {
                // The snackbar shows only when copyTextToClipboard reports success.
                if (CopyUtil.copyTextToClipboard(context, it)) {
                    Snackbar.make(mapBinding.coordinatorLayout,
                        resources.getString(R.string.copied_to_clipboard),
                        Snackbar.LENGTH_SHORT).show()
                }
            }
        //hide keyboard if it is still shown
        autoCompleteFragment.hideKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves collectionPointListener null.
        if (context is CollectionPointListener) {
            this.collectionPointListener = context
        }
    }

    override fun bindExtras() {
        super.bindExtras()
        // Without arguments both lateinit fields stay unset, and the first read throws
        // UninitializedPropertyAccessException.
        arguments?.let { bundle ->
            filter = bundle.getString("filter").orEmpty()
            collectionPointIdsInAddressBook = bundle.getSerializable("collectionPointIds")
                    as HashSet<String>
        }
    }

    override fun onDestroyView() {
        // Resetting these makes a recreated view refit the camera and add its points again instead
        // of skipping them as already known.
        isInitialCameraMove = true
        collectionPointsByDpid.clear()
        Timber.d("clearItems")
        super.onDestroyView()
    }

    /**
     * Returns -1 when the filter matches neither known type.
     */
    override fun getAnalyticsTrackRes(): Int =
        when (filter) {
            "PARCEL_LOCKER" -> {
                R.string.analytics_parcel_locker_add
            }
            "PARCEL_COLLECT" -> {
                R.string.analytics_post_office_add
            }
            else -> {
                -1
            }
        }

    override fun getIntegratedTrackRes(): IntArray?
            = intArrayOf(getAnalyticsTrackRes())

    companion object {
        // Type "PARCEL_LOCKER" gives locker icons; any other type, or a null point, gives post
        // office icons. Each has a tick variant when isInAddressBook is true.
        @DrawableRes fun getMarkerIcon(collectionPoint: CollectionPoint?): Int =
            if ("PARCEL_LOCKER" == collectionPoint?.type) {
                if (collectionPoint.isInAddressBook) R.drawable.poi_parcel_locker_tick else R.drawable.poi_parcel_locker
            } else {
                if (collectionPoint?.isInAddressBook == true) R.drawable.poi_post_office_tick else R.drawable.poi_post_office
            }

        // Same choice as getMarkerIcon, but returns the selected variants.
        @DrawableRes fun getSelectedMarkerIcon(collectionPoint: CollectionPoint?): Int =
            if ("PARCEL_LOCKER" == collectionPoint?.type) {
                if (collectionPoint.isInAddressBook) R.drawable.poi_parcel_locker_tick_selected else R.drawable.poi_parcel_locker_selected
            } else {
                if (collectionPoint?.isInAddressBook == true) R.drawable.poi_post_office_tick_selected else R.drawable.poi_post_office_selected
            }
    }

    override fun getSharedElements(): Array<View> {
        // Returns an empty array until detailFragment is assigned and has a view.
        if (::detailFragment.isInitialized) {
            detailFragment.view?.let { sliderFragment ->
                val addToMyAddress = detailFragment.binding.btnAdd
                return arrayOf(sliderFragment, addToMyAddress)
            }
        }
        return arrayOf()
    }

    /**
     * Title and snippet are both the dpid, or an empty string, so a rendered marker's title
     * matches its key in collectionPointsByDpid.
     */
    class CollectionPointItem(
        val collectionPoint: CollectionPoint,
    ) : ClusterItem {

        override fun getPosition(): LatLng =
            LatLng(collectionPoint.geoLocation.lat, collectionPoint.geoLocation.lon)

        override fun getTitle(): String = collectionPoint.dpid.orEmpty()

        override fun getSnippet(): String = collectionPoint.dpid.orEmpty()

        override fun getZIndex(): Float = 0f
    }

    /**
     * Not attached to the container here; mapBinding casts this result back to the concrete
     * binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentAddCollectionPointMapBinding.inflate(inflater, container, false)
}
