/*
 * Hosts a Compose screen inside a view-binding layout and turns each UI event from the view model
 * into an action: starting another activity through the generated navigator builders, opening a
 * web page through the injected browser launcher, or showing a dialog. doOnCreate sets the content
 * first and then collects uiEvents while the activity is started. Logged-out users who pick parcel
 * locker or parcel collect get a proposition dialog with request code 1003 or 1002. Its log-in
 * button forwards that code, and onActivityResult opens the matching named page when that code
 * returns with RESULT_OK. A deep link builds a back stack of this activity under the pay bill
 * screen.
 */
package au.com.zenroto.android.feature.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.base.activity.navigation.navigateToLogin
import au.com.zenroto.android.feature.base.activity.navigation.navigateToPage
import au.com.zenroto.android.feature.base.activity.navigation.navigateToSignUp
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.base.view.PropositionView
import au.com.zenroto.android.feature.more.databinding.MoreScreeComposeBinding
import au.com.zenroto.android.feature.more.screen.MoreContract
import au.com.zenroto.android.feature.more.screen.MoreViewModel
import au.com.zenroto.android.feature.more.screen.moreScreen
import au.com.zenroto.android.feature.more.view.AppFeedbackDialog
import com.airbnb.deeplinkdispatch.DeepLink
import javax.inject.Inject
import kotlinx.coroutines.launch

class MoreListActivity : NavigationActivity(), PropositionView.OnUserActionListener {

    /**
     * Field injection must have run before any UI event arrives, because every web-link event goes
     * through openWebLink, which reads this launcher.
     */
    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @JvmField
    var navigationModel: MoreListActivityNavigationModel = MoreListActivityNavigationModel()

    /**
     * One string resource serves four roles: the source track passed to other activities, the
     * cancel option label in the web browser config, the screen name for named pages, and the
     * value returned by getAnalyticsTrackRes.
     */
    protected val analyticsTrackResId = R.string.analytics_more

    companion object {
        /**
         * Resolves resId to its string and passes both on: the string becomes the endpoint name
         * and the id becomes the track. By default the link is unauthenticated, tracked and not in
         * dark mode. For example, mail redirection passes isAuthenticated = true, which turns on
         * both authentication and the cancel menu.
         */
        fun openLinkResource(
            activity: MoreListActivity,
            resId: Int,
            isAuthenticated: Boolean = false,
            shouldTrack: Boolean = true,
            showDarkMode: Boolean = false
        ) {
            val link = activity.getString(resId)
            activity.openWebLink(link, resId, isAuthenticated, shouldTrack, showDarkMode)
        }
    }

    private lateinit var binding: MoreScreeComposeBinding

    /**
     * Activity-scoped view model whose uiContainer does two jobs: the Compose screen dispatches
     * actions to it, and it emits the events collected in doOnCreate.
     */
    private val viewModel: MoreViewModel by viewModels()

    private fun openWebLink(
        configName: String,
        trackRes: Int,
        isAuthenticated: Boolean,
        shouldTrack: Boolean,
        showDarkMode: Boolean
    ) {
        // The analytics action is logged before the browser launches, using the same resource id
        // that is later set as the config's track.
        if (shouldTrack) {
            trackAction(R.string.analytics_link, trackRes)
        }
        webBrowserLauncher.WebBrowserConfig().apply {
            endpointName = configName
            track = trackRes
            cancelOption = getString(analyticsTrackResId)
            // When tracking is off, the title is blank while configName is still used as the
            // endpoint. The promotion link is the only caller here that relies on this.
            title = if (!shouldTrack) {
                ""
            } else {
                configName
            }
            this.isAuthenticated = isAuthenticated
            this.showDarkMode = showDarkMode
            // The cancel menu appears only for authenticated links, which are mail redirection and
            // support enquiries in the handlers below.
            useCancelMenu = isAuthenticated
        }.launch(this)
    }

