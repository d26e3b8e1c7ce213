/*
 * Shows the collection screen for one consignment. It fills two parts of the screen from two
 * streams that run side by side. The track manager's consignment stream fills the tracking number,
 * sender, measurements, collect-by date, delegation button and fallback address. The work-centre
 * lookup is narrowed to one matching point, which then shows the name, address, hours, directions
 * and a map. Both paths read and write the locationShown and fallbackShown flags, which decide
 * whether the info section stays visible, so the order in which the two streams emit changes the
 * layout. The GoogleMap reaches showLocationDetails through mapSubject, which onMapReady feeds
 * once.
 */
package au.com.zenroto.android.feature.locations

import android.content.res.ColorStateList
import android.graphics.Point
import android.os.Bundle
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.intent.launchDirections
import au.com.zenroto.android.feature.base.activity.locations.addLocationMarker
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.locations.databinding.CollectionDetailsBinding
import au.com.zenroto.android.feature.locations.model.FeatureServiceType
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import au.com.zenroto.android.feature.locations.model.locations.LocationPoints
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.ITrackManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.jakewharton.rxbinding4.view.RxView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmField

import timber.log.Timber

import lambdas.ActionClickListener
import lambdas.LearnMoreClickListener
import lambdas.LogoutCallable
import lambdas.QrCodeCallable

import unnamed.bindParcelMeasurements
import unnamed.parcelMeasurementsTitle

/**
 * Gets its inputs from collectionDetailActivityNavigationModel and its services from the lateinit
 * injected fields, which must be assigned before initView reads them or Kotlin throws.
 */
class CollectionDetailsActivity : BaseActivity(), OnMapReadyCallback {

  companion object {
    /**
     * Sentinel for "no tint": showCollectByDate skips setImageTintList when it receives this
     * value, so the icon keeps its own colours.
     */
    const val DEFAULT_FLAG: Int = 0
  }

  /**
   * Created on the first showLocationDetails call; the null check there keeps later emissions from
   * adding a second map fragment to the container.
   */
  private var mapFragment: SupportMapFragment? = null
  /**
   * Set only by showLocationDetails. showConsignment reads it to keep the info section open and to
   * avoid replacing the direction click with the fallback one.
   */
  private var locationShown: Boolean = false
  /**
   * Set when no matching work centre is found, or when an event description is used while no
   * location has been shown.
   */
  private var fallbackShown: Boolean = false

  @Inject
  lateinit var appUtil: AppUtil

  @Inject
  lateinit var cachedResponseSharePreference: CachedResponseSharePreference

  @Inject
  lateinit var credentialStore: APCredentialStore

  @Inject
  lateinit var locationSearchManager: LocationSearchManager

  @Inject
  lateinit var logger: ILogger

  @Inject
  lateinit var qrCodeUtil: QRCodeUtil

  @Inject
  lateinit var trackManager: ITrackManager<Consignment>

  @Inject
  lateinit var webBrowserLauncher: WebBrowserLauncher

  private lateinit var binding: CollectionDetailsBinding

  /**
   * A BehaviorSubject keeps the latest map, so a subscriber that arrives after onMapReady still
   * receives it.
   */
  private val mapSubject = BehaviorSubject.create<GoogleMap>()
  private val dateUtil = DateUtil()

  /**
   * Starts as a default model; isMulti, consignmentOrArticleId and workCenterId are all read from
   * whatever instance this field holds when initView runs.
   */
  @JvmField
  var collectionDetailActivityNavigationModel: CollectionDetailsActivityNavigationModel = CollectionDetailsActivityNavigationModel()

  override val analyticsTrackRes: Int = R.string.analytics_collection_details

