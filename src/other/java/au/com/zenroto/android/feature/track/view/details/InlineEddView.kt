/*
 * Shows an estimate of delivery for a consignment once the user picks a postcode from an
 * autocomplete field, laid out as a vertical LinearLayout. Dependencies are injected from
 * Toothpick scopes during construction, and the caller must set consignmentId and
 * analyticsTrackCallback before any postcode is chosen. Choosing a suggestion runs selectPostcode,
 * which fetches the estimate, shows it through showExpectedDelivery or showFallbackEdd, and saves
 * it in the background. Those two display methods swap between the postcode capture view and the
 * date view by toggling visibility, and the edit-postcode button swaps them back.
 */
package au.com.zenroto.android.feature.track.view.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.track.databinding.ViewInlineEddBinding
import au.com.zenroto.android.feature.track.model.EstimatedDelivery
import au.com.zenroto.android.feature.track.model.InlineEddResponse
import au.com.zenroto.android.feature.track.room.entity.InlineEdd
import au.com.zenroto.android.feature.track.service.TrackEddManager
import au.com.zenroto.android.feature.track.view.adapter.PostCodesTextViewAdapter

import autodispose2.androidx.lifecycle.autoDispose

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import toothpick.Toothpick

class InlineEddView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var lifecycleOwner: LifecycleOwner

    @Inject
    lateinit var postCodesTextViewAdapter: PostCodesTextViewAdapter

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var trackEddManager: TrackEddManager

    @Inject
    lateinit var transformerProvider: AsyncLoadingTransformerProvider

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Must be assigned before selectPostcode or getLocalEdd runs, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var consignmentId: String
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback
    /**
     * This is declared above the init block, so the layout is inflated into this view before init
     * wires up its children.
     */
    val binding: ViewInlineEddBinding =
        ViewInlineEddBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Injection has to come before the adapter and listeners below, since they read the
        // lateinit fields.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", context))
        binding.postCodeInput.setAdapter(postCodesTextViewAdapter)
        binding.postCodeInput.setOnItemClickListener { _, _, position, _ ->
            selectPostcode(position)
        }

        // Pressing the keyboard action picks the first suggestion when the adapter has any, and
        // returning true consumes the action either way.
        binding.postCodeInput.setOnEditorActionListener { _, _, _ ->
            if (postCodesTextViewAdapter.count > 0) {
                selectPostcode(0)
            }
            true
        }

        binding.inlinePostcodeLayout.setEndIconOnClickListener {
            webBrowserLauncher.openLink(this@InlineEddView::getContext, context.getString(R.string.link_address_finder))
        }
        // Returns to postcode entry without clearing the date already shown, so the next selection
        // overwrites it.
        binding.inlineEddDateView.editPostcode.setOnClickListener {
            binding.inlineEddDateView.root.visibility = View.GONE
            binding.capturePostCodeView.visibility = View.VISIBLE
        }
    }

    fun selectPostcode(position: Int) {
        analyticsTrackCallback.trackAction(
            R.string.analytics_button,
            R.string.analytics_track_details_edd_select_postcode
        )
        val branchLocation = postCodesTextViewAdapter.branchLocations[position]
        binding.postCodeInput.setText(postCodesTextViewAdapter.currentText)
        val postCode = branchLocation.postcode
        val state = branchLocation.locality

        // The request is disposed on the owner's ON_DESTROY, so a response that arrives later does
        // not reach a destroyed view.
        trackEddManager.fetchInlineEdd(consignmentId, postCode, state)
            .compose(transformerProvider.getTransformer<InlineEddResponse>())
            .autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ response ->
                val articles = response.articles
                // Only the first article's estimate is used, and a null or empty list shows the
                // fallback message instead.
                if (!articles.isNullOrEmpty()) {
                    val estimatedDelivery = articles[0].estimatedDelivery
                    showExpectedDelivery(postCode, estimatedDelivery)
                    // A range is saved with both of its bounds, and a single onDate is saved as
                    // both bounds, so an onDate of X gives from X to X. When neither is present,
                    // nothing is saved.
                    val createEddRecord = if (null != estimatedDelivery.expectedBetween) {
                        trackEddManager.saveEdd(
                            InlineEdd(
                                consignmentId, postCode,
                                estimatedDelivery.expectedBetween?.fromDate,
                                estimatedDelivery.expectedBetween?.toDate,
                                0
                            )
                        )
                    } else if (null != estimatedDelivery.onDate) {
                        trackEddManager.saveEdd(
                            InlineEdd(
                                consignmentId,
                                postCode,
                                estimatedDelivery.onDate,
                                estimatedDelivery.onDate,
                                0
                            )
                        )
                    } else null

                    // Cache the estimate locally in the background; failures are ignored.
                    createEddRecord?.subscribeOn(Schedulers.io())?.onErrorComplete()?.subscribe()
                } else {
                    showFallbackEdd(postCode)
                }

                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                }) {
                // Any error from the fetch shows the fallback for the chosen postcode, and the
                // keyboard stays open in that case.
                showFallbackEdd(postCode)
            }
    }

    fun showExpectedDelivery(postCode: String?, estimatedDelivery: EstimatedDelivery) {
        val dateUtil = DateUtil()
        binding.inlineEddDateView.root.visibility = View.VISIBLE
        binding.inlineEddDateView.editPostcode.visibility = View.VISIBLE
        binding.capturePostCodeView.visibility = View.GONE
        binding.inlineEddDateView.expectedTitle.text = resources.getString(
            R.string.inline_edd_expected_text, postCode
        )

        // A range takes priority over onDate when both are present.
        if (null != estimatedDelivery.expectedBetween) {
            val fromDate = estimatedDelivery.expectedBetween?.fromDate?.let {
                dateUtil.dateFromYearMonthDay(
                    it
                )
            }
            val toDate = estimatedDelivery.expectedBetween?.toDate?.let {
                dateUtil.dateFromYearMonthDay(
                    it
                )
            }
            // If either bound is missing or fails to parse, eddDate keeps whatever text it showed
            // before.
            if (fromDate != null && toDate != null) {
                val dateRange = DateUtil.DateRange(fromDate, toDate)
                binding.inlineEddDateView.eddDate.text = dateUtil.formatDowDayMonthRange(dateRange)
            }
        } else if (null != estimatedDelivery.onDate) {
            val onDate = dateUtil.dateFromYearMonthDay(estimatedDelivery.onDate ?: "")
            // An onDate that does not parse sets the text to null.
            binding.inlineEddDateView.eddDate.text = onDate?.let { dateUtil.formatDowDayMonth(it) }
        } else {
            showFallbackEdd(postCode)
        }
    }

    /**
     * Shows the error line in place of the date and hides the edit button, so the user cannot
     * return to postcode entry from this state.
     */
    fun showFallbackEdd(postCode: String?) {
        binding.inlineEddDateView.expectedTitle.text = resources.getString(
            R.string.inline_edd_expected_text, postCode
        )
        binding.inlineEddDateView.eddError.visibility = View.VISIBLE
        binding.inlineEddDateView.eddDate.visibility = View.GONE
        binding.inlineEddDateView.root.visibility = View.VISIBLE
        binding.capturePostCodeView.visibility = View.GONE
        binding.inlineEddDateView.editPostcode.visibility = View.GONE
    }
    /**
     * Reads the stored record for the current consignmentId straight from the DAO and leaves the
     * views untouched, so the caller picks the scheduler it subscribes on.
     */
    fun getLocalEdd() : Maybe<InlineEdd>{
        return trackEddManager.db.inlineEddDao().findByConsignmentId(consignmentId)
    }
}
