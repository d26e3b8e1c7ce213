/*
 * Shows an estimated delivery date for one consignment after the user picks a postcode from an
 * autocomplete list. Picking a suggestion calls loadEddForLocation, which asks TrackEddManager for
 * the delivery estimate at that postcode and locality. The result goes to showEstimatedDelivery,
 * or to showDeliveryUnknown when nothing usable returns, and any date found is saved locally in
 * the background. Dependencies are injected during construction, but the caller must set
 * consignmentId and analyticsTrackCallback before any suggestion is picked or getLocalEdd is
 * called, or the lateinit access throws.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import au.com.zenroto.android.feature.track.model.InlineEddResponse
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.track.data.TrackEddManager
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity
import au.com.zenroto.android.feature.track.model.EstimatedDelivery
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewInlineEddBinding
import au.com.zenroto.android.feature.track.ui.view.adapter.PostCodesTextViewAdapter
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import toothpick.Toothpick

class InlineEddView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    
    @Inject
    lateinit var trackEddManager: TrackEddManager

    @Inject
    lateinit var postCodesTextViewAdapter: PostCodesTextViewAdapter

    @Inject
    lateinit var transformerProvider: AsyncLoadingTransformerProvider

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Passing this as the parent attaches the inflated layout to this view; the property is
     * declared above the init block, so it is already set when initView runs.
     */
    val binding = ViewInlineEddBinding.inflate(LayoutInflater.from(context), this)

    lateinit var consignmentId: String
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    init {
        orientation = VERTICAL
        // Injection has to come before initView, which reads the injected adapter, input manager
        // and browser launcher.
        initInjection()
        initView()
    }

    private fun initInjection() {
        // Opens the nested scope chain from the root scope down to one keyed by this view's
        // context and injects the @Inject fields from it.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", context))
    }

    //region initialising views
    private fun initView() {
        binding.apply {
            eddTextView.apply {
                setAdapter(postCodesTextViewAdapter)
                setOnItemClickListener { _, _, position, _ ->
                    loadEddForLocation(position)
                }
                // Returning true consumes every editor action, so the IME action does nothing
                // beyond closing the keyboard.
                setOnEditorActionListener { _, _, _ ->
                    inputMethodManager.hideSoftInputFromWindow(this@InlineEddView.windowToken, 0)
                    true
                }
            }

            // The end icon resets the entry: it clears the typed text and drops focus without
            // touching any shown estimate.
            postcodeInputLayout.setEndIconOnClickListener {
                eddTextView.setText("")
                eddTextView.clearFocus()
            }

            inlineEddViewDate.estimatedDeliveryAdjustDelivery.setOnClickListener {
                webBrowserLauncher.WebBrowserConfig().apply { baseUrl = context.getString(R.string.estimated_delivery_date_more_info_link) }.launch(context)
            }
        }
    }

    internal fun loadEddForLocation(position: Int) {
        analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_track_details_edd_postcode)
        // The position comes from the adapter's click callback and indexes its current locations
        // list.
        val location = postCodesTextViewAdapter.locations[position]
        // Overwrites the field with the adapter's current text rather than the clicked item's own
        // label.
        binding.eddTextView.setText(postCodesTextViewAdapter.currentText)

        val postcode = location.postcode
        val locality = location.locality

        // The transformer is cast unchecked to the response type; the subscription is disposed
        // when the lifecycle owner reaches ON_DESTROY.
        trackEddManager.getInlineEdd(consignmentId, postcode, locality)
            .compose(transformerProvider.getTransformer() as OmniTransformer<InlineEddResponse>)
            .autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                val articles = it.articles
                // Only the first article's estimate is shown and saved; a null or empty list is
                // treated as unknown.
                if (!articles.isNullOrEmpty()) {
                    val estimatedDelivery = articles[0].estimatedDelivery
                    showEstimatedDelivery(postcode, estimatedDelivery)

                    var saveEddCompletable: Completable? = null
                    // A range takes priority over a single date. A single onDate is stored with
                    // both ends equal; for example, an onDate value X gives fromDate = X and
                    // toDate = X. If neither is present, nothing is saved.
                    if (estimatedDelivery.expectedBetween != null) {
                        saveEddCompletable = trackEddManager.saveEdd(
                            InlineEddEntity(
                                consignmentId = consignmentId,
                                postCode = postcode,
                                fromDate = estimatedDelivery.expectedBetween?.fromDate,
                                toDate = estimatedDelivery.expectedBetween?.toDate
                            )
                        )
                    } else if (estimatedDelivery.onDate != null) {
                        saveEddCompletable = trackEddManager.saveEdd(
                            InlineEddEntity(
                                consignmentId = consignmentId,
                                postCode = postcode,
                                fromDate = estimatedDelivery.onDate,
                                toDate = estimatedDelivery.onDate
                            )
                        )
                    }
                    // Saving is best effort; errors are swallowed
                    saveEddCompletable?.subscribeOn(Schedulers.io())?.onErrorComplete()?.subscribe()
                } else {
                    showDeliveryUnknown(postcode)
                }
                // The keyboard is closed only on a successful response, not on the error path.
                inputMethodManager.hideSoftInputFromWindow(this@InlineEddView.windowToken, 0)
            }, {
                // Any error from the fetch or the transformer falls back to the same unknown state
                // as an empty article list.
                showDeliveryUnknown(postcode)
            })
    }

    /**
     * Reads the saved estimate for the current consignmentId, so that id must be set first.
     */
    fun getLocalEdd(): Maybe<InlineEddEntity> {
        return trackEddManager.getEdd(consignmentId)
    }

    /**
     * Swaps the postcode entry for the date panel, then fills in a range, a single day, or the
     * unknown state, in that order of preference.
     */
    internal fun showEstimatedDelivery(postcode: String?, estimatedDelivery: EstimatedDelivery) {
        val util = DateUtil()
        binding.inlineEddViewDate.root.visibility = View.VISIBLE
        binding.inlineEddViewDate.deliveryDateLayout.visibility = View.VISIBLE
        binding.postcodeEntryLayout.visibility = View.GONE
        binding.inlineEddViewDate.deliveryTitle.text = resources.getString(R.string.your_consignment_should_be_delivered_to_area, postcode)

        var fromDate: Date? = null
        var toDate: Date? = null

        if (estimatedDelivery.expectedBetween != null) {
            if (estimatedDelivery.expectedBetween?.fromDate != null) {
                fromDate = util.dateFromYearMonthDay(estimatedDelivery.expectedBetween!!.fromDate!!)
            }
            if (estimatedDelivery.expectedBetween?.toDate != null) {
                toDate = util.dateFromYearMonthDay(estimatedDelivery.expectedBetween!!.toDate!!)
            }
            // If either end of the range is missing, the date text is left with whatever it held
            // before.
            if (fromDate != null && toDate != null) {
                binding.inlineEddViewDate.estimatedDeliveryDate.text =
                    util.formatDowDayMonthRange(DateUtil.DateRange(fromDate, toDate))
            }
        } else if (estimatedDelivery.onDate != null) {
            // onDate is already known to be non-null here, so the empty-string fallback is never
            // used.
            fromDate = util.dateFromYearMonthDay(estimatedDelivery.onDate ?: "")
            // If the date string cannot be parsed to a Date, the date text is cleared to null
            // rather than left stale.
            val formatDowDayMonth: String? = if (fromDate != null) {
                util.formatDowDayMonth(fromDate)
            } else {
                null
            }
            binding.inlineEddViewDate.estimatedDeliveryDate.text = formatDowDayMonth
        } else {
            // An estimate with neither a range nor a single date is shown the same way as a failed
            // lookup.
            showDeliveryUnknown(postcode)
        }
    }

    /**
     * Still shows the postcode in the title, but hides the date layout and the postcode entry, so
     * the user sees only the unknown message.
     */
    private fun showDeliveryUnknown(postcode: String?) {
        binding.inlineEddViewDate.deliveryTitle.text = resources.getString(R.string.your_consignment_should_be_delivered_to_area, postcode)
        binding.inlineEddViewDate.deliveryUnknownMessage.visibility = View.VISIBLE
        binding.inlineEddViewDate.estimatedDeliveryDate.visibility = View.GONE
        binding.inlineEddViewDate.root.visibility = View.VISIBLE
        binding.postcodeEntryLayout.visibility = View.GONE
        binding.inlineEddViewDate.deliveryDateLayout.visibility = View.GONE
    }
    //endregion

    companion object {
        const val DEFAULT_ID = 0
    }

}