  override fun initView(savedInstanceState: Bundle?) {
    binding = CollectionDetailsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Only the work-centre path stops this skeleton (on success, on no match, or on error);
    // consignment emissions never stop it.
    binding.loadingSkeletonView.startLoading()

    setActionBar()

    // Sets this window's screen brightness to full (1.0f). The attributes object must be assigned
    // back to window.attributes for the change to apply.
    val window = window
    val layoutParams = window.attributes
    layoutParams.screenBrightness = 1.0f
    window.attributes = layoutParams

    // Multi mode hides the QR code and shows the multiple-tracking labels instead; otherwise a QR
    // code is generated in the background.
    if (collectionDetailActivityNavigationModel.isMulti) {
      showMultipleView()
    } else {
      setCollectionDetailsQrCode()
    }

    binding.qrCodeHolder.helpButton.setOnClickListener(LogoutCallable(this))

    // Checked once here to drive both button views; trackPage runs the same check again on its
    // own.
    val isDigitalIdInstalled = appUtil.isPackageInstalled("com.digitalid.android")

    binding.qrCodeHolder.digitalIdButtonLayout.visibility = if (isDigitalIdInstalled) View.VISIBLE else View.GONE
    binding.qrCodeHolder.digitalIdButton.visibility = if (isDigitalIdInstalled) View.VISIBLE else View.GONE
    binding.qrCodeHolder.digitalIdButton.setOnClickListener(
      LearnMoreClickListener(isDigitalIdInstalled, this)
    )

    val id = collectionDetailActivityNavigationModel.consignmentOrArticleId
    val observable = trackManager.observeConsignment(id)

    // Every emission re-renders the consignment section through showConsignment, and errors go to
    // the base errorConsumer.
    observable
            .compose(defaultOptions<Consignment>(false))
            .to(autoDisposable())
            .subscribe({ showConsignment(it) }, { errorConsumer().accept(it) })

    val workCentreId = collectionDetailActivityNavigationModel.workCenterId

    // When setLocationDetailsLookup returns an empty Observable, showLocationDetails is never
    // called. A failed lookup hides the map container and stops the skeleton so the screen does
    // not stay in its loading state.
    locationSearchManager.getWorkCenter(workCentreId)
            .compose(defaultOptions<LocationPoints>(false))
            .flatMap { setLocationDetailsLookup(it) }
            .to(autoDisposable())
            .subscribe(
                    { showLocationDetails(it) },
                    {
                      binding.mapViewContainer.visibility = View.GONE
                      binding.loadingSkeletonView.stopLoading()
                      errorConsumer().accept(it)
                    })
  }

