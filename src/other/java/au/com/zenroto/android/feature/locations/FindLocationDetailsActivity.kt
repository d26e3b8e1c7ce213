package au.com.zenroto.android.feature.locations

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.intent.openDirections
import au.com.zenroto.android.feature.base.activity.locations.showLocationMarker
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.service.CollectionPointSearchManager
import au.com.zenroto.android.feature.education.EducationType
import au.com.zenroto.android.feature.locations.databinding.FindLocationDetailsBinding
import au.com.zenroto.android.feature.locations.databinding.OpenHoursRowBinding
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPointType
import au.com.zenroto.android.feature.locations.service.GoogleTimeZoneManager
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.locations.util.LocationPointHoursUtil
import au.com.zenroto.android.feature.locations.view.PolServiceItemView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.Serializable
import toothpick.ktp.KTP
import toothpick.ktp.binding.module
import javax.inject.Inject

/**
 * Shows one location with its hours, map marker and collection point section. locationPoint is
 * only assigned when the load in doOnCreate succeeds, so the handlers that read it must not run
 * before that.
 */
class FindLocationDetailsActivity :
    KBaseActivity(),
    PolServiceItemView.PolServiceItemViewListener,
    OnMapReadyCallback,
    PropositionView.OnUserActionListener,
    CollectionPointListener {

    var googleMap: GoogleMap? = null
    var selectedCollectionPoint: CollectionPoint? = null
    lateinit var locationPoint: LocationPoint
    private var propositionView: PropositionView? = null
    var mapFragment: SupportMapFragment? = null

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

    lateinit var binding: FindLocationDetailsBinding

    override val analyticsTrackRes: Int = R.string.analytics_location_and_hours_more_details

    @JvmField
    var navigationModel: FindLocationDetailsActivityNavigationModel =
        FindLocationDetailsActivityNavigationModel()

    /**
     * Set in onActivityResult and read when fetchCollectionPoint delivers, so the step after a
     * login runs once the point is known. Cleared in onStop so a later fetch does not replay it.
     */
    var reLoginAction: ReLoginAction = ReLoginAction.NOTHING

    /**
     * A BehaviorSubject replays the last map to late subscribers. Completing it in onMapReady
     * keeps the first map, and any later onNext is ignored.
     */
    private val mapSubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = FindLocationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.updateStatusBarColor(R.color.AP_Color_navigationSurface, toolbar, appBarLayout)
        binding.loadingSkeletonView.showLoading()
        binding.mapLoadingView.visibility = View.VISIBLE
        // Three sources in priority order: a point passed in, then a non-blank workCentreId, then
        // deliveryPointId with type. Each search result must match exactly, otherwise
        // NoSuchElementException carrying the id goes to the error consumer.
        val point = navigationModel.locationPoint
        val observable: Observable<LocationPoint> = if (point != null) {
            Observable.just(point)
        } else {
            // A null workCentreId counts as blank, so lookup falls through to the delivery point
            // branch.
            val workCentreId = navigationModel.workCentreId ?: ""
            if (workCentreId.isNotBlank()) {
                locationSearchManager.searchByWorkCentreId(workCentreId)
                    .flatMap { locations ->
                        val match = locations.firstOrNull { it.workCentreId == workCentreId }
                        if (match != null) {
                            Observable.just(match)
                        } else {
                            Observable.error(NoSuchElementException(workCentreId))
                        }
                    }
            } else {
                val id = navigationModel.deliveryPointId ?: ""
                val type = navigationModel.deliveryPointType ?: ""
                locationSearchManager.searchByDeliveryPointId(id)
                    .flatMap { locations ->
                        val match = locations.firstOrNull { it.deliveryPointId == id && it.type == type }
                        if (match != null) {
                            Observable.just(match)
                        } else {
                            Observable.error(NoSuchElementException(id))
                        }
                    }
            }
        }
        // doFinally hides the skeleton on both success and error.
        observable
            .compose(defaultOptions(false))
            .doFinally { binding.loadingSkeletonView.hideLoading() }
            .to(bindToLifecycle())
            .subscribe(
                { location ->
                    locationPoint = location
                    // This visibility also marks the location as loaded, and onStart checks it
                    // before touching locationPoint.
                    binding.locationDetails.visibility = View.VISIBLE
                    updateOpeningHours()
                    fetchCollectionPoint()
                },
                { throwable -> getErrorConsumer().accept(throwable) }
            )
        propositionView = PropositionView(this).apply {
            setOnUserActionListener(this@FindLocationDetailsActivity)
        }
        // Binds this activity as CollectionPointListener in a scope named after the class, so
        // onAddSuccess is called back here.
        KTP.openScopes(
            "rootscope",
            "appscope",
            FindLocationDetailsActivity::class.java.name
        ).installModules(
            module {
                bind(CollectionPointListener::class.java).toInstance(this@FindLocationDetailsActivity)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var res: Serializable?
        when (requestCode) {
            // 1000 is the same code passed to propositionView.show in launchAddCollectionPoint.
            1000 -> {
                if (resultCode == RESULT_OK) {
                    reLoginAction = ReLoginAction.CHECK_STEPUP
                }
            }
            9999 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        res = extras.getSerializable("ApiType")
                        val type = res as? APConstants.ZenroToAPIType
                        if (type != null) {
                            // These checks depend on the declaration order of ZenroToAPIType.
                            // Reordering that enum changes which results trigger a step-up and
                            // which trigger a delete.
                            when (type.ordinal) {
                                0 -> reLoginAction = ReLoginAction.CHECK_STEPUP
                                8 -> reLoginAction = ReLoginAction.DELETE
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
        // Refetch only when a login result asked for a follow-up. The subscriber in
        // fetchCollectionPoint then adds or deletes the point.
        if (reLoginAction != ReLoginAction.NOTHING) {
            fetchCollectionPoint()
        }
    }

    override fun onStart() {
        super.onStart()
        // Recomputes the open or closed status each time the screen returns. It only runs once a
        // location has loaded, because locationPoint is lateinit.
        if (binding.locationDetails.visibility == View.VISIBLE) {
            updateOpeningHours()
        }
    }

    override fun onStop() {
        // Cleared before super so no pending login action outlives this visit to the screen.
        reLoginAction = ReLoginAction.NOTHING
        super.onStop()
    }

    override fun onDismissed() {
        // no-op
    }

    override fun setupObservers() {
        // no-op
    }

    @SuppressLint("AutoDispose")
    override fun setupClickListeners() {
        super.setupClickListeners()
        RxView.a(binding.dialView)
            .subscribe { dialPhoneNumber(this) }
        RxView.a(binding.labelPhone)
            .subscribe { dialPhoneNumber(this) }
        RxView.a(binding.phone)
            .subscribe { dialPhoneNumber(this) }
        RxView.a(binding.directionView)
            .subscribe {
                // Directions and their tracking happen only when the location has coordinates.
                val geoLocation = locationPoint.geoLocation
                if (geoLocation != null) {
                    trackAction(R.string.analytics_button, R.string.analytics_direction)
                    openDirections(geoLocation.lat, geoLocation.lon)
                }
            }
        // onLongClick casts its view to TextView, so only text views may be wired here.
        binding.name.setOnLongClickListener { onLongClick(it) }
        binding.address.setOnLongClickListener { onLongClick(it) }
        binding.phone.setOnLongClickListener { onLongClick(it) }
        binding.fax.setOnLongClickListener { onLongClick(it) }
    }

    override fun onAddSuccess(point: CollectionPoint?) {
        selectedCollectionPoint = point
        // A null point leaves selectedCollectionPoint null, and the redraw then hides the section.
        // runOnUiThread keeps view work on the main thread whichever thread calls back.
        point?.isInAddressBook = true
        runOnUiThread { updateCollectionPointView(false) }
    }

    fun onLongClick(v: View): Boolean {
        val text = (v as TextView).text
        if (CopyUtil.copyTextToClipboard(v.getContext(), text.toString())) {
            Snackbar.make(v, resources.getString(R.string.copied_to_clipboard), Snackbar.LENGTH_SHORT)
                .show()
        }
        // Returns true so the long press is consumed even when the copy fails.
        return true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapSubject.onNext(googleMap)
        mapSubject.onComplete()
    }

    override fun onServiceItemExpanded(view: PolServiceItemView) {
        // collapse every other service item
        val childCount = binding.categoryLayoutList.childCount
        for (i in 0 until childCount) {
            // Every child is cast to PolServiceItemView, so this container must hold nothing else.
            val child = binding.categoryLayoutList.getChildAt(i) as PolServiceItemView
            // Identity comparison: only the expanded view itself stays open.
            if (view !== child) {
                child.setExpanded(false)
            }
        }
    }

    override fun onPropositionAction(button: Pair<Int, Int>, res: Int, data: Any?) {
        if (button == PropositionView.ButtonRes.LOG_IN) {
            getNavigationHelper().launchLogin(
                selectedCollectionPoint,
                null,
                getString(analyticsTrackRes),
                res
            )
        } else if (button == PropositionView.ButtonRes.SIGN_UP) {
            getNavigationHelper().launchSignUp(getString(analyticsTrackRes))
        }
    }

    fun updateOpeningHours() {
        // Hours are shown only for post offices.
        if (locationPoint.isPostOffice) {
            // push data to each of the views
            val map = locationPointHoursUtil.getOpeningHours(locationPoint.hours)
            if (map != null && map.keys.isNotEmpty()) {
                val location = locationPoint
                if (location.hours != null) {
                    // The status needs both lat and lon. Errors are swallowed, which leaves the
                    // previous status text in place.
                    location.geoLocation?.lat?.let { lat ->
                        location.geoLocation?.lon?.let { lon ->
                            // get the opening status
                            timeZoneManager.getCurrentTimeZone(lat, lon)
                                .compose(defaultOptions(false))
                                .to(
                                    AutoDispose.autoDisposable(
                                        AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)
                                    )
                                )
                                .subscribe(
                                    { timeZone ->
                                        binding.openingStatus.text =
                                            locationPointHoursUtil.getOpeningStatus(location.hours, timeZone)
                                    },
                                    { }
                                )
                        }
                    }
                }
                with(binding.labelOpeningHours) {
                    visibility = View.VISIBLE
                    text = getString(R.string.location_hours)
                }
                with(binding.openingHoursContainer) {
                    visibility = View.VISIBLE
                    // Cleared first because onStart calls this again; without it rows would be
                    // duplicated.
                    removeAllViews()
                    // Rows follow the iteration order of the map returned by getOpeningHours.
                    for (key in map.keys) {
                        val rowItem = OpenHoursRowBinding.inflate(layoutInflater)
                            .apply {
                                this.label.text = key
                                this.value.text = map[key]
                            }.root
                        binding.openingHoursContainer.addView(rowItem)
                    }
                }
                // find special opening hours and display if present
                setSpecialHoursFooter(
                    locationPointHoursUtil.findSpecialHours(
                        locationPoint.hours,
                        false,
                        6
                    ),
                    binding.openingHoursFooter
                )
            }
            val map1 = locationPointHoursUtil.getHatchHours(locationPoint.hours)
            val postOffice = locationPoint
            val collectLocation = postOffice.parcelCollectDescription
            if (map1 != null && map1.keys.isNotEmpty()) {
                with(binding.parcelCollectSection) {
                    visibility = View.VISIBLE
                }
                with(binding.parcelCollectHoursContainer) {
                    removeAllViews()
                    for (key in map1.keys) {
                        val rowItem =
                            OpenHoursRowBinding.inflate(layoutInflater).apply {
                                this.label.text = key
                                this.value.text = map1[key]
                            }.root
                        binding.parcelCollectHoursContainer.addView(rowItem)
                    }
                }
                // find special opening hours for parcel collect and display if present
                setSpecialHoursFooter(
                    locationPointHoursUtil.findSpecialHours(
                        locationPoint.hours,
                        true,
                        2
                    ),
                    binding.parcelCollectHoursFooter
                )
                with(binding.parcelCollectLocation) {
                    // A null or empty description hides the line.
                    if (collectLocation.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = String.format(
                            getString(R.string.location_parcel_collect_location),
                            collectLocation
                        )
                    }
                }
            }
        }
    }

    fun fetchCollectionPoint() {
        // Parcel lockers always fetch. Post offices fetch only when serviceCodes contains the
        // parcel collect code as a string, and a null list counts as not containing it.
        if (locationPoint.isPostOffice || locationPoint.isParcelLocker) {
            // Only fetch collection point if there is parcel collect service for the PO
            if (locationPoint.isPostOffice && (locationPoint.serviceCodes == null ||
                    !locationPoint.serviceCodes!!
                        .contains(LocationPointType.parcelCollect.serviceCode.toString())
                )
            ) {
                binding.inAccountSection.visibility = View.GONE
                return
            }
            // Shows the loading state; doFinally below ends it.
            updateCollectionPointView(isLoading = true)
            // An unmapped type is sent as an empty string.
            val deliveryPointType = LocationPoint.COLLECTION_POINT_TYPE_MAP[locationPoint.type] ?: ""
            val deliveryPointId = locationPoint.deliveryPointId ?: ""
            val dp = collectionPointSearchManager
                .searchCollectionPoint(deliveryPointType, deliveryPointId)
                .defaultIfEmpty(CollectionPoint())
                .flatMap {
                    // a point that is not saved yet is built from the location itself
                    Single.just(if (it.isInAddressBook) it else locationPoint.toCollectionPoint())
                }
                .compose(defaultOptions(false))
                .doFinally { updateCollectionPointView(false) }
            autoDispose(dp)
                .subscribe { collectionPoint ->
                    selectedCollectionPoint = collectionPoint
                    // CHECK_STEPUP adds the point only when it is not saved yet. DELETE removes it
                    // only when it is saved.
                    when (reLoginAction) {
                        ReLoginAction.CHECK_STEPUP ->
                            if (!collectionPoint.isInAddressBook) launchAddCollectionPoint(collectionPoint)
                        ReLoginAction.DELETE ->
                            if (collectionPoint.isInAddressBook) deleteCollectionPoint(collectionPoint)
                        ReLoginAction.NOTHING -> {
                        }
                    }
                }
        } else {
            binding.inAccountSection.visibility = View.GONE
        }
    }

    fun setSpecialHoursFooter(hours: LocationPointHoursUtil.SpecialHours, footerView: TextView) {
        // Exhaustive over SpecialHours, so a new value must be handled here.
        val footerRes = when (hours) {
            LocationPointHoursUtil.SpecialHours.TODAY -> R.string.location_special_hours_today_footer
            LocationPointHoursUtil.SpecialHours.WEEK -> R.string.location_special_hours_week_footer
            LocationPointHoursUtil.SpecialHours.NONE -> null
        }
        // NONE clears the text and hides the footer.
        footerView.text = footerRes?.let { getString(it) }
        footerView.visibility = if (footerRes != null) View.VISIBLE else View.GONE
    }

    fun launchEducation(type: EducationType) {
        val intentBuilder = HensonNavigator.gotoEducationActivity(this).educationType(type)
        intentBuilder.analyticsName(getString(analyticsTrackRes))
        startActivity(intentBuilder.build())
        // Called after startActivity so the transition applies to this launch.
        overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
    }

    fun launchAddCollectionPoint(collectionPoint: CollectionPoint) {
        // Logged-in users go straight to the add flow, and the trailing lambda supplies the point.
        // Others see a prompt worded for parcel lockers or for post offices.
        if (getUserManager().isLoggedIn()) {
            val ids = getAnalyticsTrackResIds(collectionPoint)
            getNavigationHelper().launchAddDeliveryAddress(
                if (collectionPoint.isParcelLocker) "UPL" else "CDP",
                false,
                false,
                FindLocationDetailsActivity::class.java.name,
                FindLocationDetailsActivity::class.java.name,
                AnalyticsUtil.getContextData(this, *ids)
            ) { collectionPoint }
        } else if (collectionPoint.isParcelLocker) {
            propositionView?.show(
                1000,
                R.string.value_prop_parcel_locker_title,
                R.string.value_prop_parcel_locker_content,
                PropositionView.ButtonRes.LOG_IN_SIGN_UP,
                R.string.analytics_value_prop_parcel_locker
            )
        } else {
            propositionView?.show(
                1000,
                R.string.value_prop_post_office_title,
                R.string.value_prop_post_office_content,
                PropositionView.ButtonRes.LOG_IN_SIGN_UP,
                R.string.analytics_value_prop_post_office
            )
        }
    }

    /**
     * Does nothing while no point is selected.
     */
    fun trackCollectionPointAction(vararg resIds: Int) {
        val point = selectedCollectionPoint
        if (point != null) {
            val ids = getAnalyticsTrackResIds(point)
            getAnalyticsManager().trackAction(AnalyticsUtil.getContextData(this, *ids), *resIds)
        }
    }

    /**
     * Does nothing while no point is selected.
     */
    fun trackCollectionPointState(vararg resIds: Int) {
        val point = selectedCollectionPoint
        if (point != null) {
            val ids = getAnalyticsTrackResIds(point)
            getAnalyticsManager().trackState(AnalyticsUtil.getContextData(this, *ids), *resIds)
        }
    }

    fun updateCollectionPointView(isLoading: Boolean) {
        // Shown before anything else so the loading view is visible. It is hidden again when
        // loading ends with no point.
        binding.inAccountSection.visibility = View.VISIBLE
        if (isLoading) {
            binding.accountSectionLoadingView.showLoading()
        } else {
            binding.accountSectionLoadingView.hideLoading()
            if (selectedCollectionPoint == null) {
                binding.inAccountSection.visibility = View.GONE
            }
        }
        selectedCollectionPoint?.let { point ->
            val collectionPointContainer = binding.inAccountSection as? ViewGroup ?: return
            // Cleared first because this runs on loading, on completion, after an add and after a
            // delete.
            collectionPointContainer.removeAllViews()
            val inflater = LayoutInflater.from(this)
            // Saved and unsaved points use different layouts, so each lookup below is
            // null-checked.
            val res = if (point.isInAddressBook)
                R.layout.view_location_details_saved_collection_point
            else
                R.layout.view_location_details_add_collection_point
            val cpView = inflater.inflate(res, collectionPointContainer, false)

            val currentCollectionPointLabel = cpView.findViewById<TextView?>(R.id.deliveryAddress)
            if (currentCollectionPointLabel != null) {
                val cpNumber =
                    CollectionPointHelper.getCustomerCP(point.isParcelLocker, getUserManager().getCADeliveryPointId())
                // Label text is the customer number, a newline, then the multiline address, for
                // example "123\n1 Main St\nTOWN".
                currentCollectionPointLabel.text = String.format("%s\n%s", cpNumber, point.multilineFullAddress)
                RxView.c(currentCollectionPointLabel)
                    .subscribe { onLongClick(currentCollectionPointLabel) }
            }

            val addToAccountButton = cpView.findViewById<APButton?>(R.id.btnAddToAccount)
            if (addToAccountButton != null) {
                RxView.a(addToAccountButton)
                    .subscribe { launchAddCollectionPoint(point) }
            }

            val removeButton = cpView.findViewById<APButton?>(R.id.btnRemove)
            if (removeButton != null) {
                RxView.a(removeButton)
                    .subscribe { deleteCollectionPoint(point) }
            }

            if (point.isParcelLocker) {
                val originTextView =
                    cpView.findViewById<APButton?>(R.id.btnCollectionPointEducation)
                originTextView?.text = getString(R.string.location_parcel_locker_education)
                val parcelLockerEducationButton =
                    cpView.findViewById<APButton?>(R.id.btnCollectionPointEducation)
                if (parcelLockerEducationButton != null) {
                    RxView.a(parcelLockerEducationButton)
                        .subscribe { launchEducation(EducationType.PARCEL_LOCKER) }
                }
                val usePointTextView = cpView.findViewById<TextView?>(R.id.txtAddToAccount)
                usePointTextView?.text = getString(R.string.location_parcel_locker_use)
                val addButton = cpView.findViewById<APButton?>(R.id.btnAddToAccount)
                addButton?.text = getString(R.string.location_add_parcel_locker)
                val usePointButton = cpView.findViewById<TextView?>(R.id.useDeliveryAddress)
                usePointButton?.text = getString(R.string.location_use_parcel_locker)
            } else {
                val originTextView =
                    cpView.findViewById<APButton?>(R.id.btnCollectionPointEducation)
                originTextView?.text = getString(R.string.location_parcel_collect_education)
                val parcelCollectLocationTextView =
                    cpView.findViewById<APButton?>(R.id.btnCollectionPointEducation)
                if (parcelCollectLocationTextView != null) {
                    RxView.a(parcelCollectLocationTextView)
                        .subscribe { launchEducation(EducationType.PARCEL_COLLECT) }
                }
                val usePointTextView = cpView.findViewById<TextView?>(R.id.txtAddToAccount)
                usePointTextView?.text = getString(R.string.location_post_office_use)
                val addButton = cpView.findViewById<APButton?>(R.id.btnAddToAccount)
                addButton?.text = getString(R.string.location_add_parcel_collect_address)
                val usePointButton = cpView.findViewById<TextView?>(R.id.useDeliveryAddress)
                usePointButton?.text = getString(R.string.location_use_parcel_collect)
            }
            collectionPointContainer.addView(cpView)

            // A marker is drawn only when both the map and the geoLocation exist. Saved points get
            // the tick icon.
            locationPoint.geoLocation?.let { geoLoc ->
                googleMap?.let { gMap ->
                    gMap.showLocationMarker(this@FindLocationDetailsActivity,
                        geoLoc.lat,
                        geoLoc.lon,
                        if (selectedCollectionPoint != null && selectedCollectionPoint!!.isInAddressBook) {
                            locationPoint.selectedTickResourceForFeature
                        } else {
                            locationPoint.selectedResourceForFeature
                        })
                }
            }
        }
    }

    fun deleteCollectionPoint(collectionPoint: CollectionPoint) {
        leprechaunView?.let { it.show(true) }
        val single = addressBookManager.removeCollectionPoint(collectionPoint)
            .filter { it }
            .singleOrError()
            .compose(defaultOptions())
            .doFinally { leprechaunView?.hide() }
        val proxy = autoDispose(single)
        val errorConsumer = getErrorConsumer()
        // Retry repeats the whole delete for the same point.
        errorConsumer.retryAction = { deleteCollectionPoint(collectionPoint) }
        proxy.subscribe(
            {
                // The point stays selected but is marked unsaved, so the redraw shows the add
                // layout.
                collectionPoint.isInAddressBook = false
                selectedCollectionPoint = collectionPoint
                updateCollectionPointView(false)
            },
            errorConsumer
        )
    }

    enum class ReLoginAction {
        NOTHING, CHECK_STEPUP, DELETE
    }

    companion object {

        @JvmStatic
        fun getAnalyticsTrackResIds(collectionPoint: CollectionPoint): IntArray {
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
            val location = activity.locationPoint
            val telUrl = activity.getString(R.string.location_url_tel)
            val phoneNumber = location.phoneNumber
            val phoneCall = Uri.parse(telUrl + phoneNumber)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, phoneCall))
        }
    }

}
