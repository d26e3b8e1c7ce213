/*
 * Base fragment for screens that show a Google map with clustered items of type T and the user's
 * location. After its view is created it checks Play services and location permission, then the
 * subclass places a SupportMapFragment through addMapFragment, and onMapReady wires up the cluster
 * manager, the style, the camera listeners and enableMyLocation. The fused location client from
 * onAttach feeds two paths: centerMyLocation animates to the last known fix, and observeMyLocation
 * jumps to the first live fix. Both store the fix in lastLocation. cameraIdleSubject lives from
 * onViewCreated to onDestroyView, which also detaches the camera listeners.
 */
package au.com.zenroto.android.feature.base.activity.locations

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.bindingLifecycle
import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.helper.ui.dpToPx
import cameramove.CameraMoveListener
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
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import cameraidle.CameraIdleListener

abstract class APMapFragment<T:ClusterItem>:KBaseFragment(), OnMapReadyCallback
{
    companion object
    {
        val DEFAULT_CENTER = LatLng(-24.287027, 133.549805)!!
        // Requested as one set by both centerMyLocation and onViewCreated.
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Request code that the listener in onViewCreated matches before setting up the map.
        const val PERMISSION_REQUEST_LOCATION = 12
    }

    lateinit var googleMapFragment:SupportMapFragment
    // Null until onMapReady runs, so every use goes through a safe call.
    var googleMap:GoogleMap? = null
    // Set in onAttach, so any location call made before attach hits an uninitialised lateinit.
    lateinit var fusedLocationClient: FusedLocationProviderClient
    @Inject lateinit var playServicesUtil: PlayServicesUtil
    // Created in onMapReady only when the fragment still has a context.
    var clusterManager: ClusterManager<T>? = null
    var cameraIdleSubject:PublishSubject<CameraPosition>? = null
    // Latest fix, written by centerMyLocation and by MyLocationCallback; it stays null until a fix
    // arrives.
    var lastLocation:Location ? = null
    // Shared by every observeMyLocation call, which sets a 1000 ms interval and high accuracy on
    // it before requesting updates.
    private val locationRequest: LocationRequest = LocationRequest.create()