  private fun showConsignment(consignment: Consignment) {
    // Clears the rows bound on earlier emissions so bindParcelMeasurements does not append
    // duplicates.
    binding.trackingMeasurement.removeAllViews()

    val trackingNumberLabel = consignment.id
    binding.trackingNumber.text = trackingNumberLabel

    val sender = consignment.sender

    // A null or empty sender shows the unavailable string instead of a blank label.
    if (sender.isNullOrEmpty()) {
      binding.trackingSender.text = getString(R.string.collection_details_tracking_unavailable)
    } else {
      binding.trackingSender.text = consignment.sender
    }

    // Produces, for example, "ABC123 (3 items)" from id ABC123 and size 3.
    binding.qrCodeHolder.multipleTrackingNumber.text = consignment.id + " (" + consignment.size + " items)"

    // In multi mode this overwrites the plain id set a few lines above with the same id-plus-count
    // label.
    if (collectionDetailActivityNavigationModel.isMulti) {
      binding.trackingNumber.text = consignment.id + " (" + consignment.size + " items)"
    }

    binding.trackingMeasurement.bindParcelMeasurements(consignment)
    val trackingMeasurementLabel = consignment.parcelMeasurementsTitle()
    binding.trackingMeasurementTitle.text = getString(trackingMeasurementLabel)

    // Reads only the first article's first detail. A null at any link of this chain, or a date
    // that dateFromYearMonthDay cannot parse, skips the block and leaves the collect-by views as
    // they were.
    consignment.articles?.getOrNull(0)?.details?.getOrNull(0)?.collectByDateISO
            ?.let {
              dateUtil.dateFromYearMonthDay(it)
                      ?.let {
                        val daysDiffToday = dateUtil.daysDifferenceFromToday(it)
                        // With a difference of 8 the green clock message is shown, with 3 the
                        // orange warning with no tint (0 is DEFAULT_FLAG), and with any value
                        // below 0 both date views are hidden.
                        if (daysDiffToday > 5) {
                          showCollectByDate(
                            it,
                            R.color.AP_Color_Green,
                            R.string.collection_details_collect_by_date,
                            R.drawable.ic_clock_outlined
                          )
                          setCollectByDateVisible(true)
                        } else if (daysDiffToday in 0..5) {
                          showCollectByDate(
                            it,
                            0,
                            R.string.collection_details_collect_by_date_late,
                            R.drawable.ic_warning_orange
                          )
                          setCollectByDateVisible(true)
                        } else {
                          setCollectByDateVisible(false)
                        }
                      }
            }

    // The button appears only when the consignment allows delegation and the user is logged in.
    val collectionDelegationButtonVisibility = if (consignment.showCollectionDelegation() && credentialStore.isLoggedIn()) {
      View.VISIBLE
    } else {
      View.GONE
    }

    binding.collectionDelegationBtn.visibility = collectionDelegationButtonVisibility

    // The listener is attached even when the button is hidden.
    binding.collectionDelegationBtn.setOnClickListener(ActionClickListener(this, consignment, 0))

    // Collapses the info section only when no location, collect-by date or fallback is showing.
    // fallbackShown is set further down, so a description found in this call affects only later
    // emissions.
    if (!locationShown && binding.collectByDate.visibility != View.VISIBLE && !fallbackShown) {
      binding.negativeSpacing.visibility = View.GONE
      binding.infoSection.visibility = View.GONE
    }

    // Reopens the section once a location has been shown; showLocationDetails does not change
    // infoSection itself.
    if (locationShown) {
      binding.infoSection.visibility = View.VISIBLE
      binding.negativeSpacing.visibility = View.VISIBLE
    }

    // Picks the event with the latest dateTime from the first article's first detail; its
    // description becomes the fallback address text.
    val event = consignment.articles?.firstOrNull()?.details?.firstOrNull()?.events?.maxByOrNull { it.dateTime }

    event?.description?.let {
      binding.addressFallbackTextView.text = it

      // Only before a location is shown does the direction view switch to the description-based
      // click; after that, the coordinates-based click from showLocationDetails stays in place.
      if (!locationShown) {
        fallbackShown = true
        binding.directionView.setOnClickListener(ActionClickListener(this, it, 1))
      }
    }

    // The separator follows the collect-by date's visibility after all the branches above.
    if (binding.collectByDate.visibility == View.VISIBLE) {
      binding.collectByDateSeperator.visibility = View.VISIBLE
    } else {
      binding.collectByDateSeperator.visibility = View.GONE
    }
  }

  /**
   * Takes the first point whose workCentreId matches and whose type is the post office or delivery
   * centre code. A null points list counts as no match.
   */
  private fun setLocationDetailsLookup(points: LocationPoints): Observable<LocationPoint> {
    val filterPoint = points.points
    val workCenterId = collectionDetailActivityNavigationModel.workCenterId

    val point = filterPoint?.firstOrNull {
      it.workCentreId == workCenterId && (it.type == FeatureServiceType.POST_OFFICE.code || it.type == FeatureServiceType.DELIVERY_CENTRE.code)
    }

    // With no match, the exception is recorded with the id and the screen switches to the fallback
    // layout. The empty Observable ends the chain without calling showLocationDetails.
    if (point == null) {
      binding.mapViewContainer.visibility = View.GONE
      binding.loadingSkeletonView.stopLoading()
      logger.recordException(IllegalStateException("WCID $workCenterId"))
      fallbackShown = true
      binding.infoSection.visibility = View.VISIBLE
      binding.negativeSpacing.visibility = View.VISIBLE
      binding.addressFallbackTextView.visibility = View.VISIBLE
      binding.directionView.visibility = View.VISIBLE
      return Observable.empty()
    } else {
      return Observable.just(point)
    }
  }

  private fun showMultipleView() {
    binding.qrCodeHolder.qrCodeView.visibility = View.GONE
    binding.qrCodeHolder.multipleTrackingNumberTitle.visibility = View.VISIBLE
    binding.qrCodeHolder.multipleTrackingNumber.visibility = View.VISIBLE
    binding.qrCodeHolder.multipleTrackingSeperator.visibility = View.VISIBLE
    binding.qrCodeHolder.textHelp.setText(R.string.collection_details_multi_help_txt)
  }

