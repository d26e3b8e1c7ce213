/*
 * Shows a consignment's collection details: a QR code or multi-item header, sender, measurements,
 * a collect-by date styled by urgency, the last event, and the collection point on a map.
 * setUpContent inflates the binding and then starts several Rx streams that post to the main
 * thread: a QR bitmap built on an io thread, the consignment from trackManager, and the work
 * centre from locationSearchManager. When a matching point arrives, a SupportMapFragment is added
 * and onMapReady feeds the GoogleMap through a BehaviorSubject that the point subscriber waits on
 * before placing a marker. The consignment and location callbacks share the locationLoaded and
 * locationMissing flags, so the location card's visibility depends on which callback runs first.
 */
package au.com.zenroto.android.feature.locations.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.addBusinessDays
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.intent.ktx.getDirection
import au.com.zenroto.android.feature.base.ui.activity.locations.addLocationMarker
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil
import au.com.zenroto.android.feature.base.ui.view.parcelmeasurements.measurementHintResId
import au.com.zenroto.android.feature.base.ui.view.parcelmeasurements.populateMeasurements
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.R as ModelR
import au.com.zenroto.android.feature.locations.ui.databinding.CollectionDetailsBinding
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.Event
import au.com.zenroto.android.feature.track.model.getAwaitingCollectionEvent
import app.clicks.DispatchClickListener
import app.futures.util.CollectionDetailsClickListener
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min

/**
 * Implements OnMapReadyCallback so the map fragment created for a found point reports back here.
 * setUpContent reads the injected fields straight away, so they must be injected before it runs or
 * lateinit access throws.
 */
class CollectionDetailsActivity : BaseActivity(), OnMapReadyCallback {

    @Inject
    internal lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var trackManager: ITrackManager<Consignment>

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var logger: ILogger

    /**
     * Supplies isMulti, consignmentOrArticleId and workCenterId, which setUpContent,
     * QRCodeCallable and trackScreenState read; starts as a default-constructed model.
     */
    @JvmField
    var collectionDetailActivityNavigationModel = CollectionDetailsActivityNavigationModel()

    @Inject
    lateinit var appUtil: AppUtil

    @Inject
    lateinit var qrCodeUtil: QRCodeUtil

    @Inject
    lateinit var credentialStore: APCredentialStore

    lateinit var binding: CollectionDetailsBinding

    /**
     * Created lazily on the first point emission; the null check in the point subscriber keeps a
     * second emission from adding another fragment.
     */
    private var mapFragment: SupportMapFragment? = null

    /**
     * Set true only in the point subscriber; the consignment subscriber reads it to decide whether
     * to show or hide the location card.
     */
    private var locationLoaded: Boolean = false
    /**
     * Set true by showWorkCentreError, or by the consignment subscriber when the location has not
     * yet loaded; once true, later consignment emissions skip the branch that hides the card.
     */
    private var locationMissing: Boolean = false
    /**
     * Bridges the map callback into Rx: onMapReady emits the map once and completes, and the point
     * subscriber waits on it with a timeout.
     */
    private val mapReadySubject: BehaviorSubject<GoogleMap> = BehaviorSubject.create()
    private val dateUtil = DateUtil()

    /**
     * Names the analytics track that both trackAction and trackScreenState report under.
     */
    override val analyticsTrackRes: Int
        get() = R.string.zz_analytics_item_track

    /**
     * The binding must be inflated first, because every later step and every asynchronous callback
     * writes through binding.
     */
    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = CollectionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The skeleton keeps animating until the point loads, the work-centre lookup fails, or
        // showWorkCentreError runs; each of those paths stops it.
        binding.loadingSkeleton.startAnimations()

        appBarLayout.visibility = GONE

        // Sets screenBrightness to 1f, the top of its 0..1 range; the attributes object has to be
        // assigned back to the window for the change to take effect.
        val w = window
        val lp = window.attributes
        lp.screenBrightness = 1f
        w.attributes = lp

