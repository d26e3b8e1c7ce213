/*
 * Base fragment that hosts a child Google map with marker clustering, location permission handling
 * and camera tracking. onViewCreated creates the camera subject and, when Play services are
 * available, sets up the child map fragment after the permission check. onMapReady then stores the
 * map, builds the ClusterManager, applies the style and wires camera listeners into
 * cameraPositionSubject. enableMyLocation and observeMyLocation center the camera on the device
 * through the fused client created in onAttach, and onDestroyView completes the subject and
 * removes the listeners.
 */
package au.com.zenroto.android.feature.base.ui.activity.locations

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

abstract class APMapFragment<T : ClusterItem> : KBaseFragment(), OnMapReadyCallback {

    /**
     * Assigned only by setupMapFragment; animateToBounds reads it, so calling that earlier throws.
     */
    lateinit var googleMapFragment: SupportMapFragment

    var googleMap: GoogleMap? = null

    lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Stays null if onMapReady runs without a context, which skips clustering and cluster clicks.
     */
    var clusterManager: ClusterManager<T>? = null
    /**
     * Lives from onViewCreated to onDestroyView; camera move and idle events are emitted into it.
     */
    var cameraPositionSubject: PublishSubject<CameraPosition>? = null
    var lastLocation: Location? = null

    var binding: ViewBinding by bindingLifecycle()
        private set

    /**
     * The layout must contain a SupportMapFragment with id ap_map, because getMapFrag casts that
     * lookup and throws otherwise.
     */
    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    @Inject
    lateinit var playServicesUtil: PlayServicesUtil

    val locationRequest: LocationRequest = LocationRequest.create()

    @Throws(SecurityException::class)
    abstract fun showMyLocationLayer()

    /**
     * Without fine or coarse permission it requests both and calls itself again on a grant, while
     * a denial changes nothing; with permission it prompts for device location, enables the layer
     * and centers on the last location at zoom 10.
     */
    fun enableMyLocation() {
        val context = context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestAppPermission(locationPermissions, 12,
                object : APPermissionHelper.RequestAppPermissionListener {
                    override fun onPermissionSuccess(requestCode: Int) {
                        enableMyLocation()
                    }

                    override fun onPermissionFailed(requestCode: Int) {
                    }
                })
        } else {
            activity?.let {
                promptEnableLocation(it)
            }

            googleMap?.isMyLocationEnabled = true

            // The last location may be null, for example when none is cached, and then the camera
            // stays put.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val center = LatLng(location.latitude, location.longitude)
                    googleMap?.run {
                        moveCamera(CameraUpdateFactory.newLatLngZoom(center, 10f))
                    }
                }
            }
        }
    }

    private fun getMapFrag(): SupportMapFragment {
        val mapFragment = childFragmentManager.findFragmentById(R.id.ap_map)
                as SupportMapFragment
        mapFragment.view?.setBackgroundResource(R.color.white)
        // Registers this fragment, so onMapReady receives the map later.
        mapFragment.getMapAsync(this)
        return mapFragment
    }

    fun setupMapFragment() {
        googleMapFragment = getMapFrag()
    }

    /**
     * The suppression assumes callers hold location permission; without it requestLocationUpdates
     * throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun observeMyLocation() {
        val callback = Flowable.create<Location>({ emitter ->
            // forward location updates to the emitter
            val locationCallback = MyLocationCallback(this, emitter)
            // Each subscription registers a new callback on the main looper, and BUFFER keeps
            // fixes the subscriber has not consumed yet.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }, BackpressureStrategy.BUFFER)
        // Only the first fix is used, centering at zoom 15, closer than the zoom 10 of
        // enableMyLocation.
        callback.firstElement().autoDisposable()
            .subscribe { location ->
                with(location) {
                    val center = LatLng(latitude, longitude)
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15f))
                }
            }
    }

    /**
     * Fits the bounds into a square as wide as the map view's measured width with 30 dp padding;
     * returns early if detached or if the map view is not created.
     */
    fun animateToBounds(bounds: LatLngBounds) {
        val activity = activity ?: return
        val mapView = googleMapFragment.view ?: return
        val width = mapView.measuredWidth
        val update = CameraUpdateFactory.newLatLngBounds(bounds, width, width, 30.dpToPx(activity))
        googleMap?.animateCamera(update)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Completing and nulling the subject ends its streams and stops later emits; removing the
     * listeners keeps the map from calling back after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraPositionSubject?.onComplete()
        cameraPositionSubject = null

        googleMap?.setOnCameraIdleListener(null)
        googleMap?.setOnCameraMoveListener(null)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        context?.let {
            clusterManager = ClusterManager(it, googleMap)
            applyMapStyle(it, googleMap)
        }
        // Idle lets the cluster manager update for the new view; move and idle both emit the
        // current position.
        googleMap.setOnCameraIdleListener {
            clusterManager?.onCameraIdle()
            cameraPositionSubject?.onNext(googleMap.cameraPosition)
        }
        googleMap.setOnCameraMoveListener {
            cameraPositionSubject?.onNext(googleMap.cameraPosition)
        }
        clusterManager?.run {
            val clickListener = ClusterClickListener(this@APMapFragment)
            // Returning true consumes the click, so the map's default marker-click handling is
            // skipped.
            setOnClusterClickListener {
                clickListener.zoomToCluster(it)
                true
            }
        }
        try {
            showMyLocationLayer()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        // Prompts to turn on device location only if the subclass enabled the my-location layer.
        if (googleMap.isMyLocationEnabled) {
            activity?.let {
                promptEnableLocation(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraPositionSubject = PublishSubject.create()

        // Needs an attached activity for the cast. If Play services are missing the map is never
        // set up, so onMapReady never runs.
        if (playServicesUtil.playServicesAvailable(activity as Activity, true)) {

            // A grant and a denial both set up the map; only the my-location features need the
            // permission.
            if (hasAppPermission(context, locationPermissions)) {
                setupMapFragment()
            } else {
                requestAppPermission(locationPermissions, 12,
                    object : APPermissionHelper.RequestAppPermissionListener {
                        override fun onPermissionSuccess(requestCode: Int) {
                            if (12 == requestCode) {
                                setupMapFragment()
                            }
                        }

                        override fun onPermissionFailed(requestCode: Int) {
                            if (12 == requestCode) {
                                setupMapFragment()
                            }
                        }
                    })
            }
        }
    }

    companion object {
        val australiaCenter = LatLng(-24.287027, 133.549805)

        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