    /**
     * Opens a named page and tags it with this class name and the analytics screen name from
     * analyticsTrackResId. The page name strings must match what the navigation helper expects.
     */
    protected fun openNamedPage(pageName: String) {
        navigateToPage(
            navigationHelper,
            pageName,
            true,
            false,
            MoreListActivity::class.java.name,
            track = AnalyticsUtil.getScreenName(this, analyticsTrackResId)
        )
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // The layout is inflated with no parent and without attaching. binding must be assigned
        // before setContentView and setContent read it.
        binding = MoreScreeComposeBinding.bind(
            layoutInflater.inflate(
                R.layout.more_scree_compose,
                null,
                false
            )
        )
        setContentView(binding.root)

        // Set the Compose UI content on the view
        binding.contentView.setContent {
            Material3Theme {
                moreScreen(appUiAction = viewModel.uiContainer)
            }
        }

        // repeatOnLifecycle cancels the collector when the activity stops and restarts it on the
        // next start, so no navigation is started while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.uiEvents.collect { event ->
                    val track = this@MoreListActivity.analyticsTrackResId
                    when (event) {
                        is MoreContract.UiEvent.OnPayBillClick -> {
                            // Each navigator-built screen receives this screen's analytics string
                            // as its source track.
                            val intent = HensonNavigator.gotoPayBillActivity(this@MoreListActivity)
                                .setSourceTrack(this@MoreListActivity.getString(track))
                                .build()
                            this@MoreListActivity.startActivity(intent)
                            // Called right after startActivity so that the custom animations apply
                            // to that transition.
                            this@MoreListActivity.overridePendingTransition(
                                R.anim.from_left,
                                R.anim.from_right
                            )
                        }

                        is MoreContract.UiEvent.OnPostCodeClick -> {
                            this@MoreListActivity.startActivity(
                                HensonNavigator.gotoFindPostcodeActivity(this@MoreListActivity)
                                    .setSourceTrack(this@MoreListActivity.getString(track))
                                    .build()
                            )
                            this@MoreListActivity.overridePendingTransition(
                                R.anim.from_left,
                                R.anim.from_right
                            )
                        }

                        is MoreContract.UiEvent.StartAddParcelLocker -> {
                            // A logged-in user goes straight to the page. Otherwise the dialog is
                            // shown with request code 1003, which onButtonClick and
                            // onActivityResult later use to tell this flow apart from parcel
                            // collect.
                            if (event.isUserLoggedIn) {
                                this@MoreListActivity.openNamedPage("PARCEL_LOCKER")
                            } else {
                                PropositionView(this@MoreListActivity).apply {
                                    showDialog(
                                        1003,
                                        R.string.value_prop_parcel_locker_title,
                                        R.string.value_prop_parcel_locker_content,
                                        PropositionView.ButtonRes.LOG_IN_AND_SIGN_UP,
                                        R.string.analytics_value_prop_parcel_locker,
                                        null
                                    )
                                    // The activity registers as the listener, so the dialog's
                                    // button presses reach onButtonClick together with the request
                                    // code.
                                    setOnUserActionListener(this@MoreListActivity)
                                }
                            }
                        }

                        is MoreContract.UiEvent.StartAddParcelCollect -> {
                            // The same flow as parcel locker, but with request code 1002 and the
                            // post office texts.
                            if (event.isUserLoggedIn) {
                                this@MoreListActivity.openNamedPage("PARCEL_COLLECT")
                            } else {
                                PropositionView(this@MoreListActivity).apply {
                                    showDialog(
                                        1002,
                                        R.string.value_prop_post_office_title,
                                        R.string.value_prop_post_office_content,
                                        PropositionView.ButtonRes.LOG_IN_AND_SIGN_UP,
                                        R.string.analytics_value_prop_post_office,
                                        null
                                    )
                                    setOnUserActionListener(this@MoreListActivity)
                                }
                            }
                        }

                        is MoreContract.UiEvent.OnPostageCalculatorClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_postagecalculator_link)
                        }