        // In multi mode no bitmap is generated; the header, parcel code and divider show instead.
        // Single mode hides the header and builds the QR image.
        if (collectionDetailActivityNavigationModel.isMulti) {
            binding.qrCode.qrcodeImageView.visibility = GONE
            binding.qrCode.qrcodeHeader.visibility = VISIBLE
            binding.qrCode.parcelCode.visibility = VISIBLE
            binding.qrCode.qrcodeDivider.visibility = VISIBLE
            binding.qrCode.qrcodeText.setText(R.string.zz_multi_has_significant_qr_code)
        } else {
            binding.qrCode.qrcodeImageView.visibility = VISIBLE
            binding.qrCode.qrcodeHeader.visibility = GONE
            binding.qrCode.parcelCode.visibility = GONE

            // The bitmap is built on an io thread and applied on the main thread. An empty
            // Optional, meaning the generator returned null, leaves the image view untouched;
            // errors are only logged.
            Single.fromCallable(QRCodeCallable(this, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bitmap ->
                        if (bitmap.isPresent) {
                            binding.qrCode.qrcodeImageView.setImageBitmap(bitmap.get())
                            binding.qrCode.qrcodeImageView.animate().alpha(1f)
                                .setInterpolator(AccelerateDecelerateInterpolator())
                                .setDuration(200)
                                .start()
                        }
                    },
                    { t ->
                        Timber.e(t)
                    }
                )
        }
        binding.qrCode.helpButton.setOnClickListener { openHelp() }

        configureCliqBanner()