  /**
   * The QR bitmap is built on the io scheduler and applied on the main thread. An empty Optional
   * leaves the view untouched, and failures are only logged.
   */
  private fun setCollectionDetailsQrCode() {
    binding.qrCodeHolder.qrCodeView.visibility = View.VISIBLE
    binding.qrCodeHolder.multipleTrackingNumberTitle.visibility = View.GONE
    binding.qrCodeHolder.multipleTrackingNumber.visibility = View.GONE
    Single.fromCallable(QrCodeCallable(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              if (it.isPresent) {
                findViewById<ImageView>(R.id.qrCodeView).setImageBitmap(it.get())
                // Fades the image to full opacity over 200 ms once the bitmap is set.
                findViewById<ImageView>(R.id.qrCodeView).animate()
                        .alpha(1f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setDuration(200)
                        .start()
              }
            }, { throwable ->
              Timber.Forest.e(throwable)
            })
  }

  private fun showLocationDetails(point: LocationPoint) {
    // getMapAsync(this) later calls onMapReady, which feeds mapSubject, and the subscription
    // further down waits on that subject.
    if (mapFragment == null) {
      var supportMapFragment = SupportMapFragment.newInstance()
      mapFragment = supportMapFragment

      mapFragment?.let {
        supportFragmentManager.beginTransaction()
                .add(R.id.mapViewContainer, it, null)
                .f()

        it.view?.setBackgroundResource(R.color.AP_Color_Background)

        supportMapFragment?.getMapAsync(this)
      }
    }

    locationShown = true
    binding.loadingSkeletonView.stopLoading()

    val locationName = point.name
    when {
      // A null or blank name hides the name view instead of showing empty text.
      locationName.isNullOrBlank() -> binding.name.visibility = View.GONE
      else -> {
        binding.name.text = locationName
        binding.name.visibility = View.VISIBLE
      }
    }
    binding.address.text = point.fullAddress
    binding.address.visibility = View.VISIBLE

    RxView.a(binding.directionView)
            .subscribe {
              // Each direction click is tracked; directions launch only when the point has a
              // geoLocation, so a null location results in tracking alone.
              trackAction(
                R.string.analytics_button,
                R.string.analytics_direction
              )
              point.geoLocation?.let {
                this@CollectionDetailsActivity.launchDirections(
                  it.lat,
                  it.lon
                )
              }
            }

    binding.directionView.visibility = View.VISIBLE

    // The hours view stays in its layout state unless the point has at least one hours entry.
    if (!point.hours.isNullOrEmpty()) {
      binding.expandableCollectionHours.apply {
        visibility = View.VISIBLE
        setLocation(point)
      }
    }

    // Waits at most 3 seconds for the map. On timeout the error is logged, and neither the margins
    // nor the marker are applied. The subject completes after one map, so this runs at most once.
    mapSubject.timeout(3, TimeUnit.SECONDS)
            .subscribe({ map ->
              var offsetWidth = 0

              val dispSize = Point()
              windowManager.defaultDisplay.getSize(dispSize)
              val dispWidth = dispSize.x
              // For example, a 1600 px wide display with a max width of 1200 px gives calWidth 400
              // and offsetWidth 200. On a display narrower than the max width the offset is
              // negative and the margin step is skipped.
              val calWidth = dispWidth - resources.getDimensionPixelSize(R.dimen.max_width_in_tablet)
              offsetWidth = calWidth / 2

              // Negative margins let the map extend past the centred tablet content width
              if (offsetWidth >= 0) {
                val offsetHeight = 2 * resources.getDimensionPixelSize(R.dimen.AP_6_unit)
                // The layout params are adjusted only when the map view's parent is a FrameLayout
                // holding LinearLayout params; otherwise they are null and nothing changes.
                val layoutParams = mapFragment?.view?.parent?.let {
                  (it as? FrameLayout)?.layoutParams as? LinearLayout.LayoutParams
                }
                layoutParams?.setMargins(-offsetWidth, -offsetHeight, -offsetWidth, 0)
                (mapFragment?.view?.parent as? FrameLayout)?.layoutParams = layoutParams
              }

              point.geoLocation?.let {
                // A marker is added only when the point has coordinates.
                map.addLocationMarker(this, it.lat, it.lon, R.drawable.poi_post_office, 1.2f, true)
              }

            }, {
              Timber.Forest.e(it)
            })
  }

  /**
   * Replaces the default exit animation with a fade-in and slide-down.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
  }

  /**
   * Applies the same transition as finish when going back.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.cancel_menu_white, menu)
    return true
  }

  /**
   * The cancel item tracks a close action, finishes the activity and returns false; any other item
   * is handled by the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.menuCancel) {
      trackAction(R.string.analytics_button, R.string.analytics_close)
      finish()
      return false
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Emitting and then completing delivers exactly one map to the timeout subscription in
   * showLocationDetails.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    mapSubject.onNext(googleMap)
    mapSubject.onComplete()
  }

  private fun setCollectByDateVisible(visible: Boolean) {
    val collectByDate = binding.collectByDate
    val collectByIcon = binding.collectByIcon

    if (visible) {
      collectByIcon.visibility = View.VISIBLE
      collectByDate.visibility = View.VISIBLE
    } else {
      collectByIcon.visibility = View.GONE
      collectByDate.visibility = View.GONE
    }
  }

  /**
   * Formats the date, but today and tomorrow replace it with lowercase words. The chosen text goes
   * into the message and is then made clickable and bold through the span builder.
   */
  private fun showCollectByDate(date: Date, iconTint: Int, messageStringRes: Int, collectByIcon: Int) {
    var stringDateText = dateUtil.formatDowDayMonth(date)

    if (DateUtils.isToday(date.time)) {
      stringDateText = getString(R.string.today).lowercase(Locale.getDefault())
    }

    if (dateUtil.isTomorrow(date)) {
      stringDateText = getString(R.string.tomorrow).lowercase(Locale.getDefault())
    }

    // Only a real colour resource is applied as the icon tint; DEFAULT_FLAG leaves the drawable's
    // own colours.
    if (iconTint != DEFAULT_FLAG) {
      binding.collectByIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, iconTint)))
    }

    binding.collectByDate.text = getString(messageStringRes, stringDateText)
    binding.collectByIcon.setImageResource(collectByIcon)
    val spannableText = SpannableStringUtil.Builder()
            .setContext(this)
            .setText(binding.collectByDate.text.toString())
            .addClickableText(stringDateText)
            .addTypefaceSpan(R.font.ap_sans_text_bold)
            .build()
    // LinkMovementMethod is needed for the clickable span to receive touches.
    binding.collectByDate.movementMethod = LinkMovementMethod.getInstance()
    binding.collectByDate.setText(spannableText, TextView.BufferType.SPANNABLE)
  }

  override fun trackAction(vararg actionResId: Int) {
    // Every action is recorded against this screen's analytics page name.
    analyticsManager().trackActionPage(getString(analyticsTrackRes), *actionResId)
  }

  override fun trackPage() {
    val manager = analyticsManager()
    val pageName = screenName
    val trackingNumberKey = getString(R.string.analytics_track_list_tracking_number_data)
    val trackingNumber = collectionDetailActivityNavigationModel.consignmentOrArticleId
    val digitalIdKey = getString(R.string.analytics_collection_details_digitalid_button)
    // Reports yes or no depending on whether the named package is installed when the page is
    // tracked.
    val digitalIdValue = getString(
      if (appUtil.isPackageInstalled("com.digitalid.android")) R.string.analytics_yes
      else R.string.analytics_no
    )
    manager.trackPageWithData(
      pageName,
      mapOf(
              trackingNumberKey to trackingNumber,
              digitalIdKey to digitalIdValue
      ), analyticsTrackRes
    )
  }

  /**
   * Opens the help page in the in-app browser with a fixed title, then records a link action.
   */
  fun openHelpPage() {
    webBrowserLauncher.WebBrowserConfig().apply {
      endpointName = "Collection Details Help"
      track = R.string.collection_details_help_webview_title
      title = getString(R.string.collection_details_help_webview_title)
      allowTitleChanged = false
    }.launch(this)

    trackAction(R.string.analytics_link, R.string.analytics_proofofidentity)
  }
}