    // Needs at least one of the two location permissions. If neither is granted it asks for them,
    // and once they are granted it calls itself again so the granted branch runs.
    fun centerMyLocation()  {
        context?.let { context ->
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestAppPermission(LOCATION_PERMISSIONS, PERMISSION_REQUEST_LOCATION, object: APPermissionHelper.RequestAppPermissionListener{
                    override fun onPermissionSuccess(requestCode: Int) {
                        centerMyLocation()
                    }

                    override fun onPermissionFailed(requestCode: Int) {
                        // Nothing to do when the permission is denied
                    }
                })
            }else{
                activity?.let {
                    enableLocationServicesIfRequired(it)
                }
                googleMap?.run {
                    isMyLocationEnabled = true
                }
                // The last known fix can be null, in which case the camera stays where it is.
                fusedLocationClient.lastLocation.addOnSuccessListener { location : Location? ->
                    location?.run {
                        lastLocation = this
                        // Animates to the fix, whereas observeMyLocation moves the camera without
                        // animation.
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
                    }
                }
            }
        }
    }

    // addMapFragment must have put a SupportMapFragment under R.id.mapView in childFragmentManager
    // before the lookup, or the cast throws. The map itself arrives later in onMapReady through
    // getMapAsync.
    fun setupMapFragment()
    {
        val mapFragment = childFragmentManager.let {
            childFragmentManager ->

            addMapFragment()
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        }
        // The child map's view may not exist yet, in which case setting the background is skipped.
        mapFragment.view?.setBackgroundResource(R.color.AP_Color_Background)
        mapFragment.getMapAsync(this)
        googleMapFragment = mapFragment
    }

    abstract fun addMapFragment()

    // The permission lint is suppressed; a SecurityException from requestLocationUpdates is passed
    // to the subscriber as an error instead. firstElement keeps only the first fix, which moves
    // the camera to zoom 15.
    @SuppressLint("MissingPermission")
    fun observeMyLocation(){
        Flowable.create({ subscriber: FlowableEmitter<Location> ->
            try{
                locationRequest.interval = 1000
                locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                // MyLocationCallback takes APMapFragment<ClusterItem>. The cast is unchecked, but
                // it cannot fail at runtime because generic types are erased.
                @Suppress("UNCHECKED_CAST")
                val locationCallback = MyLocationCallback(this as APMapFragment<ClusterItem>, subscriber)
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
            }catch (e: SecurityException) {
                subscriber.onError(e)
            }
        }, BackpressureStrategy.LATEST)
                .firstElement()
                .autoDisposable()
                .subscribe({location ->
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
                })
    }

    // Fits the bounds into a square as wide as the map view, with 30 dp of padding; a 1080 px wide
    // view gives a 1080 x 1080 px area. Nothing happens until the fragment is attached, the map
    // view exists and the map is ready.
    fun zoomToBounds(bounds: LatLngBounds){
        activity?.let {
            googleMapFragment.view?.let{
                view -> val width = view.measuredWidth
                val height = width
                val pad = dpToPx(30, it)
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, pad)
                googleMap?.run {
                    animateCamera(cu)
                }
            }
        }
    }

    // Called from onMapReady, which catches and prints a SecurityException so that map setup
    // continues.
    @Throws(SecurityException::class)
    abstract fun enableMyLocation()

    override fun onAttach(context: Context){
        super.onAttach(context)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a lifecycle-bound delegate, and its root becomes the fragment's
        // view.
        return createBinding(inflater, container).apply { binding = this }.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    private var binding:ViewBinding by bindingLifecycle()

    override fun onDestroyView() {
        super.onDestroyView()
        // The subject is completed before it is cleared so its subscribers end. The camera
        // listeners are then removed so they stop calling into this fragment once its view is
        // gone.
        cameraIdleSubject?.onComplete()
        cameraIdleSubject = null
        googleMap?.setOnCameraIdleListener(null)
        googleMap?.setOnCameraMoveListener(null)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        context?.let{
            context ->
            clusterManager = ClusterManager<T>(context, googleMap)
            googleMap.applyMapStyle(context)
        }

        googleMap.setOnCameraIdleListener(CameraIdleListener(this, googleMap))
        googleMap.setOnCameraMoveListener(CameraMoveListener(4, this, googleMap))
        // Zoom the map to fit all items of a tapped cluster
        clusterManager?.setOnClusterClickListener { cluster ->
            Flowable.fromIterable(cluster.items)
                    .reduce(LatLngBounds.builder(), ClusterItemIncluder)
                    .subscribe(ZoomToBoundsConsumer(this))
            // Returning true marks the cluster click as handled.
            true
        }
        try{

            enableMyLocation()
        }catch(e: SecurityException){
            e.printStackTrace()
        }

        // Show location service disabled dialog
        if ( googleMap.isMyLocationEnabled ) {
            activity?.let {
                enableLocationServicesIfRequired(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh subject is made for each view, since onDestroyView completes and clears it.
        cameraIdleSubject = PublishSubject.create()

        // Without Play services the map is never set up.
        if (playServicesUtil.playServicesAvailable(activity as Activity, true)) {
            if (hasAppPermission(context, LOCATION_PERMISSIONS)) {
                setupMapFragment()
            } else {
                requestAppPermission(LOCATION_PERMISSIONS, PERMISSION_REQUEST_LOCATION,
                        object : APPermissionHelper.RequestAppPermissionListener {

                            override fun onPermissionSuccess(requestCode: Int) {
                                when (requestCode) {
                                    PERMISSION_REQUEST_LOCATION -> {
                                        setupMapFragment()
                                    }
                                }
                            }

                            // A denial still sets up the map, only without location permission.
                            override fun onPermissionFailed(requestCode: Int) {
                                when (requestCode) {
                                    PERMISSION_REQUEST_LOCATION -> {
                                        setupMapFragment()
                                    }
                                }
                            }
                        })
            }
        }
    }
}
