/*
 * Shows the header of a consignment's detail screen: its nickname editor, merchant branding,
 * milestone progress bar, estimated delivery date and time window. Every user action is reported
 * to analytics under the track details page name. The host passes a Consignment to the update
 * methods. updateProgressBar sets the progress bar's visibility and then calls
 * updateHeaderMargins, which reads that visibility and the ETA description's to choose top
 * margins. Nickname edits start from the edit button or a long click, pass through saveNickname's
 * checks and reach TrackManager.updateConsignment, while setNicknameText keeps the edit text, the
 * parent's BigHeadContainer title and consignment.nickname in step.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.view.BigHeadContainer
import au.com.zenroto.android.feature.flightstatus.view.FlightStatusView
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.pulseprogressbar.PulseProgressBar
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.databinding.ViewConsignmentDeliveryDetailsBinding
import au.com.zenroto.android.feature.track.helper.AnalyticsEdd
import au.com.zenroto.android.feature.track.helper.ConsignmentListItemViewHelper
import au.com.zenroto.android.feature.track.helper.ConsignmentTimeWindowHelper
import au.com.zenroto.android.feature.track.helper.EstimatedDeliveryDateHelper
import au.com.zenroto.android.feature.track.helper.TrackResources
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.TrackManager

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

import javax.inject.Inject

import listeners.NicknameKeyListener
import listeners.NicknameLongClickListener
import listeners.NicknameSaveErrorConsumer
import listeners.ScrollListener
import rxhelpers.EmptyCompletableAction
import uihelpers.showSnackBar
import unnamed.BindingLifecycles
import viewlisteners.NicknameFocusListener

class ConsignmentHeaderFragment : BaseTrackFragment() {

    @Inject
    lateinit var inputManager: InputMethodManager
    /**
     * Set by the host. While it is null, nickname analytics get -1, saveNickname sends nothing and
     * setNicknameText returns without changing anything.
     */
    var consignment: Consignment? = null

    @Inject
    lateinit var logger: ILogger

    /**
     * Lives in the parent fragment's view and is looked up in onStart. onStop reads it to detach
     * scrollListener.
     */
    private lateinit var bigHeadContainer: BigHeadContainer

    /**
     * Added in onStart and removed in onStop, so each start attaches it once.
     */
    private val scrollListener = ScrollListener(this)

    /**
     * The parent fragment's root view, used to find the BigHeadContainer title and the
     * pull-to-refresh layout. It is re-read in both onViewCreated and onStart.
     */
    private var parentView: View? = null

    /**
     * Written on every updateEddViews call from the helper's lateness state, whether or not the
     * EDD is shown.
     */
    var latenessAnalyticsRes: Int? = null

    /**
     * Completed when updateEddViews first shows an EDD. A CompletableSubject completes only once,
     * so later onComplete calls have no effect.
     */
    private val eddShownSubject = CompletableSubject.create()
    /**
     * Written by updateEddViews and by UpdateEddConsumer, so the value from whichever runs last is
     * kept.
     */
    var analyticsEdd: AnalyticsEdd? = null
    /**
     * An OnKeyListener for the nickname field, which is a different thing from the text
     * KeyListener that onViewCreated saves and clears.
     */
    private val keyListener = NicknameKeyListener(this)

    companion object {

        // -1 when there is no consignment to name
        @JvmStatic
        @StringRes
        fun getNicknameActionRes(consignment: Consignment?): Int {
            if (consignment == null) return -1
            // An empty nickname means the user is adding one, and any other value means updating.
            // For example, a consignment with no nickname gives add_nickname.
            return when (consignment.nickname.isEmpty()) {
                true -> R.string.analytics_track_details_add_nickname
                else -> R.string.analytics_track_details_update_nickname
            }
        }
    }

    /**
     * Assigned in onCreateView, so the update methods and UpdateEddConsumer rely on the view
     * having been created.
     */
    var binding: ViewConsignmentDeliveryDetailsBinding by BindingLifecycles.bindingLifecycle<ViewConsignmentDeliveryDetailsBinding>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, because the fragment framework attaches the
        // returned root itself.
        binding =
            ViewConsignmentDeliveryDetailsBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        parentView = parentFragment?.view
        parentView?.findViewById<BigHeadContainer>(R.id.bigHeadContainer)?.let {
            bigHeadContainer = it
            // The title starts fully transparent on each start, before the scroll listener is
            // attached to the container's view tree.
            it.titleView.alpha = 0f
            it.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaches the listener added in onStart, so the parent's view tree keeps no reference to
        // it after stop.
        bigHeadContainer.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = parentFragment?.view
        binding.trackMoreDetailsExpandableView.alpha = 0f
        binding.nicknameEditText.setOnKeyListener(keyListener)
        setProgressBarContainer(binding.trackDetailProgressBar)
        // This local shadows the keyListener field. The field was set as the OnKeyListener above,
        // while this value is the TextView's input KeyListener.
        val keyListener = binding.nicknameEditText.keyListener
        // Clearing the input KeyListener stops typing in the field. The saved listener is handed
        // to NicknameFocusListener together with this fragment.
        binding.nicknameEditText.keyListener = null
        binding.trackingIdTextView.setOnLongClickListener(NicknameLongClickListener(this))
        binding.nicknameEditText.setOnFocusChangeListener(
            NicknameFocusListener(
                this,
                keyListener,
                1
            )
        )

        // expandable view listeners
        binding.trackMoreDetailsExpandableView.setOnExpandListener {
            // Runs after each expand or collapse. The content description names the next action,
            // collapse when open and expand when closed, and only expanding is tracked.
            if (binding.trackMoreDetailsExpandableView.binding.expandableLayout.isExpanded) {
                binding.trackMoreDetailsExpandableView.binding.expandCollapseHeader.contentDescription =
                    getString(R.string.analytics_track_detail_collapse_button)
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_track_details_more_details
                )
            } else {
                binding.trackMoreDetailsExpandableView.binding.expandCollapseHeader.contentDescription =
                    getString(R.string.analytics_track_detail_expand_button)
            }
        }

        binding.trackMoreDetailsExpandableView.setOnLearnMoreClickListener {
            trackAction(
                R.string.analytics_button,
                R.string.analytics_carbon_neutral_learn_more
            )
        }

    }

    override fun trackAction(@StringRes vararg actionResId: Int) {
        // Prefixes every action with the page name built from track and track details. For
        // example, trackAction(analytics_button, analytics_edit) reports those two resources under
        // that page.
        analyticsManager.trackAction(
            AnalyticsUtil.buildPageName(
                context, R.string.track,
                R.string.analytics_track_details
            ), *actionResId
        )
    }

    override fun trackState(@StringRes vararg stateResId: Int) {
        // Builds the page name the same way as trackAction, so states and actions share it.
        analyticsManager.trackState(
            AnalyticsUtil.buildPageName(
                context, R.string.track,
                R.string.analytics_track_details
            ), *stateResId
        )
    }

    /**
     * Hides the soft keyboard from whichever view holds focus, then moves focus to focusItem so
     * the nickname field loses it. If no view is focused, only the focus change happens.
     */
    fun hideKeyboard3() {
        activity?.currentFocus?.let {
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        binding.focusItem.requestFocus()
        binding.nicknameEditText.clearFocus()
    }

    /**
     * Looks up the stored consignment by its id, or by the tracking ID text when consignment is
     * null. The caller waits on a lookup subscribed on the io scheduler, and any error becomes an
     * empty result. The method returns the stored nickname when it is non-empty, otherwise the
     * tracking ID text.
     */
    fun fetchNickname(): String {
        val cachedNickname: String = binding.trackingIdTextView.text.toString()
        val savedConsignment = trackManager.findLocalConsignment(consignment?.id ?: cachedNickname)
            .subscribeOn(Schedulers.io()).onErrorComplete().blockingGet()

        return when {
            savedConsignment?.nickname.isNullOrEmpty() -> cachedNickname
            else -> savedConsignment?.nickname ?: cachedNickname
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        view?.let {
            // The edit button tracks add or update plus edit, then focuses the nickname field. The
            // save button below runs saveNickname.
            binding.editNickname.clicks().subscribe {
                trackAction(
                    getNicknameActionRes(consignment), R.string.analytics_button,
                    R.string.analytics_edit
                )
                binding.nicknameEditText.requestFocus()
            }

            binding.saveNicknameBtn.clicks().subscribe {
                saveNickname()
            }
        }
    }

    /**
     * Chooses top margins from two visibilities. With both the ETA description and the bar gone,
     * more-details gets AP_2_5_unit. With the ETA gone and the bar shown, more-details and the
     * inline EDD get 0. With the ETA shown, it gets AP_3_unit when the bar is gone and 0
     * otherwise, and more-details gets AP_2_5_unit either way.
     */
    fun updateHeaderMargins() {
        if (binding.etaDescriptionLayout.visibility == View.GONE) {
            (binding.trackMoreDetailsExpandableView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                0
            if (binding.pulseProgressBar.visibility == View.GONE) {
                (binding.trackMoreDetailsExpandableView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    resources.getDimensionPixelOffset(R.dimen.AP_2_5_unit)
            } else {
                (binding.articleInlineEddView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    0
            }

        } else {
            if (binding.pulseProgressBar.visibility == View.GONE) {
                (binding.etaDescriptionLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    resources.getDimensionPixelOffset(R.dimen.AP_3_unit)
            } else {
                (binding.etaDescriptionLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    0
            }
            (binding.trackMoreDetailsExpandableView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimensionPixelOffset(R.dimen.AP_2_5_unit)
        }
    }

    fun updateNicknameViews(consignment: Consignment?) {
        // A null consignment leaves every nickname view as it is.
        consignment ?: return
        when {
            // The multi-article icon shows only while the field is not being edited, and its image
            // is chosen from consignment.size.
            consignment.hasMultipleArticle() && !binding.nicknameEditText.hasFocus() -> {
                binding.multipleItemsIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(
                        TrackResources.getConsignmentCountIcon(
                            activity,
                            consignment.size
                        )
                    )
                }
            }

            else -> binding.multipleItemsIcon.visibility = View.GONE
        }
        // The icon tint is Ash when there is no nickname and the label colour when there is one.
        when (consignment.nickname.isEmpty()) {
            true -> {
                binding.multipleItemsIcon.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.AP_Color_Ash))
            }

            else -> {
                binding.multipleItemsIcon.imageTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.AP_Color_textColorLabel))
            }
        }
        // The save button is visible only while the nickname field has focus.
        binding.saveNicknameBtn.visibility =
            if (binding.nicknameEditText.hasFocus()) View.VISIBLE else View.GONE
        when {
            // The hint shows while the text is blank or being edited, and is cleared once a
            // nickname is displayed and not being edited.
            binding.nicknameEditText.text.isNullOrBlank()
                    || binding.nicknameEditText.hasFocus() -> {
                binding.nicknameEditText.setHint(R.string.consignment_details_nickname_hint)
            }

            else -> binding.nicknameEditText.hint = ""
        }
    }

    fun saveNickname() {
        trackAction(
            getNicknameActionRes(consignment), R.string.analytics_button,
            R.string.analytics_save
        )
        // Hiding the keyboard also clears the field's focus before the text is read.
        hideKeyboard3()

        val newNickname = binding.nicknameEditText.text.toString().trim()
        val oldNickname = consignment?.nickname ?: ""

        //same nickname - no update required
        if (newNickname == oldNickname) return

        //set text to the new name
        setNicknameText(newNickname)
        // Read after setNicknameText has stored newNickname in consignment, so a non-empty new
        // name gives update_nickname.
        val nicknameActionRes = getNicknameActionRes(consignment)
        // Reports the invalid state, shows a snackbar, and refocuses the field, showing the
        // keyboard only when focus is granted.
        fun displayInvalidNicknameMessage() {
            trackState(
                R.string.analytics_alert, nicknameActionRes,
                R.string.analytics_invalid
            )
            uiHandler.showSnackBar(messageRes = R.string.consignment_details_invalid_nickname)
            binding.nicknameEditText.apply {
                if (requestFocus()) {
                    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }

        val maxLength = TrackManager.listLimit
        // A name is valid when it is at most TrackManager.listLimit characters long and has no
        // match for invalidCharPattern.
        if (newNickname.length <= maxLength &&
            !TrackManager.invalidCharPattern.matcher(newNickname).find()
        ) {
            // The request is made only when the consignment has an id.
            consignment?.id?.let { trackingId ->
                val errorConsumer = NicknameSaveErrorConsumer(
                    this, nicknameActionRes, newNickname,
                    trackingId
                )
                // Tied to ON_PAUSE through autoDisposable. NicknameSaveErrorConsumer receives each
                // success value. The error branch reports the failure, stops the parent's refresh
                // spinner, passes the error to handleError and restores the old name.
                trackManager.updateConsignment(trackingId, newNickname)
                    .compose(defaultOptions(true))
                    .to(autoDisposable(Lifecycle.Event.ON_PAUSE))
                    .subscribe(errorConsumer, Consumer { throwable ->
                        trackState(
                            R.string.analytics_alert, nicknameActionRes,
                            R.string.analytics_fail
                        )
                        // The parent view is touched only while the fragment is still added.
                        if (isAdded) {
                            parentView?.findViewById<SwipeRefreshLayout?>(R.id.pullToRefresh)?.isRefreshing =
                                false
                        }
                        handleError(throwable, APConstants.ZenroToAPIType.REQ_TRACK_DETAIL)
                        setNicknameText(oldNickname)
                    })
            }
        } else {
            // Reverts both the display and consignment.nickname, which setNicknameText changed
            // above.
            setNicknameText(oldNickname)
            displayInvalidNicknameMessage()
        }
    }

    fun updateMerchantBranding(consignment: Consignment) {
        // Branding shows only when the merchant has both a logo URL and a display name. Otherwise
        // it is hidden.
        if (consignment.merchant != null && consignment.merchant?.logoUrl != null && consignment.merchant?.displayName != null) {
            binding.merchantBrandLayout.isVisible = true
            ConsignmentListItemViewHelper.setMerchantBranding(binding.merchantBrandLayout, consignment)
        } else {
            binding.merchantBrandLayout.isVisible = false
        }
    }

    @SuppressLint("AutoDispose")
    fun updateProgressBar(consignment: Consignment) {
        // With no context attached, the method does nothing.
        val context = context ?: return
        val milestone = consignment.milestone
        // Zero progress hides the bar, and the margins are then recomputed for it.
        if (milestone.progressPercentage == 0f) {
            binding.pulseProgressBar.visibility = View.GONE
            updateHeaderMargins()

        } else {
            binding.pulseProgressBar.apply {
                visibility = View.VISIBLE
                setBarUnFilledColor(
                    ContextCompat.getColor(
                        context,
                        R.color.AP_Color_colorSecondaryAPButtonBackground
                    )
                )
                setBarColor(consignment.milestoneColour)
                setIndicatorColor(consignment.milestoneColour)
            }
            // A non-zero previous value equal to the current one means the animation already ran,
            // so the value is set directly. For example, 40 with a previous 40 gives
            // setValue(0.4).
            if (milestone.previousProgressPercentage != 0f && milestone.previousProgressPercentage == milestone.progressPercentage) {
                binding.pulseProgressBar.setValue(milestone.previousProgressPercentage / 100)
                updateHeaderMargins()
            } else {
                // Only values in (0, 100] are animated. For example, 60 with a previous 40
                // animates to 0.6. Other values leave the bar coloured but not set, and the
                // margins unchanged.
                if (milestone.progressPercentage > 0 && milestone.progressPercentage <= 100) {
                    updateHeaderMargins()
                    PulseProgressBar.animateTo(
                        binding.pulseProgressBar,
                        milestone.progressPercentage / 100
                    )
                    binding.pulseProgressBar.setOnProgressFinishListener {
                        // Saving the percentage as previous once the animation ends makes the next
                        // call with the same value skip animating.
                        milestone.previousProgressPercentage = milestone.progressPercentage
                        consignment.milestone = milestone
                        trackManager.saveConsignment(consignment).compose(defaultOptions(false))
                            .subscribe(EmptyCompletableAction(), Consumer {
                                // A save failure is only printed, and the bar keeps its state.
                                it.printStackTrace()
                            })
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateEddViews(consignment: Consignment) {
        val context = context ?: return
        val eddHelper = EstimatedDeliveryDateHelper(context)
        // When the EDD is shown, the date, label and flight status come from the helper, and
        // ONTIME becomes REVISED for a revised EDD. Otherwise the EDD layout and the ETA
        // description are hidden.
        if (EstimatedDeliveryDateHelper.shouldShowEDD(
                consignment.milestoneStatus, consignment.deliveredByDateISO,
                consignment.estimatedDeliveryDateRange
            )
        ) {
            binding.eddDateTextView.text = eddHelper.getEDDDisplayText(
                consignment.estimatedDeliveryDateRange?.fromDate,
                consignment.estimatedDeliveryDateRange?.toDate, consignment.deliveredByDateISO
            )

            binding.eddLabelTextView.text = eddHelper.getEddLabel()
            binding.eddFlightsStatusView.type = eddHelper.etaFlightStatusType
            if (eddHelper.etaFlightStatusType === FlightStatusView.FlightStatusType.ONTIME && consignment.isEDDRevised) {
                binding.eddFlightsStatusView.type = FlightStatusView.FlightStatusType.REVISED
            }

            binding.eddFlightsStatusView.visibility =
                if (eddHelper.showFlightStatus()) View.VISIBLE else View.GONE
            binding.eddLayout.visibility = View.VISIBLE

            // The analytics data is replaced and eddShownSubject completes on every shown EDD.
            analyticsEdd = eddHelper.getEddAnalyticsData()
            eddShownSubject.onComplete()
        } else {

            binding.eddLayout.visibility = View.GONE
            binding.etaDescriptionTextView.visibility = View.GONE
            binding.etaDescriptionLayout.visibility = View.GONE
        }
        // Runs on both branches, so the lateness state is always refreshed.
        latenessAnalyticsRes = eddHelper.getLatenessState().analyticsRes
    }

    fun updateTimeWindow(consignment: Consignment) {
        val context = context ?: return
        val timeWindowString = ConsignmentListItemViewHelper.getTimeWindowString(
            consignment,
            context
        )
        // Without a time window string, no view changes.
        if (timeWindowString == null) {
            return
        }
        val timeWindow = consignment.timeWindow
        // A timeWindow object also shows the description, a learn-more link and the window
        // content.
        if (timeWindow != null) {
            binding.eddLayout.visibility = View.VISIBLE
            binding.etaDescriptionTextView.visibility = View.VISIBLE
            binding.timeWindowQuestionLink.visibility = View.VISIBLE
            binding.timeWindowQuestionLink.setOnClickListener(
                LearnMoreClickListener(
                    this,
                    1
                )
            )
            ConsignmentTimeWindowHelper.showTimeWindowContent(
                resources,
                binding,
                dateUtil,
                timeWindow
            )
        }
        // Runs whether or not timeWindow is set, and overwrites any EDD date text that
        // updateEddViews wrote.
        binding.eddFlightsStatusView.visibility = View.VISIBLE
        binding.eddDateTextView.text = timeWindowString
    }

    fun setNicknameText(nickname: String?) {
        // The title is looked up in the parent view, and nothing happens while consignment is
        // null.
        val titleView = parentView?.findViewById<BigHeadContainer>(R.id.bigHeadContainer)?.titleView
        if (consignment == null) return


        // For the same nickname, only the title is refreshed. For example, "Gift" while the stored
        // nickname is "Gift" leaves the edit text untouched.
        if (nickname != null && nickname == consignment?.nickname) {
            titleView?.text = consignment?.nicknameOrTrackingId
            return
        }
        // A null nickname keeps the stored one but still resets the edit text.
        if (nickname != null) {
            consignment?.nickname = nickname
        }

        binding.nicknameEditText.setText(nickname)

        // nicknameOrTrackingId drives the title, so it follows the nickname just stored.
        titleView?.text = consignment?.nicknameOrTrackingId

        updateNicknameViews(consignment)
    }

}
