/*
 * Base fragment for the tracking screens that turns actions on tracked consignments into launches
 * of other activities, each given an analytics source track built from integratedTrackRes. A
 * PropositionView is created in onAttach with the fragment as its listener. Logged-out users get a
 * login or sign-up prompt, and the chosen button starts login or sign-up with the request code and
 * data. onActivityResult then routes results by request code: it reopens VelveRix or a redirect,
 * shows an alert, or asks for an in-app review. Alerts appear only in subclasses that return a
 * LeprechaunView.
 */
package au.com.zenroto.android.feature.track.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Pair
import android.view.View
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.atl.ui.VelveRixActivity
import au.com.zenroto.android.feature.atl.ui.VelveRixResultUiModel
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager
import au.com.zenroto.android.feature.base.ui.activity.navigation.Navigatable
import au.com.zenroto.android.feature.base.ui.activity.navigation.ParcelableString
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.LeprechaunView
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.locations.data.LocationSearchManager
import au.com.zenroto.android.feature.redirect.ui.RedirectActivity
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.model.Article
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragmentHost
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTracker
import au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BaseTrackFragment : KBaseFragment(), PropositionView.OnUserActionListener, ActionableTrackItemListener {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var cachedResponseSharePreference: CachedResponseSharePreference

    @Inject
    lateinit var consignmentTracker: ConsignmentTracker

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Null until onAttach runs; callers use safe calls, so before attach the prompt is simply
     * skipped.
     */
    var propositionView: PropositionView? = null

    @Inject
    lateinit var locationSearchManager: LocationSearchManager

    @Inject
    lateinit var trackManager: TrackManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Read from the "loggedInBanner" argument in onCreate and reset in onStart once the success
     * alert has been queued.
     */
    var showLoggedInBanner: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        propositionView = PropositionView(context).apply {
            setOnUserActionListener(this@BaseTrackFragment)
        }
    }

    /**
     * By default true only for subclasses implementing AddArticleDialogFragmentHost; onResume uses
     * it to show or hide the bottom navigation.
     */
    open fun isAddArticleHost(): Boolean {
        return this is AddArticleDialogFragmentHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoggedInBanner = arguments?.getBoolean("loggedInBanner", false) ?: false
        // An existing sourceTrack is kept; one is built from integratedTrackRes only when none was
        // set.
        if (this.sourceTrack == null) {
            this.sourceTrack = AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hosts that are not Navigatable get no change to the bottom navigation.
        val activity = getActivity() as? Navigatable ?: return
        if (isAddArticleHost()) {
            activity.showBottomNavigation()
        } else {
            activity.hideBottomNavigation()
        }
    }

    override fun onStart() {
        super.onStart()

        if (showLoggedInBanner) {
            showAlert(LeprechaunView.AlertType.Success, getString(R.string.logged_in))
            showLoggedInBanner = false
        }

        // The argument is cleared too, because a recreated fragment reads the arguments again in
        // onCreate and would otherwise show the banner a second time.
        arguments?.putBoolean("loggedInBanner", false)
    }

    override fun onItemClicked(consignment: Consignment?, vararg sharedViews: View?) {
        // to be overridden
    }

    /**
     * Returns without navigating when the consignment is null or has no articles; the first
     * article's id is used, and isMulti is true when size is above 1 (size 3 gives true, size 1
     * gives false).
     */
    final override fun onDirectionsRequested(consignment: Consignment?) {
        val itemConsignment = consignment ?: return

        val rawWorkCentreId = itemConsignment.collectionInstruction?.facility?.workCentreId
        val consignmentOrArticleId = itemConsignment.articles?.takeIf(List<Article>::isNotEmpty)?.let {
            itemConsignment.articles?.get(0)?.articleId
        } ?: return

        activity?.apply {
            val isMulti = itemConsignment.size > 1
            val intent = HensonNavigator.gotoCollectionDetailsActivity(this)
                    .consignmentOrArticleId(consignmentOrArticleId)
                    .isMulti(isMulti)
                    .workCenterId(rawWorkCentreId)
                    .sourceTrack(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                    .build()

            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out)
        }
    }

    /**
     * Tracking runs before the activity check; the workCentreId parameter wins over
     * awaitingCollectionWorkCentreId, and when both are null an empty string is passed.
     */
    final override fun onLockerSelected(consignment: Consignment?, workCentreId: String?) {
        val itemConsignment = consignment ?: return

        consignmentTracker.trackLocationAndHoursAction(itemConsignment, integratedTrackRes)

        activity?.let {
            val rawWorkCentreId = workCentreId
                    ?: itemConsignment.awaitingCollectionWorkCentreId

            val intent = HensonNavigator.gotoFindLocationDetailsActivity(it)
                    .workCentreId(rawWorkCentreId ?: "")
                    .sourceTrack(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                    .build()

            it.startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
        }
    }

    /**
     * The open-locker action is tracked even if the fragment has no activity; a null pinCode falls
     * back to the consignment's accessCode, and the result returns under REQUEST_COLLECT.
     */
    final override fun onCollectRequested(consignment: Consignment?, pinCode: String?) {
        val consignment = consignment ?: return
        consignmentTracker.trackOpenParcelLockerAction(consignment, integratedTrackRes)

        val context = activity ?: return
        val builder = HensonNavigator.gotoParcelLockerPinActivity(context)
        builder.setSourceTrack(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))

        startActivityForResult(builder.pinCode(pinCode
                        ?: consignment.accessCode)
                .id(consignment.id)
                .build(), REQUEST_COLLECT)

        activity?.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs before the RESULT_OK check, so a review is requested however the locker PIN
        // screen finished.
        if (requestCode == REQUEST_COLLECT) {
            requestAppReview(AppReviewManager.AppReviewEvent.ParcelLockerPin)
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_PROPOSITION, REQUEST_ACTION -> {
                // The payload is a ParcelableString under "data"; a missing value launches
                // nothing. Proposition results reopen VelveRix with doLinkInput false, and action
                // results launch RedirectActivity.
                data?.getParcelableExtra<ParcelableString>("data")?.value?.apply {

                    when (requestCode) {
                        REQUEST_PROPOSITION -> VelveRixActivity.openVelveRix(this@BaseTrackFragment, this, AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes), false)
                        REQUEST_ACTION -> RedirectActivity.launch(this@BaseTrackFragment, this, AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
                    }
                }
            }
            // The result model is read from the "extra_result" extra; an alert appears only when
            // it has an alertType, and a Success alert also queues a review after 3000 ms.
            2000 ->
                data?.extras?.let {
                    (it.get("extra_result") as VelveRixResultUiModel?)?.let { velveRixResult ->
                        velveRixResult.alertType?.let { alertType ->
                            showAlert(alertType, getString(velveRixResult.resultCode))
                            if (alertType == LeprechaunView.AlertType.Success) {
                                requestAppReview(AppReviewManager.AppReviewEvent.AuthorityToLeave, 3000L)
                            }
                        }
                    }
                }
            REQUEST_ACTION_FINALITY -> {
                requestAppReview(AppReviewManager.AppReviewEvent.Redirect)
            }
        }
    }

    /**
     * Waits 500 ms before showing the alert on the main thread; newlines become <br /> because
     * Html.fromHtml drops plain line breaks, e.g. "A\nB" becomes "A<br />B".
     */
    open fun showAlert(type: LeprechaunView.AlertType, message: String) {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(defaultOptions(false))
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable()
                .subscribe {

                    getLeprechaunView()?.apply {
                        alert = type
                        messageRes = Html.fromHtml(message.replace("\n".toRegex(), "<br />"))
                        show()
                    }
                }
    }

    /**
     * Subclasses override this to show alerts; with the default null, showAlert does nothing
     * visible.
     */
    open fun getLeprechaunView(): LeprechaunView? {
        return null
    }

    fun openAuthorityToLeave(locationName: String?, doLinkInput: Boolean = false) {
        // Logged-out users see a login/sign-up prompt under REQUEST_PROPOSITION; onActivityResult
        // opens VelveRix with the string returned under that code.
        if (!credentialStore.isLoggedIn()) {
            propositionView?.run {
                showDialog(REQUEST_PROPOSITION, R.string.authority_to_leave_title, R.string.authority_to_leave_message, PropositionView.ButtonRes.twoButtons, R.string.eula_login_message, locationName)
            }
        } else {
            // For logged-in users locationName must be non-null, since the !! throws otherwise.
            VelveRixActivity.openVelveRix(this, locationName!!, AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes), doLinkInput)
        }
    }

    /**
     * A null API type is reported as REQ_UNKNOWN; requestType is set on the shared consumer before
     * accept so the error is handled under that type.
     */
    fun handleError(error: Throwable, zenroToApiType: APConstants.ZenroToAPIType?) {
        genericErrorConsumer.apply {
            requestType = zenroToApiType ?: APConstants.ZenroToAPIType.REQ_UNKNOWN
            accept(error)
        }
    }

    /**
     * Login gets the request code and data, so its result comes back through onActivityResult
     * under the same code; sign-up is given the code but not the data, and other buttons are
     * ignored.
     */
    override fun onButtonClicked(button: Pair<Int, Int>, requestCode: Int, data: Any?) {
        when (button) {
            PropositionView.ButtonRes.primaryRes -> navigationHelper.gotoLogin(getString(analyticsTrackRes), requestCode = requestCode, data = data)
            PropositionView.ButtonRes.secondaryRes -> navigationHelper.gotoSignUp(AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes), requestCode)
        }
    }

    /**
     * Does nothing when detached or when the "in_app_review" feature is off; delay defaults to 0,
     * so the request is immediate.
     */
    open fun requestAppReview(type: AppReviewManager.AppReviewEvent, delay: Long = 0) {
        activity?.run {
            if (appConfigManager.hasFeature("in_app_review")) {
                appReviewManager.requestAppReview(this, type, delay)
            }
        }
    }

    override fun onItemChecked(consignment: Consignment?, checked: Boolean) {}

    companion object {

        /**
         * REQUEST_PROPOSITION is given to the PropositionView dialog and comes back through login;
         * the other codes are matched in onActivityResult.
         */
        const val REQUEST_PROPOSITION = 1006
        const val REQUEST_ACTION = 1007
        const val REQUEST_ACTION_FINALITY = 2001
        const val REQUEST_COLLECT = 1009
    }
}