                        is MoreContract.UiEvent.OnMailRedirectionClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_mailredirect_link, isAuthenticated = true)
                        }

                        is MoreContract.UiEvent.OnPoBoxClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_pobox_link)
                        }

                        is MoreContract.UiEvent.OnPersonalLinkClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_personal_link)
                        }

                        is MoreContract.UiEvent.OnBusinessLinkClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_business_link)
                        }

                        is MoreContract.UiEvent.OnShopLinkClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_shop_link)
                        }

                        is MoreContract.UiEvent.OnAppFeedbackClick -> {
                            // The cast selects the Context constructor. The activity is passed as
                            // the analytics track callback before the dialog is shown.
                            AppFeedbackDialog(this@MoreListActivity as Context).apply {
                                setAnalyticsTrackCallback(this@MoreListActivity)
                                alertDialog.show()
                            }
                        }

                        is MoreContract.UiEvent.OnSupportEnquiriesClick -> {
                            openLinkResource(
                                this@MoreListActivity,
                                R.string.more_online_enquiries_link,
                                isAuthenticated = true,
                                showDarkMode = true
                            )
                        }

                        is MoreContract.UiEvent.OnScamAlertClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_scam_alert_link)
                        }

                        is MoreContract.UiEvent.OnHelpSupportClick -> {
                            openLinkResource(this@MoreListActivity, R.string.more_help_support_link)
                        }

                        is MoreContract.UiEvent.OnVerifyDocumentClick -> {
                            val intent = HensonNavigator.gotoVerifyDocumentActivity(this@MoreListActivity)
                                .setSourceTrack(this@MoreListActivity.getString(track))
                                .build()
                            this@MoreListActivity.startActivity(intent)
                            this@MoreListActivity.overridePendingTransition(
                                R.anim.from_left,
                                R.anim.from_right
                            )
                        }

                        is MoreContract.UiEvent.OnHelpInfoClick -> {
                            this@MoreListActivity.startActivity(
                                HensonNavigator.gotoInformationActivity(this@MoreListActivity)
                                    .setSourceTrack(this@MoreListActivity.getString(track))
                                    .build()
                            )
                            this@MoreListActivity.overridePendingTransition(
                                R.anim.from_left,
                                R.anim.from_right
                            )
                        }

                        is MoreContract.UiEvent.OnPromotionLinkClick -> {
                            // event.title is used as the endpoint name. With shouldTrack false, no
                            // link analytics is sent and the browser title stays blank.
                            this@MoreListActivity.openWebLink(
                                event.title,
                                R.string.analytics_more_tab_promotion,
                                isAuthenticated = false,
                                shouldTrack = false,
                                showDarkMode = false
                            )
                        }

                        is MoreContract.UiEvent.OnDarkModeClick -> {
                            // The activity does not apply the chosen dark-mode option itself; it
                            // sends it back to the view model as an OnDarkModeSelected event.
                            DialogUtil.showDarkModeOptionDialog(
                                this@MoreListActivity,
                                event.currentOption
                            ) { option ->
                                viewModel.uiContainer.dispatch(MoreContract.UiEvent.OnDarkModeSelected(option))
                            }
                        }

                        is MoreContract.UiEvent.OnSolriRia -> {
                            navigationHelper.goToSolriRia(this@MoreListActivity, "Signup", 0)
                        }
                    }
                }
            }
        }
    }

    override val titleRes: Int
        get() = R.string.more

    /**
     * Any result other than RESULT_OK returns early, and in that case super is skipped as well. An
     * OK result with code 1003 or 1002 opens the parcel page the user asked for before logging in.
     * Every other OK code goes only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            1003 -> openNamedPage("PARCEL_LOCKER")
            1002 -> openNamedPage("PARCEL_COLLECT")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closing the proposition dialog without choosing a button does nothing.
     */
    override fun onCancel() {}
    /**
     * The button is matched by equality against the ButtonRes pairs. LOG_IN forwards requestCode
     * so that a successful login can be routed by onActivityResult. SIGN_UP passes no request
     * code, and any other button is ignored.
     */
    override fun onButtonClick(button: Pair<Int?, Int?>, requestCode: Int, extra: Any?) {
        when (button) {
            PropositionView.ButtonRes.LOG_IN -> navigateToLogin(
                navigationHelper,
                analyticsTrack = getString(
                    analyticsTrackResId
                ),
                nextIntent = null,
                requestCode = requestCode,
                extras = null
            )

            PropositionView.ButtonRes.SIGN_UP -> navigateToSignUp(
                navigationHelper,
                analyticsTrack = getString(
                    analyticsTrackResId
                )
            )
        }
    }

    /**
     * Marks the "more" item as the selected entry in the navigation shown by the base activity.
     */
    override val navigationItemId: Int
        get() = R.id.action_more

    override fun resetNavigation() {
    }

    /**
     * Reports the same resource that is used for source tracks and screen names in this activity.
     */
    override fun getAnalyticsTrackRes(): Int = analyticsTrackResId

    object DeeplinkIntents {
        /**
         * Stacks this activity under the pay bill screen, so pressing back from a billpay deep
         * link returns to this screen instead of leaving the app.
         */
        @DeepLink("zenroto://billpay")
        @JvmStatic
        fun taskStackForPayBillDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
            val parent = Intent(context, MoreListActivity::class.java)
            val dest = HensonNavigator.gotoPayBillActivity(context).build()
            return TaskStackBuilder.create(context).apply {
                addNextIntent(parent)
                addNextIntent(dest)
            }
        }
    }
}
