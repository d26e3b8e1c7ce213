/*
 * Drives the top part of a consignment's delivery details screen. It fills the bound views from a
 * Consignment: nickname, merchant branding, milestone progress bar, estimated delivery date and
 * time window. It also handles nickname editing. The progress and EDD updates change which views
 * are visible and then rely on updateTopMargins, so spacing follows whatever was last shown. A
 * nickname save is checked locally and shown at once, then sent through
 * trackManager.updateConsignment; on failure SaveNicknameConsumer restores the earlier name. The
 * binding is created in onCreateView, and onStop reads bigHeadContainer, which only onStart
 * assigns from the parent fragment's header_container.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.view.BigHeadContainer
import au.com.zenroto.android.feature.base.ui.view.flightstatus.FlightStatusView
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.helper.TrackResources
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewConsignmentDeliveryDetailsBinding
import au.com.zenroto.android.feature.track.ui.helper.AnalyticsEdd
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentListItemViewHelper
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.ui.helper.EstimatedDeliveryDateHelper
import app.click.ClickDispatcher
import app.clicks.FragmentFocusChangeListener
import app.clicks.KeyHandler
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject
import javax.inject.Inject
import longclick.LongClickHandler
import progress.ProgressEndCallback
import scroll.ScrollAlphaListener
import trackdetails.DetailsListener
import trackdetails.SaveNicknameAction

class ConsignmentHeaderFragment : BaseTrackFragment() {

    /**
     * Kept as a field so that onStart and onStop add and remove the same instance on the header
     * container's scroll observer.
     */
    val scrollListener = ScrollAlphaListener(this, 1)  // Bound to header

    // completed once the EDD has been shown
    val eddSubject: CompletableSubject = CompletableSubject.create()

    /**
     * Installed on the nickname field in onViewCreated.
     */
    val nicknameKeyListener = KeyHandler(this, 2)

    /**
     * Null until updateEddView runs once; after that it is reassigned on every call, whether or
     * not the EDD is shown.
     */
    var latenessAnalyticsRes: Int? = null
    /**
     * Set by updateEddView when the EDD is shown and replaced by UpdateEddConsumer when an inline
     * estimate arrives for an undelivered consignment, so whichever runs last decides the value.
     */
    var analyticsEdd: AnalyticsEdd? = null // used 4 analytics

    /**
     * Assigned only in onStart, and only when the parent fragment's view holds a header_container.
     */
    lateinit var bigHeadContainer: BigHeadContainer
    /**
     * The parent fragment's view, read again in onViewCreated and onStart; the header title and
     * the swipe-refresh layout are looked up through it.
     */
    var parentView: View? = null
    /**
     * Shared with updateNicknameText and saveNickname, which change its nickname in place before
     * the server confirms the change.
     */
    var consignment: Consignment? = null

    /**
     * The binding is assigned through this delegate in onCreateView, and every method here reads
     * it on the assumption that this has already happened.
     */
    private val bindingLifecycleDelegate = bindingLifecycle<ViewConsignmentDeliveryDetailsBinding>()
    var binding: ViewConsignmentDeliveryDetailsBinding by bindingLifecycleDelegate

    /**
     * Hides the keyboard in hideKeyboard and shows it again when a nickname is rejected.
     */
    @Inject
    lateinit var inputManager: InputMethodManager

    @Inject
    lateinit var logger: ILogger

    /**
     * Sets the top margins from which of eddInfoLayout and progressBar are GONE. With the EDD info
     * gone, expandableDetailsView gets size_16 when the bar is also gone, and 0 otherwise, with
     * inlineEddView also at 0. With the EDD info shown, eddInfoLayout gets size_24 when the bar is
     * gone and 0 when it shows, and expandableDetailsView gets size_16.
     */
    fun updateTopMargins() {
        if (binding.eddInfoLayout.visibility == View.GONE) {
            val params = binding.expandableDetailsView.layoutParams as ViewGroup.MarginLayoutParams
            // This zero stays only while the progress bar shows; the next branch sets size_16 when
            // the bar is gone too.
            params.topMargin = 0

            if (binding.progressBar.visibility == View.GONE) {
                val params = binding.expandableDetailsView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = resources.getDimensionPixelOffset(R.dimen.size_16)
            } else {
                val params = binding.inlineEddView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
            }
        } else {
            if (binding.progressBar.visibility == View.GONE) {
                val params = binding.eddInfoLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = resources.getDimensionPixelOffset(R.dimen.size_24)
            } else {
                val params = binding.eddInfoLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
            }

            val params = binding.expandableDetailsView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = resources.getDimensionPixelOffset(R.dimen.size_16)
        }
    }

    /**
     * Hides the keyboard for whichever view in the activity has focus. With no focused view or no
     * activity, that step is skipped, but focus still moves to focusHolder and off the nickname
     * field.
     */
    fun hideKeyboard() {
        activity?.let {

            it.currentFocus
                ?.also { focusedView ->
                    inputManager.hideSoftInputFromWindow(
                        focusedView.windowToken,
                        0
                    )
                }
        }
        binding.focusHolder.requestFocus()
        binding.nicknameEditText.clearFocus()
    }

    /**
     * Blocks the calling thread while the lookup runs on the io scheduler. The key is the
     * consignment id, or the displayed title when there is no consignment. An error, a missing
     * record or an empty stored nickname all return the title, so a stored nickname "" with title
     * "ABC123" gives "ABC123".
     */
    fun resolveNickname(): String {
        val viewNickname = binding.titleText.text.toString()

        // stored consignment's nickname, falling back to the displayed text
        val stored = trackManager.localRepository
            .searchConsignment(consignment?.id ?: viewNickname)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .blockingGet() ?: return viewNickname

        return stored.nickname?.takeIf { it.isNotEmpty() } ?: viewNickname
    }

    /**
     * Does nothing for a null consignment. The count icon shows only for a multi-article
     * consignment while the field is unfocused. It is tinted green with no nickname and purple
     * with one. The save button shows only while the field has focus.
     */
    fun updateNicknameViews(consignment: Consignment?) {
        if (consignment == null) return

        if (consignment.hasMultipleArticle() && !binding.nicknameEditText.hasFocus()) {
            binding.consignmentCountIcon.visibility = View.VISIBLE
            binding.consignmentCountIcon.setImageResource(
                TrackResources.getConsignmentCountIcon(activity, consignment.size)
            )
        } else {
            binding.consignmentCountIcon.visibility = View.GONE
        }

        if (consignment.nickname.isNullOrEmpty()) {
            binding.consignmentCountIcon.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.green_result))
        } else {
            binding.consignmentCountIcon.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.purple))
        }

        if (binding.nicknameEditText.hasFocus()) {
            binding.saveNicknameContainer.visibility = View.VISIBLE
        } else {
            binding.saveNicknameContainer.visibility = View.GONE
        }

        // The hint is cleared only when the field has text and no focus; in every other case the
        // placeholder string is restored.
        if (!binding.nicknameEditText.text.isNullOrBlank() && !binding.nicknameEditText.hasFocus()) {
            binding.nicknameEditText.hint = ""
        } else {
            binding.nicknameEditText.setHint(R.string.track_home_enter_nickname_field_hint)
        }
    }

    @SuppressLint("AutoDispose")
    fun saveNickname() {
        trackAction(
            getNicknameStringRes(consignment),
            au.com.zenroto.android.feature.analytics.R.string.analytics_action_tap,
            R.string.track_home_consignment_nickname_entry_save_nickname
        )
        hideKeyboard()

        // The old value falls back to "", so a blank entry on a consignment with no nickname
        // counts as unchanged.
        val nickname = binding.nicknameEditText.text.toString().trim()
        val oldNickname = consignment?.nickname ?: ""

        // For example, "  Gift " against a stored "Gift" ends here, after the tap was tracked and
        // the keyboard hidden.
        if (nickname == oldNickname) {
            return
        }

        // show the updated nickname right away
        updateNicknameText(nickname)

        // This is read after updateNicknameText has written the new nickname into consignment, so
        // clearing "Gift" to "" gives the add-nickname resource, while a first nickname gives the
        // edit one.
        val stringId = getNicknameStringRes(consignment)

        // reject nicknames that are too long or contain invalid characters
        val invalidCharruenrs = TrackManager.INVALID_CHARS
        // Rejects a nickname longer than NICKNAME_MAX_LENGTH or one where the pattern finds an
        // invalid character anywhere. The stored name comes back, and focus and the keyboard go
        // back to the field so it can be corrected.
        if (nickname.length > TrackManager.NICKNAME_MAX_LENGTH ||
            invalidCharruenrs.matcher(nickname).find()
        ) {
            updateNicknameText(oldNickname)
            trackState(
                au.com.zenroto.android.feature.analytics.R.string.analytics_state_track,
                stringId,
                R.string.analytics_information
            )
            uiHandler.showMessageResource(
                messageRes = R.string.track_home_consignment_nickname_edit_error_message
            )
            // The keyboard is shown only if the field actually takes focus.
            binding.nicknameEditText.apply {
                if (requestFocus()) {
                    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            return
        }

        // With no consignment id nothing is sent, though the header already shows the new name.
        // The request is disposed at ON_PAUSE, and a failure goes to SaveNicknameConsumer, which
        // puts oldNickname back.
        consignment?.id?.let { consignmentId ->
            trackManager.updateConsignment(consignmentId, nickname)
                .compose(defaultOptions<Any>(true))
                .to(autoDisposable<Any>(Lifecycle.Event.ON_PAUSE))
                .subscribe(
                    SaveNicknameAction(this, stringId, nickname, consignmentId),
                    SaveNicknameConsumer(this, stringId, oldNickname)
                )
        }
    }

    fun updateMerchantBranding(consignment: Consignment) {
        // Branding is shown only when the merchant has both a logo URL and a display name; any
        // missing piece hides the layout.
        if (consignment.merchant != null && consignment.merchant?.logoUrl != null && consignment.merchant?.displayName != null) {
            binding.merchantLayout.visibility = View.VISIBLE

            ConsignmentListItemViewHelper.setMerchantBranding(
                binding.merchantLayout,
                consignment
            )
        } else {
            binding.merchantLayout.visibility = View.GONE
        }
    }

    @SuppressLint("AutoDispose")
    fun updateProgressBar(consignment: Consignment) {
        // With no context or no milestone it returns without touching the bar or the margins.
        val ctx: Context = context ?: return

        val mil = consignment.milestone ?: return

        // At 0% the bar is hidden and the margins are recomputed for the gap it leaves.
        if (mil.progressPercentage == 0f) {
            binding.progressBar.visibility = View.GONE
            updateTopMargins()
            return
        }

        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.setBarUnFilledColor(
            ctx.getColor(
                R.color.progress_bar_unfilled
            )
        )
        binding.progressBar.setBarColor(consignment.milestoneColour)
        binding.progressBar.setIndicatorColor(consignment.milestoneColour)

        // animate when there is no previous progress or the progress has changed
        val shouldAnimate =
            mil.previousProgressPercentage == 0f || (mil.previousProgressPercentage != mil.progressPercentage)
        when (shouldAnimate) {
            false -> {
                // progress unchanged, show it without animating
                binding.progressBar.setValue(mil.previousProgressPercentage / 100)
                updateTopMargins()
            }
            // The animation runs only for values in the range (0, 100]. For 120, the bar stays
            // visible with its colours set but gets no value, and the margins are not recomputed.
            // A move from 40 to 70 animates from 0.4 to 0.7.
            true -> if (mil.progressPercentage > 0 && mil.progressPercentage <= 100) {
                updateTopMargins()
                val bar = binding.progressBar
                val target = mil.progressPercentage / 100
                // The bar grows from the previous progress to the current one and settles there.
                bar.initProgressAnimation(
                    mil.previousProgressPercentage / 100,
                    target,
                    ProgressEndCallback(target, bar)
                ).start()
                // The finish listener is given the milestone, the consignment and this fragment.
                binding.progressBar.setOnProgressFinishListener(
                    MilestoneUpdateAction(
                        mil,
                        consignment,
                        this
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateEddView(consignment: Consignment) {
        val ctx: Context = context ?: return
        val helper = EstimatedDeliveryDateHelper(ctx)

        // When the EDD is not shown, the other branch hides the EDD, time-window and info views
        // without calling updateTopMargins.
        if (EstimatedDeliveryDateHelper.shouldShowEDD(
                consignment.milestoneStatus,
                consignment.deliveredByDateISO,
                consignment.estimatedDeliveryDateRange
            )
        ) {
            binding.eddText.text = helper.getEDDDisplayText(
                consignment.estimatedDeliveryDateRange?.fromDate,
                consignment.estimatedDeliveryDateRange?.toDate,
                consignment.deliveredByDateISO
            )
            binding.eddLabel.text = helper.getEddLabel()

            binding.flightStatusView.type = helper.getEtaFlightStatusType()

            // make flight status revised if the flight status is on time and eta has been changed
            if (helper.getEtaFlightStatusType() == FlightStatusView.FlightStatusType.ONTIME &&
                consignment.isEDDRevised
            ) {
                binding.flightStatusView.type = FlightStatusView.FlightStatusType.REVISED
            }

            binding.flightStatusView.visibility = if (helper.showFlightStatus()) View.VISIBLE else View.GONE

            binding.eddLayout.visibility = View.VISIBLE
            analyticsEdd = helper.getEddAnalyticsData()
            // EDD set, let the observers know
            eddSubject.onComplete()
        } else {
            binding.eddLayout.visibility = View.GONE
            binding.timeWindowText.visibility = View.GONE
            binding.eddInfoLayout.visibility = View.GONE
        }

        // lateness state used for analytics
        latenessAnalyticsRes = helper.getLatenessState().analyticsRes
    }

    /**
     * Returns early when there is no context or no time-window string. When timeWindow is set, the
     * time-window views and button are shown and filled. Either way, the flight status is made
     * visible and eddText is overwritten, so whichever of this and updateEddView runs last decides
     * that text.
     */
    fun updateTimeWindow(consignment: Consignment) {
        // nothing to show without a time window string
        val timeWindowText = context?.let {
            with(ConsignmentListItemViewHelper) { consignment.getTimeWindowString(it) }
        } ?: return

        consignment.timeWindow?.run {
            binding.eddLayout.visibility = View.VISIBLE
            binding.timeWindowText.visibility = View.VISIBLE
            binding.timeWindowButton.visibility = View.VISIBLE
            // Inside run, this is the time window itself, and that is what showTimeWindowContent
            // receives.
            binding.timeWindowButton.setOnClickListener(ClickDispatcher(this@ConsignmentHeaderFragment, 23))
            ConsignmentTimeWindowHelper.showTimeWindowContent(
                resources,
                binding,
                dateUtil,
                this
            )
        }

        binding.flightStatusView.visibility = View.VISIBLE
        binding.eddText.text = timeWindowText
    }

    /**
     * Does nothing without a consignment. When the new name equals the stored one, only the header
     * title is refreshed and the field is left as it is. Otherwise a non-null name is written into
     * the consignment, the field is set (null leaves it empty) and the title and nickname views
     * are refreshed.
     */
    fun updateNicknameText(nickname: String?) {
        val parent = parentView

        // The header title is looked up on every call, so it is null whenever parentView or its
        // header_container is missing.
        val bigHeaderTitle =
            parent?.findViewById<BigHeadContainer>(R.id.header_container)?.titleView
        consignment?.let {
            if (nickname != null && nickname == it.nickname) {
                bigHeaderTitle?.text = it.nicknameOrTrackingId
                return
            }

            nickname?.let {
                consignment?.nickname = it
            }
            binding.nicknameEditText.setText(nickname)

            bigHeaderTitle?.text = consignment?.nicknameOrTrackingId
            updateNicknameViews(consignment)
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        if (view != null) {
            binding.editNicknameContainer.clicks()
                .subscribe {
                    trackAction(
                        getNicknameStringRes(consignment),
                        au.com.zenroto.android.feature.analytics.R.string.analytics_action_tap,
                        au.com.zenroto.android.feature.analytics.R.string.analytics_action_edit_mode
                    )

                    binding.nicknameEditText.requestFocus()
                }
            binding.saveNicknameContainer.clicks()
                .subscribe { saveNickname() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other use of binding depends on this assignment coming first.
        binding = ViewConsignmentDeliveryDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        parentView = parentFragment?.view
        parentView?.findViewById<BigHeadContainer>(R.id.header_container)?.let { container ->
            bigHeadContainer = container
            // The header title is made invisible (alpha 0) on each start, and the scroll listener
            // is then registered on the header's tree observer.
            container.titleView.alpha = 0f
            container.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // This uses the container stored by onStart.
        bigHeadContainer.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = parentFragment?.view
        // The details view starts fully transparent.
        binding.expandableDetailsView.alpha = 0f
        binding.nicknameEditText.setOnKeyListener(nicknameKeyListener)
        setProgressBarContainer(binding.topProgressView)
        // editing stays disabled until the nickname field gets focus
        val keyListener = binding.nicknameEditText.keyListener
        binding.nicknameEditText.keyListener = null
        binding.titleText.setOnLongClickListener(LongClickHandler(this, 1))
        // The key listener saved above is passed to the focus listener, which is the only place
        // that keeps it after the field's own listener is set to null.
        binding.nicknameEditText.onFocusChangeListener = FragmentFocusChangeListener(this, keyListener, 1)
        binding.expandableDetailsView.setOnExpandListener(DetailsListener(this, 0))
        binding.expandableDetailsView.setOnLearnMoreClickListener(DetailsListener(this, 1))
    }

    /**
     * Each action is logged under the state built from track_and_trace and
     * analytics_track_details, with the given resources appended.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(
            AnalyticsUtil.buildStateFromResIds(context, R.string.track_and_trace, R.string.analytics_track_details),
            *actionResId
        )
    }

    /**
     * States use the same track-details prefix as trackAction.
     */
    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackNamedState(
            AnalyticsUtil.buildStateFromResIds(context, R.string.track_and_trace, R.string.analytics_track_details),
            *stateResId
        )
    }

    companion object {
        // analytics string depending on whether the consignment has a nickname
        @JvmStatic
        fun getNicknameStringRes(consignment: Consignment?): Int {
            if (consignment == null) {
                return -1
            }
            return if (consignment.nickname.isNullOrEmpty()) R.string.analytics_track_details_add_nickname else R.string.analytics_track_edit_nickname
        }
    }
}
