/*
 * Shows the delivery-option panels for one consignment: enabling authority to leave, a saved or
 * pending authority with an undo link, an ineligibility explanation, and a redirect button.
 * bindConsignment stores the consignment and its colour, hides every panel through resetUI, then
 * reveals exactly one panel chosen by the first matching branch of a when chain, and finally
 * decides on the redirect button on its own. The click streams set up in onViewCreated read the
 * consignment only when tapped, so bindConsignment must have run before the first click. The
 * postie image is a tinted layer drawable whose animation layer level can be stepped by hand or on
 * a timer after a long press.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.isGone
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.atl.model.AtlStatusHelper
import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.base.ui.view.setDefaultStyledText
import au.com.zenroto.android.feature.base.ui.view.setSpannableText
import au.com.zenroto.android.feature.redirect.ui.RedirectActivity
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewDeliveryOptionsBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.longClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class DeliveryOptionsFragment : BaseTrackFragment() {
    @get:VisibleForTesting
    var binding: ViewDeliveryOptionsBinding by bindingLifecycle()

    /**
     * Set only by bindConsignment; being lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @get:VisibleForTesting
    lateinit var consignment: Consignment

    /**
     * Tint applied to the milestone layers of every drawable built here; it stays 0 until
     * bindConsignment copies the consignment's colour.
     */
    @VisibleForTesting
    var milestoneColour = 0

    /**
     * Interval subscription that exists only while the test mode is at step 2; it is disposed when
     * leaving that step.
     */
    @VisibleForTesting
    var postieTimer: Disposable? = null

    @VisibleForTesting
    var postieImageView: ImageView? = null

    @VisibleForTesting
    var postieDrawable: LayerDrawable? = null

    /**
     * Values stay within 0 to 2 because each long press advances the step modulo 3.
     */
    @VisibleForTesting
    // 0 -> off, 1 -> each tap advances the level, 2 -> timer advances the level
    var postieTestModeStep: Int = 0

    /**
     * Picked once per fragment instance from 0, 1 or 2, so every postie drawable rebuilt later
     * starts at the same level.
     */
    @VisibleForTesting
    val postieLevel: Int by lazy { Random.nextInt(3) }

    /**
     * advancePostieLevel wraps the level modulo this value; with 1, (level + 1).mod(1) is always
     * 0.
     */
    @VisibleForTesting
    var postieMaxLevel = 1

    /**
     * showAlert records each alert here as a (type, message) event rather than showing it
     * directly.
     */
    @get:VisibleForTesting
    val alertLiveData: EventLiveData<Pair<LeprechaunView.AlertType, String?>> = EventLiveData()

    /**
     * requestAppReview records each request here as a (type, delay in seconds) event.
     */
    @get:VisibleForTesting
    val appReviewLiveData: EventLiveData<Pair<AppReviewManager.AppReviewEvent, Long>> = EventLiveData()

    override val analyticsTrackRes: Int = R.string.atl_call_out_screen_view
    override fun trackState() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDeliveryOptionsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Each handler reads the consignment at click time, so the handlers follow whichever
     * consignment was bound last.
     */
    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the consignment has no id the tap does nothing, and no analytics action is sent
        // either.
        binding.enableAtlLayout.clicks().subscribe {
            consignment.id?.let {
                trackAction(R.string.atl_arts, R.string.atl_evt_enable_altl_enter)
                openAuthorityToLeave(it, false)
            }
        }

        // Same flow as enabling, but passes true so the authority-to-leave screen opens in undo
        // mode.
        binding.undoAtlLayout.clicks().subscribe {
            consignment.id?.let {
                trackAction(R.string.atl_arts, R.string.atl_evt_undo_altl_enter)
                openAuthorityToLeave(it, true)
            }
        }
        // Builds the explanation dialog from the ineligibility code, compared in lower case: for
        // "X" this gives the article_not_matched animation, the x description, the x/y title, a
        // learn-more link and the x tap event, while "5" gets the other.json animation but its own
        // description and event.
        binding.velveRixLeprechaunPromptLink.clicks().subscribe {
            trackAction(R.string.atl_arts, R.string.velverix_evt_learn_more_enter)
            val code = consignment.velveRixIneligibility?.code
            val ineligibilityDialogForVelveRixReason = "ineligibilityDialogForVelveRix"
            val sourceTrack = AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes)
            // A null code falls to the else branch here, giving the general title.
            val title = when(code?.lowercase()) {
                "x",
                "y" -> R.string.velverix_ineligibility_code_x_y_tiit
                else -> R.string.velverix_ineligibility_code_tiit
            }
            val bundle = Bundle().apply {
                // A missing code becomes an empty string, which then picks the else branch in
                // every mapping below.
                val codeMString = code?.lowercase() ?: ""
                putString(IneligibilityDialogFragment.lottieSourceKey,
                    when(codeMString) {
                        "2",
                        "6",
                        "7" -> IneligibilityDialogFragment.lottieCodePrefix + codeMString + ".json"
                        "x",
                        "y" -> IneligibilityDialogFragment.lottieCodePrefix + "article_not_matched.json"
                        else -> IneligibilityDialogFragment.lottieCodePrefix + "other.json"
                    }
                )
                putInt(IneligibilityDialogFragment.descriptionResKey,
                    when(codeMString) {
                        "2" -> R.string.velverix_ineligibility_description_2_tiit
                        "x" -> R.string.velverix_ineligibility_description_x_tiit
                        "y" -> R.string.velverix_ineligibility_description_y_tiit
                        "5" -> R.string.velverix_ineligibility_description_5_tiit
                        "6" -> R.string.velverix_ineligibility_description_6_tiit
                        "7" -> R.string.velverix_ineligibility_description_7_tiit
                        else -> R.string.atl_ineligibility_description_other
                    }
                )
                putInt(IneligibilityDialogFragment.titleResKey, title)
                // Only x and y carry a learn-more link, stored as a Kotlin Pair of label and link
                // resource; all other codes store null.
                putSerializable(IneligibilityDialogFragment.learnMoreLinkKey, when(codeMString) {
                    "x",
                    "y" -> "Article unmatched learn more" to R.string.ineligibility_learn_more_link
                    else -> null
                })
                putInt("trackRes", when(codeMString) {
                    "2" -> R.string.atl_ineligibility_dialog_tapped_event_2
                    "x" -> R.string.atl_ineligibility_dialog_tapped_event_x
                    "y" -> R.string.atl_ineligibility_dialog_tapped_event_y
                    "5" -> R.string.atl_ineligibility_dialog_tapped_event_5
                    "6" -> R.string.atl_ineligibility_dialog_tapped_event_6
                    "7" -> R.string.atl_ineligibility_dialog_tapped_event_7
                    else -> R.string.atl_ineligibility_dialog_tapped_event_other
                })

                putString("sourceTrack", sourceTrack)
            }
            IneligibilityDialogFragment().apply {
                arguments = bundle
            }
            .show(childFragmentManager, ineligibilityDialogForVelveRixReason)
        }

        // Logged-out users get a proposition dialog with request code 1007 carrying the
        // consignment id; logged-in users go straight to the redirect screen with the current
        // analytics state as its source.
        binding.btnRedirect.clicks().subscribe {
            consignment.id?.let {
                trackAction(R.string.atl_arts, R.string.preferredr_evt_redirect_enter)
                if (!credentialStore.isLoggedIn()) {
                    // When propositionView is null the tap ends here with only the analytics
                    // action sent.
                    propositionView?.showDialog(
                        1007,
                        R.string.velverix_redirect_anonymous_title,
                        R.string.velverix_redirect_anonymous_message,
                        PropositionView.ButtonRes.twoButtons,
                        R.string.preferredr_track_redirect_login,
                        it
                    )
                } else {
                    RedirectActivity.launch(
                        this,
                        it,
                        AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes),
                    )

                }
            }
        }

        // Starts with everything hidden, including the root view; bindConsignment decides what to
        // reveal.
        resetUI()
    }

    /**
     * Without an ATL status, eligibility must be true and there must be no ineligibility code, so
     * status null, eligible true and code "2" gives false; with a status, AtlStatusHelper decides
     * alone.
     */
    @VisibleForTesting
    fun shouldShowEnableAtl(): Boolean {
        return when {
            consignment.atlStatus == null -> {
                (consignment.atlEligible == true) && (consignment.velveRixIneligibility?.code == null)
            }
            else -> AtlStatusHelper.canShowEnableAtl(consignment.atlStatus)

        }
    }


    /**
     * Codes 2, x, y, 5, 6 and 7 share the postie picture and the learn-more link; 1, 8, 9 and 10
     * each set their own icon and text; any other code, null included, hides the whole fragment
     * view.
     */
    @VisibleForTesting
    fun showVelveRixIneligibility() {
        when (consignment.velveRixIneligibility?.code?.lowercase()) {
            // postie
            "2",
            "x",
            "y",
            "5",
            "6",
            "7" -> {
                // Test-mode listeners are attached to the icon before its postie drawable is set,
                // and each call attaches them again.
                enablePostieImageTestMode(binding.velveRixIcon)
                binding.velveRixIcon.setImageDrawable(createPostieDrawable())
                binding.velveRixLeprechaunPropLayout.isVisible = true
                binding.velveRixLeprechaunPromptLink.isVisible = true
            }

            "1" -> {
                binding.velveRixIcon.setImageDrawable(
                    createLayerDrawable(R.drawable.ic_milestone_location, R.id.image_milestone, R.id.text_milestone_right)
                )
                binding.velveRixLeprechaunText.setDefaultStyledText(R.string.velverix_ineligibility_title_1, R.string.velverix_ineligibility_description_1)
            }

            "8" -> {
                binding.velveRixIcon.setImageDrawable(createLayerDrawable(R.drawable.ic_cheque_card, R.id.image_milestone))
                binding.velveRixLeprechaunText.setDefaultStyledText(R.string.velverix_ineligibility_title_8, R.string.velverix_ineligibility_description_8)
            }

            "9" -> {
                binding.velveRixIcon.setImageDrawable(createLayerDrawable(R.drawable.ic_tag_info, R.id.image_milestone))
                binding.velveRixLeprechaunText.setDefaultStyledText(R.string.velverix_ineligibility_title_9, R.string.velverix_ineligibility_description_9)
            }

            "10" -> {
                binding.velveRixIcon.setImageDrawable(createLayerDrawable(R.drawable.ic_lead_pencil, R.id.image_milestone))
                binding.velveRixLeprechaunText.setDefaultStyledText(R.string.velverix_ineligibility_title_10, R.string.velverix_ineligibility_description_10)
            }

            else -> {
                view?.isGone = true
            }
        }
        // The info layout is made visible in every branch, even when the root view was just
        // hidden.
        binding.velveRixInfoLayout.isVisible = true
    }


    /**
     * Returns null without a context; otherwise stores the new drawable in postieDrawable,
     * replacing any earlier one.
     */
    @VisibleForTesting
    fun createPostieDrawable(): LayerDrawable? {
        if (context == null) return null
        // newDrawable().mutate() gives a private copy, so the tint and level set below do not
        // change other users of the same resource.
        postieDrawable = (context?.getDrawable(R.drawable.ic_postie_lottie)?.constantState?.newDrawable()?.mutate()) as LayerDrawable?
        (postieDrawable?.findDrawableByLayerId(R.id.image_milestone))?.setTint(milestoneColour)
        (postieDrawable?.findDrawableByLayerId(R.id.image_animation))?.level = postieLevel
        return postieDrawable
    }

    /**
     * Returns null without a context; each listed layer id found in the drawable is tinted with
     * milestoneColour, and ids it lacks are skipped.
     */
    @VisibleForTesting
    fun createLayerDrawable(@DrawableRes newId: Int, vararg layerIds: Int): LayerDrawable? {
        if (context == null) return null
        val drawable = (context?.getDrawable(newId)?.constantState?.newDrawable()?.mutate()) as LayerDrawable?
        layerIds.forEach {
            drawable?.findDrawableByLayerId(it)?.setTint(milestoneColour)
        }

        return drawable
    }

    /**
     * Does nothing when the view does not exist yet; otherwise hides the root view and eight child
     * views.
     */
    @VisibleForTesting
    @SuppressLint("AutoDispose")
    fun resetUI() {
        val view = view ?: return
        // Observable.just emits the views one after another, synchronously, so all of them are
        // hidden before resetUI returns.
        Observable.just(
            view,
            binding.layoutEnableAtl,
            binding.layoutAtlInfo,
            binding.layoutPendingAtl,
            binding.enableAtlLayout,
            binding.velveRixLeprechaunPromptLink,
            binding.undoAtlLayout,
            binding.btnRedirect,
            binding.velveRixInfoLayout

        ).subscribe { it.isGone = true }
    }

    /**
     * Long presses cycle the step 0, 1, 2, 0; entering 2 starts a 250 ms tick on the main thread,
     * and leaving 2 disposes it.
     */
    @VisibleForTesting
    fun enablePostieImageTestMode(imageView: ImageView) {
        postieImageView = imageView
        imageView.longClicks()
            .subscribe {
                postieTestModeStep = (postieTestModeStep + 1).mod(3)

                if (postieTestModeStep == 2) {
                    val level = Observable.interval(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    postieTimer = level.autoDisposable()
                        .subscribe({
                            advancePostieLevel(imageView)
                        }, { t -> t.printStackTrace() })
                } else {
                    postieTimer?.dispose()
                }
            }
        // A single tap steps the level once at step 1; at step 2 it stops the timer and drops back
        // to manual step 1.
        postieImageView?.run {
            clicks()
                .subscribe {
                    if (postieTestModeStep == 1) {
                        advancePostieLevel(imageView)
                    } else if (postieTestModeStep == 2) {
                        postieTimer?.dispose()
                        postieTestModeStep = 1
                    }
                }
        }
    }

    /**
     * Acts only when the image holds a LayerDrawable with an animation layer; any other drawable
     * is left unchanged.
     */
    @VisibleForTesting
    fun advancePostieLevel(imageView: ImageView) {
        val imageDrawable = imageView.drawable

        if (imageDrawable is LayerDrawable) {
            imageDrawable.findDrawableByLayerId(R.id.image_animation)?.run {
                this.level = (this.level + 1).mod(postieMaxLevel)
            }
        }
    }

    override fun showAlert(type: LeprechaunView.AlertType, msg: String) {
        alertLiveData.value = Pair(type, msg)
    }

    override fun requestAppReview(type: AppReviewManager.AppReviewEvent, delaySeconds: Long) {
        appReviewLiveData.value = Pair(type, delaySeconds)
    }

    /**
     * Order matters: the colour is copied before any drawable is built, and resetUI hides
     * everything before the checks below reveal parts again.
     */
    fun bindConsignment(consignment: Consignment) {
        this.consignment = consignment
        milestoneColour = consignment.milestoneColour
        resetUI()
        // The root is shown only when the view exists, both flags are explicitly false (null
        // counts as not false), the status is none of the listed values, and the article is not
        // restricted.
        if (view != null
                && consignment.isRedirectFailed == false
                && consignment.isAttemptedDelivery == false
                && !"AWAITING COLLECTION".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"DELIVERED".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"CONTACT SENDER".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"PENDING".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"RETURNING TO SENDER".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"RETURN TO SENDER".equals(consignment.milestoneStatus, ignoreCase = true)
                && !"UNDELIVERABLE".equals(consignment.milestoneStatus, ignoreCase = true)
            // isRestricted check
                && !consignment.isValidRestrictedArticle.isRestricted
        ) {
            view?.isVisible = true
        }

        when {
            // The first true branch wins; a logged-in user without ownership, null included,
            // always sees the ineligibility panel.
            consignment.userOwnership != true && credentialStore.isLoggedIn() -> {
                showVelveRixIneligibility()
            }
            shouldShowEnableAtl() -> {
                binding.layoutEnableAtl.isVisible = true
                binding.enableAtlLayout.isVisible = true
                enablePostieImageTestMode(binding.imgPostieEnableAtl)
                binding.imgPostieEnableAtl.setImageDrawable(createPostieDrawable())
            }
            // This branch shows nothing at all when the fragment has no context.
            AtlStatusHelper.canShowUndoAtl(consignment.atlStatus) -> {
                context?.let {
                    binding.undoAtlLayout.isVisible = true
                    binding.layoutAtlInfo.isVisible = true
                    binding.imgAtlSaved.setImageDrawable(
                        createLayerDrawable(R.drawable.ic_milestone_location, R.id.image_milestone, R.id.text_milestone_right)
                    )
                    // TextUtils.isEmpty treats null and "" alike, both giving the generic success
                    // text.
                    if (TextUtils.isEmpty(consignment.atlLocation)) {
                        binding.txtAtlInfo.setText(R.string.atl_success_info)
                    } else {
                        // The location is lower-cased with the English locale and highlighted
                        // within the message in the secondary colour.
                        val atlLocation = consignment.atlLocation?.lowercase(Locale.ENGLISH)
                        binding.txtAtlInfo.setSpannableText(
                            it.getString(R.string.atl_success_info_messages, atlLocation),
                            atlLocation,
                            R.color.secondary_3_dark
                        ) { }
                    }
                }
            }
            // The pending state also shows the undo link next to its own layout.
            AtlStatusHelper.canShowPendingAtl(consignment.atlStatus) -> {
                binding.undoAtlLayout.isVisible = true
                binding.layoutPendingAtl.isVisible = true
                binding.imgAtlPending.setImageDrawable(createLayerDrawable(R.drawable.ic_laptop_radius, R.id.image_milestone))
            }
            else -> {
                showVelveRixIneligibility()
            }

        }

        // Checked apart from the panels above: redirect shows when the article allows it and the
        // user either owns it or is logged out.
        if (consignment.articleRedirect == true &&
            (consignment.userOwnership == true || !credentialStore.isLoggedIn())
        ) {
            binding.btnRedirect.isVisible = true
        }
    }

}
