package au.com.zenroto.android.feature.locations.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.getDirection
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.data.CollectionPointSearchManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.education.model.EducationType
import au.com.zenroto.android.feature.education.ui.HensonNavigator as EducationNavigator
import au.com.zenroto.android.feature.locations.data.GoogleTimeZoneManager
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.model.LocationPointType
import au.com.zenroto.android.feature.locations.model.LocationPointTypeMap
import au.com.zenroto.android.feature.locations.ui.databinding.FindLocationDetailsBinding
import au.com.zenroto.android.feature.locations.ui.databinding.OpenHoursRowBinding
import au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil
import au.com.zenroto.android.feature.locations.ui.view.PolServiceItemView
import app.futures.util.AddressDeleteCallback
import app.futures.util.LocationLongClickListener
import app.futures.util.LocationPointCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import toothpick.ktp.KTP
import toothpick.ktp.binding.module

/**
 * Shows one location with its hours, map marker and, for parcel lockers and post offices with
 * Parcel Collect, the section that saves it to the account. locationPoint is only assigned when
 * the load in setUpContent succeeds (LocationDetailsConsumer), so the handlers that read it must
 * not run before that.
 */
class FindLocationDetailsActivity :
    KBaseActivity(),
    PolServiceItemView.PolServiceItemViewListener,
    OnMapReadyCallback,
    PropositionView.OnUserActionListener,
    CollectionPointListener {

    @Inject
    lateinit var addressBookManager: AddressBookManager
    @Inject
    lateinit var collectionPointSearchManager: CollectionPointSearchManager
    @Inject
    lateinit var dateUtil: DateUtil
    @Inject
    lateinit var locationPointHoursUtil: LocationPointHoursUtil
    @Inject
    lateinit var locationSearchManager: LocationSearchManager
    @Inject
    lateinit var timeZoneManager: GoogleTimeZoneManager
    @Inject
    lateinit var credentialStore: APCredentialStore

    lateinit var binding: FindLocationDetailsBinding

    lateinit var locationPoint: LocationPoint

    var mapFragment: SupportMapFragment? = null

    private var propositionView: PropositionView? = null

    /**
     * The collection point of this location, as saved in the account or built from the location.
     * Setting it redraws the save-to-account section.
     */
    var collectionPoint: CollectionPoint? = null
        set(value) {
            field = value
            updateSaveToAccountView()
        }

    override val analyticsTrackRes: Int
        get() = R.string.analytics_location_and_hours_location_details

    val analyticsStateResId: Int
        get() = analyticsTrackRes

    val analyticsScreenName: String
        get() = getString(analyticsStateResId)

    val analyticsContext: IntArray
        get() = intArrayOf(R.string.state_locations_and_hours, analyticsStateResId)

    @JvmField
    var navigationModel: FindLocationDetailsActivityNavigationModel =
        FindLocationDetailsActivityNavigationModel()

    /**
     * Set in onActivityResult and read when the collection point is delivered, so the step after a
     * login runs once the point is known. Cleared when that fetch ends.
     */
    var reLoginAction: ReLoginAction = ReLoginAction.NOTHING

    /**
     * A BehaviorSubject replays the map to each later subscriber, so every marker update draws on
     * the map once it is ready.
     */
    private val mapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()

    val mapReadyObservable: Observable<GoogleMap>
        get() = mapSubject.hide()

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = FindLocationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingView.startAnimations()
        // Three sources in priority order: a point passed in, then a non-blank workCentreId, then
        // deliveryPointId with type.
        val point = navigationModel.locationPoint
        val workCentreId = navigationModel.workCentreId ?: ""
        val observable: Observable<LocationPoint> = if (point != null) {
            Observable.just(point)
        } else if (workCentreId.isNotBlank()) {
            locationSearchManager.getWorkCenterWithServices(workCentreId)
                .flatMap(WorkCentreLocationFunction(workCentreId, this))
        } else {
            val id = navigationModel.deliveryPointId ?: ""
            val type = navigationModel.deliveryPointType ?: ""
            locationSearchManager.getDeliveryPointWithServices(id)
                .flatMap(DeliveryPointLocationFunction(this, id, type))
        }
        // Completing without a point reports a missing location (LocationPointCallback).
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable()
            .subscribe(
                LocationDetailsConsumer(this),
                LocationDetailsErrorConsumer(this),
                LocationPointCallback(this, 2)
            )
        propositionView = PropositionView(this).apply {
            setOnUserActionListener(this@FindLocationDetailsActivity)
        }
        // Binds this activity as CollectionPointListener in a scope named after the class, so
        // AddCollectionPointActivity calls onAddSuccess back here.
        KTP.openScopes(
            "rootscope",
            "appscope",
            FindLocationDetailsActivity::class.java.name
        ).installModules(
            module {
                bind(CollectionPointListener::class.java).toInstance(this@FindLocationDetailsActivity)
            }
        )
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.callButton.clicks()
            .autoDisposable()
            .subscribe { dialPhoneNumber(this) }
        binding.directionsButton.clicks()
            .autoDisposable()
            .subscribe {
                // Directions and their tracking happen only when the location has coordinates.
                val geoLocation = locationPoint.geoLocation
                if (geoLocation != null) {
                    trackAction(R.string.analytics_button, R.string.analytics_get_directions)
                    getDirection(geoLocation.lat, geoLocation.lon)
                }
            }
        // onDetailLongClick casts its view to TextView, so only text views may be wired here.
        binding.locationName.setOnLongClickListener(LocationLongClickListener(this, 0))
        binding.address.setOnLongClickListener(LocationLongClickListener(this, 1))
        binding.phoneNumber.setOnLongClickListener(LocationLongClickListener(this, 2))
        binding.faxNumber.setOnLongClickListener(LocationLongClickListener(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 1000 is the same code passed to propositionView.showDialog in saveToAccount.
            1000 -> {
                if (resultCode == RESULT_OK) {
                    reLoginAction = ReLoginAction.CHECK_STEPUP
                }
            }
            9999 -> {
                if (resultCode == RESULT_OK) {
                    when (data?.extras?.getSerializable("ApiType") as? APConstants.ZenroToAPIType) {
                        APConstants.ZenroToAPIType.REQ_CHECK_STEPUP -> reLoginAction = ReLoginAction.CHECK_STEPUP
                        APConstants.ZenroToAPIType.REQ_DELETE_COLLECTION_ADDR -> reLoginAction = ReLoginAction.DELETE
                        else -> {
                        }
                    }
                }
            }
        }
        // Refetch only when a login result asked for a follow-up. LocationPointCallback then adds
        // or deletes the point.
        if (reLoginAction != ReLoginAction.NOTHING && ::locationPoint.isInitialized) {
            addSaveToAccountView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Recomputes the open or closed status each time the screen returns, once a location has
        // loaded.
        if (::locationPoint.isInitialized) {
            drawOpeningStatus()
        }
    }

    override fun onAddSuccess(collectionPoint: CollectionPoint?) {
        // runOnUiThread keeps view work on the main thread whichever thread calls back.
        collectionPoint?.isInAddressBook = true
        runOnUiThread { this.collectionPoint = collectionPoint }
    }

    fun onDetailLongClick(v: View): Boolean {
        val text = (v as TextView).text
        if (CopyUtil.copyTextToClipboard(v.getContext(), text.toString())) {
            Snackbar.make(v, resources.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
                .show()
        }
        // Returns true so the long press is consumed even when the copy fails.
        return true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapSubject.onNext(googleMap)
    }

    override fun onExpandRequested(view: PolServiceItemView) {
        // collapse every other service item
        val childCount = binding.servicesContainer.childCount
        for (i in 0 until childCount) {
            val child = binding.servicesContainer.getChildAt(i) as? PolServiceItemView ?: continue
            // Identity comparison: only the expanded view itself stays open.
            if (view !== child) {
                child.animateExpansion(false)
            }
        }
    }

    override fun onButtonClicked(action: Pair<Int, Int>, simType: Int, data: Any?) {
        if (action == PropositionView.ButtonRes.primaryRes) {
            navigationHelper.gotoLogin(analyticsScreenName, null, null, simType)
        } else if (action == PropositionView.ButtonRes.secondaryRes) {
            navigationHelper.gotoSignUp(analyticsScreenName, simType)
        }
    }

    /**
     * Shows the open or closed status for the location's local time, and a post office's hours
     * for the week from today. Errors only go to the log.
     */
    fun drawOpeningStatus() {
        val point = locationPoint
        if (point.isPostOffice) {
            drawHours(locationPointHoursUtil.getOpenHours(point.hours), binding.openingHoursSection, binding.openingHoursContainer)
            drawHours(locationPointHoursUtil.getCollectionHours(point.hours), binding.parcelCollectSection, binding.parcelCollectHoursContainer)
        }
        timeZoneManager.getCurrentLocalTime(point.geoLocation?.lat, point.geoLocation?.lon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable()
            .subscribe(DrawOpeningStatusConsumer(this, point), DrawOpeningStatusErrorConsumer)
    }

    /**
     * One row a day; the rows are replaced, as onStart draws them again. No hours leave the
     * section hidden.
     */
    private fun drawHours(hours: Map<String, String>?, section: View, container: LinearLayout) {
        if (hours.isNullOrEmpty()) return
        container.removeAllViews()
        for ((day, time) in hours) {
            val row = OpenHoursRowBinding.inflate(layoutInflater)
            row.dayText.text = day
            row.hoursText.text = time
            container.addView(row.root)
        }
        section.visibility = View.VISIBLE
    }

    /**
     * Looks the location up as a collection point of the account; an unsaved point is built from
     * the location itself. Only parcel lockers and post offices offering Parcel Collect can be
     * saved, so the section stays hidden for the others.
     */
    fun addSaveToAccountView() {
        val offersParcelCollect = locationPoint.serviceCodes
            ?.contains(LocationPointType.parcelCollect.serviceCode.toString()) == true
        if (!locationPoint.isParcelLocker && !(locationPoint.isPostOffice && offersParcelCollect)) {
            binding.saveToAccountSection.visibility = View.GONE
            return
        }
        showLoading(true)
        val deliveryPointType = LocationPointTypeMap.getCollectionPointTypeFor(locationPoint.type)
        collectionPointSearchManager
            .getCachedCollectionPoint(deliveryPointType, locationPoint.deliveryPointId ?: "")
            .defaultIfEmpty(locationPoint.toCollectionPoint())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(LocationPointCallback(this, 0))
            .autoDisposable()
            .subscribe(LocationPointCallback(this, 0), LocationDetailsErrorConsumer(this))
    }

    /**
     * Draws the save-to-account section for the current collection point: the add layout with its
     * education link, or the saved layout with the customer's collection point number and a
     * remove link. Saved points also get the tick marker on the map.
     */
    private fun updateSaveToAccountView() {
        val point = collectionPoint ?: return
        val container = binding.saveToAccountContainer
        container.removeAllViews()
        val res = if (point.isInAddressBook)
            R.layout.view_location_details_saved_collection_point
        else
            R.layout.view_location_details_add_collection_point
        val cpView = layoutInflater.inflate(res, container, false)

        cpView.findViewById<TextView?>(R.id.deliveryAddress)?.let { label ->
            val cpNumber =
                CollectionPointHelper.getCustomerCP(point.isParcelLocker(), credentialStore.getCustNr())
            // Label text is the customer number, a newline, then the multiline address.
            label.text = String.format("%s\n%s", cpNumber, point.multilineFullAddress)
            label.setOnLongClickListener { onDetailLongClick(it) }
        }
        cpView.findViewById<View?>(R.id.btnAddToAccount)?.clicks()
            ?.autoDisposable()
            ?.subscribe(
                if (credentialStore.isLoggedIn()) {
                    AddSaveToAccountDialogConsumer(this, point)
                } else {
                    AddSaveToAccountCollectionPointConsumer(this, point)
                }
            )
        cpView.findViewById<View?>(R.id.btnCollectionPointEducation)?.clicks()
            ?.autoDisposable()
            ?.subscribe(
                if (point.isParcelLocker()) {
                    AddSaveToAccountParcelLockerEducationConsumer(this)
                } else {
                    AddSaveToAccountParcelCollectEducationConsumer(this)
                }
            )
        cpView.findViewById<TextView?>(R.id.btnRemove)?.let { remove ->
            remove.clicks()
                .autoDisposable()
                .subscribe(AddSaveToAccountRefreshConsumer(this, remove))
        }
        container.addView(cpView)
        binding.saveToAccountSection.visibility = View.VISIBLE
        mapReadyObservable.subscribe(MapReadyConsumer(this), MapReadyErrorConsumer)
    }

    /**
     * The remove link of a saved point.
     */
    fun onSaveToAccountClicked(view: TextView) {
        collectionPoint?.let { deleteAddress(it) }
    }

    /**
     * Logged-in users go straight to the add flow. Others see a prompt worded for parcel lockers
     * or for post offices, which leads to the login.
     */
    fun saveToAccount(collectionPoint: CollectionPoint) {
        if (credentialStore.isLoggedIn()) {
            checkStepUp(collectionPoint)
        } else if (collectionPoint.isParcelLocker()) {
            propositionView?.showDialog(
                1000,
                R.string.value_prop_parcel_locker_title,
                R.string.value_prop_parcel_locker_content,
                PropositionView.ButtonRes.twoButtons,
                R.string.analytics_value_prop_parcel_locker,
                collectionPoint
            )
        } else {
            propositionView?.showDialog(
                1000,
                R.string.value_prop_post_office_title,
                R.string.value_prop_post_office_content,
                PropositionView.ButtonRes.twoButtons,
                R.string.analytics_value_prop_post_office,
                collectionPoint
            )
        }
    }

    /**
     * Opens the add collection point flow for this point, which checks the step-up status and
     * calls onAddSuccess back here.
     */
    fun checkStepUp(collectionPoint: CollectionPoint) {
        navigationHelper.gotoAddCollectionPointActivity(
            if (collectionPoint.isParcelLocker()) "PARCEL_LOCKER" else "PARCEL_COLLECT",
            false,
            false,
            FindLocationDetailsActivity::class.java.name,
            FindLocationDetailsActivity::class.java.name,
            analyticsScreenName,
            false
        ) { bundleOf("fixedCollectionPoint" to collectionPoint) }
    }

    /**
     * Shows the saved collection point in the account.
     */
    fun showCollectionPoint(collectionPoint: CollectionPoint) {
        navigationHelper.gotoMyAccount(false)
    }

    fun showEducation(type: EducationType) {
        val intent = EducationNavigator.gotoEducationActivity(this).educationType(type).build()
        startActivity(intent)
        // Called after startActivity so the transition applies to this launch.
        overridePendingTransition(R.anim.activity_slide_in_bottom, android.R.anim.fade_out)
    }

    fun showLoading(show: Boolean) {
        if (show) {
            ProgressOverlayView.attachToActivity(overlayView)
        } else {
            removeOverlay()
        }
    }

    fun deleteAddress(collectionPoint: CollectionPoint) {
        showLoading(true)
        val callback = AddressDeleteCallback(this, collectionPoint)
        addressBookManager.deleteAddress(collectionPoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(LocationPointCallback(this, 1))
            .autoDisposable()
            .subscribe(callback, callback)
    }

    enum class ReLoginAction {
        NOTHING, CHECK_STEPUP, DELETE
    }

    companion object {

        @JvmStatic
        fun analyticsStateIds(collectionPoint: CollectionPoint): IntArray {
            // Saved points carry one extra analytics id.
            return if (collectionPoint.isInAddressBook) {
                intArrayOf(
                    R.string.analytics_location_add,
                    R.string.analytics_location_existing
                )
            } else {
                intArrayOf(R.string.analytics_location_add)
            }
        }

        @JvmStatic
        fun dialPhoneNumber(activity: FindLocationDetailsActivity) {
            activity.trackAction(R.string.analytics_button, R.string.analytics_call)
            val phoneCall = Uri.parse(activity.getString(R.string.location_url_tel) + activity.locationPoint.phoneNumber)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, phoneCall))
        }
    }
}
