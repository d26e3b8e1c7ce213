/*
 * An abstract base for tracking screens that turns locker, collection and proposition-dialog
 * actions into activity launches, each tagged with an analytics source from getIntegratedTrackRes.
 * It also sends activity results for sign-in, locker PIN, authority-to-leave and redirect to
 * follow-up screens or app review prompts. The logged-in banner flag is read from the arguments in
 * onCreate and used up once in onStart. Alerts wait 500 ms and then show in whatever
 * LeprechaunView a subclass supplies. propositionView is built in onAttach, so the sign-in prompt
 * works only once the fragment is attached.
 */
package au.com.zenroto.android.feature.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Pair
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity
import au.com.zenroto.android.feature.atl.model.VelveRixResultUiModel
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.activity.navigation.Navigatable
import au.com.zenroto.android.feature.base.activity.navigation.ParcelableString
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.view.LeprechaunView
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.locations.service.LocationSearchManager
import au.com.zenroto.android.feature.redirect.RedirectActivity
import au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragmentHost
import au.com.zenroto.android.feature.track.helper.ConsignmentTracker
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.TrackManager
import au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Subclasses can override getLeprechaunView to give alerts a place to appear and isAddArticleHost
 * to choose whether bottom navigation shows.
 */
abstract class BaseTrackFragment : KBaseFragment(), PropositionView.OnUserActionListener,
    ActionableTrackItemListener {

    /**
     * The request codes differ from one another so that onActivityResult can tell which launched
     * screen is returning.
     */
    companion object {
        internal const val REQUEST_CODE_SIGN_IN_TO_ATL = 1006
        internal const val REQUEST_CODE_SIGN_IN = 1007
        internal const val REQUEST_CODE_PIN = 1009
        internal const val REQUEST_CODE_ATL = 2000
        internal const val REQUEST_REDIRECT = 2001
        internal const val ARGUMENT_SHOW_LOGGED_IN_BANNER = "loggedInBanner"
    }

    @Inject
    lateinit var consignmentTracker: ConsignmentTracker

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var dateUtil : DateUtil

    @Inject
    lateinit var appReviewManager: AppReviewManager

    /**
     * Stays null until onAttach, so the safe call in startAuthorityToLeave does nothing before the
     * fragment is attached.
     */
    private var propositionView: PropositionView? = null
    private var showLoggedInBanner: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        propositionView = PropositionView(context).also {
            it.setOnUserActionListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both give false.
        showLoggedInBanner = arguments?.getBoolean(ARGUMENT_SHOW_LOGGED_IN_BANNER, false) ?: false
        // Filled in only when still unset, so a source track assigned earlier is kept.
        if (sourceTrack == null) {
            sourceTrack = AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes())
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared in both the field and the arguments, so the banner does not return
        // when the fragment restarts or is rebuilt from its arguments.
        if (showLoggedInBanner) {
            showAlert(LeprechaunView.AlertType.Success, getString(R.string.registration_already_logged_in))
            showLoggedInBanner = false
        }
        arguments?.putBoolean(ARGUMENT_SHOW_LOGGED_IN_BANNER, false)
    }

    override fun onResume() {
        super.onResume()

        (activity as? Navigatable)?.also {
            // Acts only when the host activity implements Navigatable.
            if (isAddArticleHost) it.showBottomNavigation()
            else it.hideBottomNavigation()
        }
    }

    override fun onButtonClick(buttonCode: Pair<Int, Int>, position: Int, data: Any?) {
        // TERTIARY opens the map with the row's position and data, and SECONDARY opens feedback;
        // any other button is ignored here.
        if (buttonCode == PropositionView.ButtonRes.TERTIARY) {
            navigationHelper.visitMap(
                source = getString(analyticsTrackRes),
                position = position,
                data = data
            )
        } else if (buttonCode == PropositionView.ButtonRes.SECONDARY) {
            navigationHelper.visitFeedback(AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()), position)
        }
    }

    override fun onCancel() {

    }

    override fun onLockerUpdated(consignment: Consignment?, id: String?) {
        // A null consignment means nothing is tracked or launched.
        consignment ?: return
        consignmentTracker.trackOpenParcelLockerAction(consignment, getIntegratedTrackRes())

        // Uses the id passed in, or else the consignment's access code, as the PIN. The result
        // comes back through onActivityResult under REQUEST_CODE_PIN.
        startActivityForResult(
            HensonNavigator.gotoParcelLockerPinActivity(activity)
                .gaTrack(AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()))
                .pinCode(id ?: consignment.accessCode)
                .id(consignment.id)
                .build(),
            REQUEST_CODE_PIN
        )

        activity?.overridePendingTransition(
            R.anim.dialog_slide_up,
            android.R.anim.fade_out
        )
    }

    override fun onLockerRemoved(consignment: Consignment?, id: String?) {
        consignment ?: return
        // If both the id and the awaiting-collection work centre are null, an empty string is sent
        // as the work centre id.
        val workCentreId = id
            ?: consignment.awaitingCollectionWorkCentreId

        consignmentTracker.trackLocationAndHoursAction(consignment, getIntegratedTrackRes())
        activity?.also { activity ->
            activity.startActivity(
                HensonNavigator.gotoFindLocationDetailsActivity(activity)
                    .workCentreId(workCentreId ?: "")
                    .gaTrack(AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()))
                    .build()
            )
            activity.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
            )
        }

    }

    override fun onItemClick(consignment: Consignment?, vararg sharedViews: View) {
        // NO-OP
    }

    override fun setSwiped(consignment: Consignment?, swiped: Boolean) {
        //NO-OP
    }

    override fun onLockerSelected(consignment: Consignment?, id: String?) {
        consignment ?: return
        (id ?: consignment.awaitingCollectionWorkCentreId)?.apply {
            consignment.articles?.firstOrNull()?.articleId?.let {
                activity?.also { activity ->
                    activity.startActivity(
                        HensonNavigator.gotoCollectionDetailsActivity(activity)
                            .consignmentOrArticleId(it)
                            .isMulti(consignment.size > 1)
                            .workCenterId(this)
                            .gaTrack(AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()))
                            .build()
                    )

                    activity.overridePendingTransition(
                        R.anim.dialog_slide_up,
                        android.R.anim.fade_out
                    )
                }
            }
        }
    }

    protected open fun showAlert(type: LeprechaunView.AlertType, message: String) {
        // Waits 500 ms and then works on the main thread. If getLeprechaunView gives null when the
        // timer fires, no alert appears.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .compose(defaultOptions(false))
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .autoDisposable()
            .subscribe {
                val leprechaunView = getLeprechaunView()
                if (leprechaunView != null) {
                    leprechaunView.setAlertType(type)
                    // Turns line breaks into HTML breaks before parsing, for example
                    // "Saved\nThanks" becomes "Saved<br />Thanks", because Html.fromHtml would
                    // otherwise fold the newline into a space.
                    leprechaunView.binding.message.text = Html.fromHtml(message.replace("\n", "<br />"))
                    leprechaunView.show()
                }
            }
    }

    /**
     * The default gives no view, so alerts in this base class are dropped unless a subclass
     * overrides it.
     */
    open fun getLeprechaunView(): LeprechaunView? {
        // NO-OP
        return null
    }

    protected fun handleError(throwable: Throwable, errorType: APConstants.ZenroToAPIType?) {
        // Sets errorAPIType on genericErrorConsumer before passing it the throwable, so the type
        // is already in place when the error is handled.
        genericErrorConsumer.apply {
            this.errorAPIType = errorType
        }.accept(throwable)
    }

    protected open fun requestAppReview(type: AppReviewManager.AppReviewEvent, delay: Long = 0L) {
        activity?.also {
            // Asks for a review only while the fragment has an activity and the "in_app_review"
            // feature is enabled; delay defaults to 0 ms.
            if (appConfigManager.isFeatureEnabled("in_app_review")) {
                appReviewManager.requestAppReview(it, type, delay)
            }
        }
    }

    protected fun startAuthorityToLeave(trackingId: String?, barcodeScanned: Boolean) {
        // A signed-out user sees a dialog that carries trackingId under
        // REQUEST_CODE_SIGN_IN_TO_ATL. onActivityResult reads the "data" extra for that code and
        // starts authority-to-leave with it.
        if (!credentialStore.isLoggedIn()) {
            propositionView?.showDialog(
                REQUEST_CODE_SIGN_IN_TO_ATL,
                R.string.value_prop_safe_drop_title,
                R.string.value_prop_safe_drop_content,
                PropositionView.ButtonRes.SAFE_DROP,
                R.string.analytics_track_value_prop_safe_drop,
                trackingId
            )
        } else {
            AuthorityToLeaveActivity.start(
                this,
                trackingId,
                AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()),
                barcodeScanned
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the result code, so a review is requested even when the PIN screen ends
        // without RESULT_OK.
        if (requestCode == REQUEST_CODE_PIN) {
            requestAppReview(AppReviewManager.AppReviewEvent.ParcelLockerPin)
        }
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_SIGN_IN,
            REQUEST_CODE_SIGN_IN_TO_ATL -> {
                // A missing "data" extra or a null value skips the follow-up launch.
                data?.getParcelableExtra<ParcelableString>("data")?.value?.also {
                    when (requestCode) {
                        REQUEST_CODE_SIGN_IN_TO_ATL -> {
                            // After sign-in, barcodeScanned is always false.
                            AuthorityToLeaveActivity.start(
                                this,
                                it,
                                AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes()),
                                false
                            )
                        }
                        REQUEST_CODE_SIGN_IN -> RedirectActivity.openRedirect(
                            this, it,
                            AnalyticsUtil.getSourceTrack(context, *getIntegratedTrackRes())
                        )
                    }
                }
            }

            REQUEST_CODE_ATL -> {
                // A missing or null "extra_result" ends the handling here.
                val model = data?.extras?.get("extra_result") as VelveRixResultUiModel? ?: return
                // A null type shows no alert and asks for no review.
                model.type?.also { type ->
                    showAlert(type, getString(model.message))
                    if (type == LeprechaunView.AlertType.Success) {
                        // TimeUnit converts 3 seconds to 3000 ms, so the review prompt comes well
                        // after the 500 ms alert.
                        requestAppReview(AppReviewManager.AppReviewEvent.AuthorityToLeave, delay = TimeUnit.SECONDS.toMillis(3))
                    }
                }
            }

            REQUEST_REDIRECT -> {
                requestAppReview(AppReviewManager.AppReviewEvent.Redirect)
            }
        }
    }

    /**
     * True when this fragment implements AddArticleDialogFragmentHost, which makes onResume show
     * bottom navigation.
     */
    protected open val isAddArticleHost: Boolean
        get() = this is AddArticleDialogFragmentHost

}