        val consignmentId = collectionDetailActivityNavigationModel.consignmentOrArticleId
        // Subscribed until ON_DESTROY. Each emission rebuilds the whole view from the consignment,
        // so the measurement views are cleared before they are repopulated to avoid duplicates.
        trackManager.emptyObservable(consignmentId)
            .compose(defaultOptions(false))
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                { consignment ->
                    binding.measurementsPlaceholder.removeAllViews()
                    binding.consignmentId.text = consignment.id
                    if (consignment.sender.isNullOrEmpty()) {
                        binding.sender.text = getString(R.string.zz_this_article)
                    } else {
                        binding.sender.text = consignment.sender
                    }
                    // Example: id ABC with size 3 gives "ABC (3 items)"; the text is set in both
                    // modes but is only visible in multi mode.
                    binding.qrCode.parcelCode.text = "${consignment.id} (${consignment.size} items)"

                    if (collectionDetailActivityNavigationModel.isMulti) {
                        binding.consignmentId.text = "${consignment.id} (${consignment.size} items)"
                    }

                    binding.measurementsPlaceholder.populateMeasurements(consignment)
                    binding.measurementHint.text =
                        getString(consignment.measurementHintResId)

                    // Logged-in users get the collectByDateISO of the first article's first
                    // detail. Otherwise the date is the awaiting-collection event's date plus 10
                    // business days as counted by addBusinessDays. Any missing link gives null,
                    // and then the date views keep their current visibility.
                    var finalCollectionDate: Date? = null

                    finalCollectionDate = if (credentialStore.isLoggedIn()) {
                        consignment.articles?.firstOrNull()?.details?.firstOrNull()?.collectByDateISO?.let {
                            dateUtil.dateFromYearMonthDay(it)
                        }
                    } else {
                        consignment.getAwaitingCollectionEvent()?.localeDateTime?.let {
                            dateUtil.dateFromYearMonthDay(it)
                        }?.let {
                            it.addBusinessDays(10)
                        }
                    }

                    finalCollectionDate?.let {
                        // Example: 7 days away takes the first branch, with the start-period tint
                        // and handless calendar. 3 days (or 0, today) takes the "held until"
                        // branch with colorRes 0, so the icon tint is not changed. A past date
                        // such as -1 hides the date and icon.
                        val daysDays = dateUtil.daysDifferenceFromToday(it)
                        when {
                            daysDays > 5 -> {
                                // More than 5 days away
                                showCollectionDate(it, R.color.collection_date_start_period_tint_color, R.string.zz_collect_by, R.drawable.ic_calendarwithnohands)
                                setPlaceholderVisible(true)
                            }
                            daysDays in 0..5 -> {
                                showCollectionDate(it, 0, R.string.zz_will_held_until, R.drawable.ic_calendar)
                                setPlaceholderVisible(true)
                            }
                            else -> {
                                setPlaceholderVisible(false)
                            }
                        }
                    }
                    // Shown only when the consignment allows delegation and the user is logged in;
                    // the click listener is attached either way.
                    binding.delegateButton.visibility = if (consignment.showCollectionDelegation()) {
                        if (credentialStore.isLoggedIn()) VISIBLE else GONE
                    } else {
                        GONE
                    }
                    binding.delegateButton.setOnClickListener(DispatchClickListener(15, this, consignment))

                    // Hides the card only when no location has arrived, no date is showing, and no
                    // earlier pass has marked the location missing. This check relies on the date
                    // visibility set just above.
                    if (locationLoaded.not() && binding.collectionDate.visibility != VISIBLE && locationMissing.not()) {
                        binding.errorMessage.visibility = GONE
                        binding.locationCard.visibility = GONE
                    }

                    // Covers the case where the point subscriber ran before this consignment
                    // emission and the card must stay visible.
                    if (locationLoaded) {
                        binding.locationCard.visibility = View.VISIBLE
                        binding.errorMessage.visibility = View.VISIBLE
                    }

                    // Picks the latest event by dateTime in the first article's first detail. The
                    // footer keeps its previous text if there is no event or the event has no
                    // description.
                    val lastEvent: Event? = consignment.articles?.firstOrNull()?.details?.firstOrNull()?.events?.maxByOrNull {
                        it.dateTime
                    }
                    if (lastEvent?.description != null) {
                        binding.footerDescription.text = lastEvent.description
                    }

                    // Set after the visibility checks above, so only the first emission before the
                    // location arrives can take the hide branch.
                    if (locationLoaded.not()) {
                        locationMissing = true
                    }
                    // Only show the divider below the collection date when the date is shown
                    if (binding.collectionDate.visibility == VISIBLE) {
                        binding.collectionDateDivider.visibility = VISIBLE
                    } else {
                        binding.collectionDateDivider.visibility = GONE
                    }
                },
                { throwable ->
                    genericErrorConsumer.accept(throwable)
                }
            )

        // A null workCenterId skips the lookup and goes straight to showWorkCentreError.
        collectionDetailActivityNavigationModel.workCenterId?.let { wcid ->
            locationSearchManager.getWorkCenter(wcid)
                .compose(defaultOptions(false))
                .flatMap {
                    // Accepts only a point whose workCentreId matches and whose type is a post
                    // office or delivery centre code. If none matches, it shows the error and
                    // emits empty, so the success subscriber never runs for that response.
                    it.points?.find { candidate -> candidate.workCentreId == wcid && (candidate.type == FeatureServiceType.POST_OFFICE.code || candidate.type == FeatureServiceType.DELIVERY_CENTRE.code) }
                        ?.let { point -> Observable.just(point) }
                        ?: run {
                            showWorkCentreError()
                            Observable.empty()
                        }
                }
                .to(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                    { point ->
                        if (mapFragment == null) {
                            // The fragment is added to R.id.mapview and registers this activity
                            // for getMapAsync, which later triggers onMapReady.
                            mapFragment = SupportMapFragment.newInstance()
                            mapFragment?.also {
                                supportFragmentManager.beginTransaction().apply {
                                    add(R.id.mapview, it)
                                    commit()
                                }
                                it.view?.setBackgroundResource(R.color.grey)
                                it.getMapAsync(this)
                            }
                        }
                        // Marks the location as loaded before the card is filled in, so a later
                        // consignment emission shows the card instead of hiding it.
                        locationLoaded = true
                        with(binding) {
                            loadingSkeleton.stopAnimations()
                            locationCard.visibility = VISIBLE
                            if (point.name.isNullOrBlank()) {
                                postNameHeader.visibility = GONE
                            }
                            postNameHeader.text = point.name
                            postAddress.text = point.fullAddress
                            postNameHeader.visibility = VISIBLE
                            postAddress.visibility = VISIBLE
                            getDirections.apply {
                                // Directions open only when the point has a geoLocation; otherwise
                                // the click is tracked but nothing else happens.
                                clicks().subscribe {
                                    trackAction(R.string.maps_landing, R.string.maps_option_selected_directions)
                                    point.geoLocation?.let {
                                        getDirection(it.lat, it.lon)
                                    }
                                }
                                visibility = VISIBLE
                            }
                            // Opening hours stay at their layout visibility when the point has
                            // none.
                            if (!point.hours.isNullOrEmpty()) {
                                locationHours.apply {
                                    visibility = VISIBLE
                                    setLocation(point)
                                }
                            }
                        }

                        // Waits up to 3 seconds for onMapReady. If it has not fired by then, the
                        // timeout error is logged and no margin change or marker is applied.
                        mapReadySubject.timeout(3, TimeUnit.SECONDS).subscribe(
                            { googleMap: GoogleMap? ->
                                val display = Point()
                                windowManager.defaultDisplay.getSize(display)
                                // Determine margin size that would be good for the map to overflow the screen
                                val marginOffset = (display.x - resources.getDimensionPixelSize(R.dimen.defaultSmallMargin600dp)) / 2
                                if (marginOffset >= 0) {
                                    val offset = resources.getDimensionPixelSize(R.dimen.activity_100dp) * 2
                                    val lp = (mapFragment?.view?.parent as? FrameLayout)?.layoutParams as? LinearLayout.LayoutParams
                                    lp?.setMargins(-marginOffset, -offset, -marginOffset, 0)
                                    val parentView = mapFragment?.view?.parent as? FrameLayout
                                    parentView?.let {
                                        it.layoutParams = lp
                                    }
                                }
                                // Add pin to location
                                point.geoLocation?.let { location ->
                                    googleMap?.let { addLocationMarker(it, this@CollectionDetailsActivity, location.lat, location.lon, ModelR.drawable.poi_post_office, 1.2f, true) }
                                }
                            },
                            { t -> Timber.e(t) }
                        )
                    },
                    { throwable ->
                        binding.mapview.visibility = GONE
                        // On lookup failure, the map is hidden and the skeleton stopped before the
                        // shared error handler runs.
                        binding.loadingSkeleton.stopAnimations()
                        genericErrorConsumer.accept(throwable)
                    }
                )
        } ?: run { showWorkCentreError() }
    }

    /**
     * Records an exception carrying the workCenterId, which may be null. It then marks the
     * location missing and shows the card, error message and footer so the consignment callback
     * will not hide them.
     */
    private fun showWorkCentreError() {
        binding.mapview.visibility = View.GONE
        binding.loadingSkeleton.stopAnimations()
        logger.recordException(IllegalStateException("WCID ${collectionDetailActivityNavigationModel.workCenterId}"))
        locationMissing = true
        binding.locationCard.visibility = View.VISIBLE
        binding.errorMessage.visibility = View.VISIBLE
        binding.footerDescription.visibility = View.VISIBLE
    }

    /**
     * Applies the same fade-in and slide-out-bottom exit transition as onBackPressed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.fragment_slide_out_bottom)
    }

    /**
     * Completes the subject right after emitting, so the map is delivered at most once through it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapReadySubject.onNext(googleMap)
        mapReadySubject.onComplete()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, R.anim.fragment_slide_out_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    /**
     * The close action tracks the tap and then finishes the activity with the custom transition.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            trackAction(R.string.maps_landing, R.string.maps_option_selected_close)
            finish()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps the date text and its icon in the same visibility state, which later drives the
     * divider below the date.
     */
    private fun setPlaceholderVisible(visible: Boolean) {
        val date = this.binding.collectionDate
        val icon = this.binding.warnIcon
        if (visible) {
            icon.visibility = VISIBLE
            date.visibility = VISIBLE
        } else {
            icon.visibility = GONE
            date.visibility = GONE
        }
    }

    /**
     * Formats the date as day-of-week, day and month, but replaces it with the lowercase "today"
     * or "tomorrow" string when those apply. The two checks cannot both match. A colorRes of 0
     * skips tinting, so an earlier tint stays. The substituted phrase is then made clickable and
     * bold inside the full sentence.
     */
    private fun showCollectionDate(
        collectByDate: Date,
        @ColorRes colorRes: Int,
        @StringRes stringRes: Int,
        @DrawableRes drawableRes: Int
    ) {
        var collectBy = dateUtil.formatDowDayMonth(collectByDate)

        if (DateUtils.isToday(collectByDate.time)) {
            collectBy = getString(R.string.zz_indicator_today).lowercase(Locale.ROOT)
        }
        if (dateUtil.isTomorrow(collectByDate)) {
            collectBy = getString(R.string.zz_indicator_tomorrow).lowercase(Locale.ROOT)
        }
        if (colorRes != 0) {
            binding.warnIcon.imageTintList = ColorStateList.valueOf(
                getColor(colorRes)
            )
        }
        binding.collectionDate.text = getString(stringRes, collectBy)
        binding.warnIcon.setImageResource(drawableRes)

        val builder = SpannableStringUtil.Builder()
        builder.context = this
        val stringText = binding.collectionDate.text.toString()
        builder.setText(stringText)
        builder.addClickableText(collectBy)
        builder.addTypefaceSpan(R.font.avenir_next_bold)
        val spannedText = builder.build()
        // LinkMovementMethod is needed for the clickable span added by the builder to receive
        // taps.
        binding.collectionDate.movementMethod = LinkMovementMethod.getInstance()
        binding.collectionDate.setText(spannedText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Prefixes every named action with the string from analyticsTrackRes.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(getString(analyticsTrackRes), *actionResId)
    }

    internal fun openHelp() {
        val resId = R.string.delivery_details_title
        // Opens the help page with a fixed config name and the delivery details title, with title
        // changes disabled.
        val wb = webBrowserLauncher.WebBrowserConfig().apply {
            configName = "Collection Details Help"
            track = resId
            title = getString(resId)
            allowTitleChanged = false
        }
        wb.launch(this)
        trackAction(R.string.track, R.string.item_selected_help)
    }

    /**
     * The banner and link button are shown only when the named package is installed. The click
     * listener is still attached and receives the install flag so it can act on either case.
     */
    private fun configureCliqBanner() {
        val isCliqInstalled = appUtil.isPackageInstalled("com.digitalid.android")

        binding.qrCode.cliqLinkButton.visibility = if (isCliqInstalled) VISIBLE else GONE
        binding.qrCode.cliqBanner.visibility = if (isCliqInstalled) VISIBLE else GONE

        binding.qrCode.cliqLinkButton.setOnClickListener(
            CollectionDetailsClickListener(
                isCliqInstalled,
                this
            )
        )
    }

    /**
     * Runs on the io thread through Single.fromCallable. As an inner class it reads the activity's
     * windowManager, qrCodeUtil and navigation model.
     */
    private inner class QRCodeCallable(private val context: Context, private val elevate: Boolean) : Callable<Optional<Bitmap>> {

        override fun call(): Optional<Bitmap> {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            // Example: a 1080x2340 display gives min 1080, times 0.8 is 864 px; at density 2.75
            // that is 314 dp, which is passed to setWantedDP.
            var imageSize = min(point.x, point.y).toFloat()
            imageSize *= 0.8f

            qrCodeUtil.setWantedDP((imageSize / context.resources.displayMetrics.density).toInt())
            val bitmap = qrCodeUtil.generateQRCodeBitmap(
                collectionDetailActivityNavigationModel.consignmentOrArticleId
            )
            // ofNullable turns a null bitmap from the generator into an empty Optional instead of
            // failing the Single.
            return Optional.ofNullable(bitmap)
        }
    }

    /**
     * Reports the screen state with the tracking id and whether the same package checked by
     * configureCliqBanner is installed, sent as the localized true or false text.
     */
    override fun trackScreenState() {
        analyticsManager.trackNamedStateWithData(
            sourceTrack,
            mapOf(
                Pair(
                    getString(R.string.trackingId),
                    collectionDetailActivityNavigationModel.consignmentOrArticleId
                ),
                Pair(
                    getString(R.string.cliq_sdk_installed),
                    if (appUtil.isPackageInstalled("com.digitalid.android")) {
                        getString(R.string.true_text)
                    } else {
                        getString(R.string.false_text)
                    }
                )
            ),
            analyticsTrackRes
        )
    }
}
