/*
 * Shows the delivery options for one consignment. bindConsignment first hides every panel and
 * button through resetUI, then reveals one of them. The choice depends on milestone status,
 * ownership or login state, the ATL status and the ineligibility code. onViewCreated wires each
 * button to analytics and then to the ATL flow, an ineligibility dialog, the redirect screen or a
 * login prompt. Icons are mutated copies of layer drawables, tinted with milestoneColour, so
 * bindConsignment must set that colour before it builds any drawable. A long-press test mode on
 * the postie image cycles which picture its level list shows.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.atl.model.AtlStatusHelper
import au.com.zenroto.android.feature.base.activity.bindingLifecycle
import au.com.zenroto.android.feature.base.activity.feedback.AppReviewManager.AppReviewEvent
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData
import au.com.zenroto.android.feature.base.view.LeprechaunView.AlertType
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.base.view.getPostieChildCount
import au.com.zenroto.android.feature.base.view.setResTextWithBold
import au.com.zenroto.android.feature.base.view.setTextWithBold
import au.com.zenroto.android.feature.redirect.RedirectActivity
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.databinding.ViewDeliveryOptionsBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

internal class DeliveryOptionsFragment : BaseTrackFragment() {

    /**
     * Assigned only in bindConsignment, but the click handlers and canShowEnableAtlOption read it,
     * so a click before the first bind throws because the property is lateinit.
     */
    private lateinit var consignment: Consignment
    /**
     * Tint for the listed layers of every icon built by createLayerDrawable and
     * createPostieDrawable.
     */
    private var milestoneColour = 0
    private val alertLiveData = EventLiveData<Pair<AlertType, String>>()
    private val appReviewLiveData = EventLiveData<Pair<AppReviewEvent, Long>>()
    /**
     * Test mode state: 0 is off, 1 steps one image per tap, 2 auto-cycles; long presses advance it
     * modulo 3.
     */
    private var testModeCounter: Int = 0
    private var postieDrawable: LayerDrawable? = null
    /**
     * Defaults to 1 so that nextInt and the modulo in advancePostieLevel have a positive bound
     * before any postie drawable has been counted.
     */
    private var postieLevelCount = 1
    private var testModeDisposable: Disposable? = null
    private var postieImage: ImageView? = null
    /**
     * Evaluated once, on first access inside createPostieDrawable after postieDrawable is set, so
     * the child count comes from a real drawable; e.g. with 4 children the level is fixed at one
     * of 0..3 for the fragment's lifetime.
     */
    private val postieImageIndex by lazy {
        postieDrawable?.let { postieLevelCount = it.getPostieChildCount() }
        Random().nextInt(postieLevelCount)
    }

    override val analyticsTrackRes = R.string.analytics_track_details

    override fun showAlert(type: AlertType, message: String) {
        alertLiveData.value = Pair(type, message)
    }

    override fun requestAppReview(type: AppReviewEvent, delay: Long) {
        appReviewLiveData.value = Pair(type, delay)
    }

    override fun trackState() {
    }

    /**
     * Without an ATL status, the enable option needs atlEligible to be exactly true and no
     * ineligibility code; once a status exists, AtlStatusHelper alone decides.
     */
    private val canShowEnableAtlOption: Boolean
        get() = if (consignment.atlStatus == null) {
            consignment.atlEligible == true && consignment.velveRixIneligibility?.code == null
        } else {
            AtlStatusHelper.canShowEnableAtl(consignment.atlStatus)
        }

    private fun showIneligibilityState() {
        // Lowercased so codes such as "X" and "x" take the same branch; a null code falls to the
        // else branch.
        val errorCode = consignment.velveRixIneligibility?.code?.lowercase()
        when (errorCode) {
            "x", "y", "2", "5", "6", "7" -> {
                // These codes show the postie picture with test mode, plus the title and the
                // button that opens the ineligibility dialog; the numbered branches below show a
                // tinted icon and bolded text instead.
                enablePostieImageTestMode(binding.imageIneligible)
                binding.imageIneligible.setImageDrawable(createPostieDrawable())
                binding.textIneligibleTitle.visibility = View.VISIBLE
                binding.velveRixUnavailableBtn.visibility = View.VISIBLE
            }
            "1" -> {
                binding.imageIneligible.setImageDrawable(
                    createLayerDrawable(
                        drawableRes = R.drawable.ic_safe_place,
                        R.id.ic_background,
                        R.id.ic_arrow
                    )
                )
                binding.textIneligible.setResTextWithBold(
                    R.string.velverix_unavailable_code1,
                    R.string.velverix_unavailable_code1_highlight
                )
            }
            "8" -> {
                binding.imageIneligible.setImageDrawable(
                    createLayerDrawable(
                        drawableRes = R.drawable.ic_ineligible_parcel_locker_round,
                        R.id.ic_background
                    )
                )
                binding.textIneligible.setResTextWithBold(
                    R.string.velverix_unavailable_code8,
                    R.string.velverix_unavailable_code8_highlight
                )
            }
            "9" -> {
                binding.imageIneligible.setImageDrawable(
                    createLayerDrawable(
                        drawableRes = R.drawable.ic_ineligible_post_office_round,
                        R.id.ic_background
                    )
                )
                binding.textIneligible.setResTextWithBold(
                    R.string.velverix_unavailable_code9,
                    R.string.velverix_unavailable_code9_highlight
                )
            }
            "10" -> {
                binding.imageIneligible.setImageDrawable(
                    createLayerDrawable(
                        drawableRes = R.drawable.ic_ineligible_po_box_round,
                        R.id.ic_background
                    )
                )
                binding.textIneligible.setResTextWithBold(
                    R.string.velverix_unavailable_code10,
                    R.string.velverix_unavailable_code10_highlight
                )
            }
            else -> {
                // An unrecognised code hides the whole fragment root, although the panel below is
                // still marked visible inside it.
                view?.visibility = View.GONE
            }
        }
        // Runs after every branch, including the hidden one.
        binding.velveRixIneligibility.visibility = View.VISIBLE
    }

    private var binding: ViewDeliveryOptionsBinding by bindingLifecycle()

    /**
     * Copies the resource through constantState.newDrawable().mutate() so tinting does not alter
     * the shared drawable state; returns null when the fragment has no context, and layer ids not
     * found are skipped.
     */
    private fun createLayerDrawable(drawableRes: Int, vararg layerIds: Int): LayerDrawable? {
        val context = getContext() ?: return null
        val drawable =
            ContextCompat.getDrawable(context, drawableRes)?.constantState?.newDrawable()?.mutate() as LayerDrawable?
        layerIds.forEach {
            val layerDrawable = drawable?.findDrawableByLayerId(it)
            layerDrawable?.setTint(milestoneColour)
        }
        return drawable
    }

    /**
     * Same copy-and-tint as createLayerDrawable, but the copy is stored in postieDrawable first so
     * postieImageIndex can count its children; setting the level on the list layer then selects
     * one picture.
     */
    private fun createPostieDrawable(): LayerDrawable? {
        val context = getContext() ?: return null
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_postie)?.constantState?.newDrawable()?.mutate() as LayerDrawable?
        postieDrawable = drawable
        val layerDrawable = drawable?.findDrawableByLayerId(R.id.ic_background)
        layerDrawable?.setTint(milestoneColour)
        val postieLayerDrawable = postieDrawable?.findDrawableByLayerId(R.id.ic_postie_drawable_list)
        postieLayerDrawable?.level = postieImageIndex
        return postieDrawable
    }

    @SuppressLint("AutoDispose")
    private fun resetUI() {
        // Does nothing before the view exists; otherwise Observable.just emits synchronously,
        // hiding the root and every option view so each bind starts from a blank state.
        val v = view ?: return
        Observable.just(
            v,
            binding.availableToRequest,
            binding.velveRixApplied,
            binding.velveRixPending,
            binding.velveRixBtn,
            binding.velveRixUnavailableBtn,
            binding.manageVelveRixBtn,
            binding.redirectBtn,
            binding.velveRixIneligibility
        )
            .subscribe { it.visibility = View.GONE }
    }

    // Long presses cycle the test mode: off, step one image per tap, auto-cycle images.
    private fun enablePostieImageTestMode(imageView: ImageView?) {
        // Remembered so the click subscription below is attached to the same image as the
        // long-click one.
        postieImage = imageView
        imageView?.let {
            it.longClicks().subscribe {
                testModeCounter = testModeCounter.inc()
                // Example: from mode 2 a long press gives 3 % 3 = 0, so the else branch disposes
                // the timer and test mode is off.
                testModeCounter %= 3
                if (testModeCounter == 2) {
                    // In mode 2 the level advances every 250 ms on the main thread until disposed
                    // or auto-disposed.
                    testModeDisposable = Observable.interval(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .autoDisposable()
                        .subscribe(
                            { advancePostieLevel(imageView) },
                            { it.printStackTrace() }
                        )
                } else {
                    // Entering mode 0 or 1 stops any auto-cycle that is running.
                    testModeDisposable?.dispose()
                }
            }
        }
        postieImage?.let {
            it.clicks().subscribe {
                // Mode 1 taps step one image; a mode 2 tap stops auto-cycling and drops to mode 1
                // without another long press; mode 0 taps are ignored.
                when (testModeCounter) {
                    1 -> advancePostieLevel(imageView)
                    2 -> {
                        testModeDisposable?.dispose()
                        testModeCounter = 1
                    }
                }
            }
        }
    }

    /**
     * Works on whatever drawable the image view currently holds, so it follows the drawable set by
     * createPostieDrawable.
     */
    private fun advancePostieLevel(imageView: ImageView?) {
        val postieLayerDrawable =
            (imageView?.drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.ic_postie_drawable_list)
        // Wraps modulo postieLevelCount: with 4 levels, level 3 becomes 0.
        postieLayerDrawable?.let { layerDrawable ->
            layerDrawable.level =
                layerDrawable.level.plus(1) % postieLevelCount
        }
    }

    internal fun bindConsignment(consignment: Consignment) {
        this.consignment = consignment
        // Set before resetUI and before any drawable is built so every tint uses this
        // consignment's colour.
        milestoneColour = consignment.milestoneColour
        resetUI()
        val rootView = view
        // The root stays hidden from resetUI unless the view exists, the redirect has not failed,
        // delivery was not attempted, and the status, compared case-insensitively, is not one of
        // the listed states; e.g. "Delivered" keeps it hidden.
        if (rootView != null && !consignment.isRedirectFailed && !consignment.isAttemptedDelivery) {
            if (!(
                "AWAITING COLLECTION".equals(consignment.milestoneStatus, true) ||
                "DELIVERED".equals(consignment.milestoneStatus, true) ||
                "CONTACT SENDER".equals(consignment.milestoneStatus, true) ||
                "PENDING".equals(consignment.milestoneStatus, true) ||
                "RETURNING TO SENDER".equals(consignment.milestoneStatus, true) ||
                "RETURN TO SENDER".equals(consignment.milestoneStatus, true) ||
                "UNDELIVERABLE".equals(consignment.milestoneStatus, true)
            )) {
                rootView.visibility = View.VISIBLE
            }
        }
        // Option panels are offered to the owner or to a signed-out user; a signed-in non-owner
        // goes straight to the ineligibility state.
        if (consignment.userOwnership == true || !credentialStore.isLoggedIn()) {
            // Checked in order enable, undo, pending and then ineligible, so only the first
            // matching panel is shown.
            if (canShowEnableAtlOption) {
                binding.velveRixBtn.visibility = View.VISIBLE
                binding.availableToRequest.visibility = View.VISIBLE
                enablePostieImageTestMode(binding.imagePostie)
                binding.imagePostie.setImageDrawable(createPostieDrawable())
            } else if (AtlStatusHelper.canShowUndoAtl(consignment.atlStatus)) {
                // Skipped entirely when the fragment is detached, leaving the applied panel
                // hidden.
                context?.apply {
                    binding.manageVelveRixBtn.visibility = View.VISIBLE
                    binding.velveRixApplied.visibility = View.VISIBLE
                    binding.imageViewVelveRix.setImageDrawable(
                        createLayerDrawable(
                            drawableRes = R.drawable.ic_safe_place,
                            R.id.ic_background,
                            R.id.ic_arrow
                        )
                    )
                    // An empty or null location gives the generic text; otherwise the lowercased
                    // location is inserted and shown bold.
                    if (TextUtils.isEmpty(consignment.atlLocation)) {
                        binding.velveRixAppliedDetail.setText(R.string.velverix_applied)
                    } else {
                        val caps = consignment.atlLocation?.lowercase(Locale.ENGLISH)
                        val detail =
                            getString(R.string.velverix_applied_with_location, caps)
                        binding.velveRixAppliedDetail.setTextWithBold(
                            detail,
                            caps
                        )
                    }
                }
            } else if (AtlStatusHelper.canShowPendingAtl(consignment.atlStatus)) {
                binding.manageVelveRixBtn.visibility = View.VISIBLE
                binding.velveRixPending.visibility = View.VISIBLE
                binding.imageViewClock.setImageDrawable(
                    createLayerDrawable(
                        drawableRes = R.drawable.ic_clock_round,
                        R.id.ic_background
                    )
                )
            } else {
                showIneligibilityState()
            }
        } else {
            showIneligibilityState()
        }
        // Independent of the panel chosen above, but uses the same owner-or-signed-out rule.
        if (consignment.articleRedirect == true && (consignment.userOwnership == true || !credentialStore.isLoggedIn())) {
            binding.redirectBtn.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored in the bindingLifecycle delegate, which every later binding access reads.
        binding = ViewDeliveryOptionsBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null consignment id ignores the click; false starts a new ATL request, while the
        // manage button passes true.
        binding.velveRixBtn.clicks().subscribe {
            consignment.id?.run {
                trackAction(R.string.analytics_button, R.string.analytics_track_request_safe_drop)
                startAuthorityToLeave(this, false)
            }
        }
        binding.manageVelveRixBtn.clicks().subscribe {
            consignment.id?.run {
                trackAction(R.string.analytics_button, R.string.analytics_track_manage_safe_drop)
                startAuthorityToLeave(this, true)
            }
        }
        binding.velveRixUnavailableBtn.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_track_details_safe_drop_unavailable)
            // Read at click time, so the dialog reflects the consignment most recently bound.
            val errorCode = consignment.velveRixIneligibility?.code
            val sourceTrack = AnalyticsUtil.buildTrackString(context, *integratedTrackRes)
            IneligibilityDialogFragment().apply {
                // Codes "x" and "y" get the not-matched title; every other code, including null,
                // gets the generic one.
                val dialogTitleRes =
                    if (errorCode?.lowercase() == "x" || errorCode?.lowercase() == "y")
                        R.string.velverix_not_matched
                    else
                        R.string.velverix_cannt
                // A null code becomes an empty string, which takes every else branch below.
                val code = errorCode?.lowercase() ?: ""

                // E.g. code "6" gives the prefix plus "6.json", while "5" has no file of its own
                // and gets "other.json".
                val lottieFile = when (code) {
                    "x", "y" -> IneligibilityDialogFragment.LOTTIE_UNAVAILABLE_CODE_PREFIX + "article_not_matched.json"
                    "2", "6", "7" -> "${IneligibilityDialogFragment.LOTTIE_UNAVAILABLE_CODE_PREFIX}${code}.json"
                    else -> IneligibilityDialogFragment.LOTTIE_UNAVAILABLE_CODE_PREFIX + "other.json"
                }

                val descriptionRes = when (code) {
                    "2" -> R.string.velverix_unavailable_modal_code2
                    "5" -> R.string.velverix_unavailable_modal_code5
                    "6" -> R.string.velverix_unavailable_modal_code6
                    "7" -> R.string.velverix_unavailable_modal_code7
                    "x" -> R.string.velverix_unavailable_modal_codex
                    "y" -> R.string.velverix_unavailable_modal_codey
                    else -> R.string.velverix_unavailable_modal_code_default
                }

                // The learn-more pair is only set for codes "x" and "y", and the dialog receives
                // null otherwise.
                arguments = bundleOf(
                    IneligibilityDialogFragment.ARG_LOTTIE_SOURCE to lottieFile,
                    IneligibilityDialogFragment.ARG_DESCRIPTION_RES to descriptionRes,
                    IneligibilityDialogFragment.ARG_TITLE_RES to dialogTitleRes,
                    IneligibilityDialogFragment.ARG_LEARN_MORE_LINK to
                        if (code == "x" || code == "y") Pair(
                            "Article unmatched learn more",
                            R.string.analytics_safe_drop_unavailable_learn_more
                        )
                        else null,
                    "trackRes" to
                        when (code) {
                            "2" -> R.string.analytics_safe_drop_unavailable_code2
                            "5" -> R.string.analytics_safe_drop_unavailable_code5
                            "6" -> R.string.analytics_safe_drop_unavailable_code6
                            "7" -> R.string.analytics_safe_drop_unavailable_code7
                            "x" -> R.string.analytics_safe_drop_unavailable_codex
                            "y" -> R.string.analytics_safe_drop_unavailable_codey
                            else -> R.string.analytics_safe_drop_unavailable
                        },
                    "sourceTrack" to sourceTrack
                )
            }.show(childFragmentManager, "ineligibilityDialogForVelveRix")
        }
        // A null consignment id ignores the click, as with the ATL buttons.
        binding.redirectBtn.clicks().subscribe {
            consignment.id?.run {
                trackAction(R.string.analytics_button, R.string.analytics_track_request_redirect)
                // Signed-out users get the login or sign-up proposition dialog with request code
                // 1007 and the consignment id; signed-in users go straight to the redirect screen.
                if (!credentialStore.isLoggedIn()) {
                    propositionView?.showDialog(
                        1007,
                        R.string.value_prop_redirect_title, R.string.value_prop_redirect_content,
                        PropositionView.ButtonRes.LOG_IN_SIGN_UP,
                        R.string.analytics_track_value_prop_redirect, this
                    )
                } else {
                    RedirectActivity.openRedirect(
                        this@DeliveryOptionsFragment, this,
                        AnalyticsUtil.buildTrackString(context, *integratedTrackRes)
                    )
                }
            }
        }
        // Hides everything after the buttons are wired, until bindConsignment reveals a panel.
        resetUI()
    }
}
