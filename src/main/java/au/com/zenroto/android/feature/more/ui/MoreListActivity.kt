/*
 * Hosts the More tab. A Compose MoreScreen renders the view model's uiContainer, and the activity
 * collects that container's uiEvents, turning each one into navigation, an in-app browser launch
 * or a dialog. Parcel locker and parcel collect actions branch on login: logged-in users go
 * straight to the add-collection-point flow, and others see a PropositionView tagged with request
 * code 1003 or 1002. onActivityResult maps that code back to the same parcel feature after a
 * RESULT_OK. Web links go through openWebBrowserFromRes or openWebBrowser, which optionally track
 * the action and configure the injected webBrowserLauncher. A deep link entry point also rebuilds
 * a back stack from this screen to bill payment.
 */
package au.com.zenroto.android.feature.more.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.view.PropositionView
import au.com.zenroto.android.feature.more.ui.databinding.MoreScreeComposeBinding
import au.com.zenroto.android.feature.more.ui.screen.MoreContract
import au.com.zenroto.android.feature.more.ui.screen.MoreScreen
import au.com.zenroto.android.feature.more.ui.view.AppFeedbackDialog

import com.airbnb.deeplinkdispatch.DeepLink

import kotlinx.coroutines.launch

import javax.inject.Inject

class MoreListActivity :
    NavigationActivity(), PropositionView.OnUserActionListener {

    /**
     * Supplies the config builder for the in-app web pages opened from this screen.
     */
    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    private lateinit var binding: MoreScreeComposeBinding

    @JvmField
    var navigationModel = MoreListActivityNavigationModel()

    /**
     * Obtained through viewModels(), so the instance and its uiContainer survive configuration
     * changes, and the Compose content and the event collector below share them.
     */
    internal val viewModel: MoreViewModel by viewModels()

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = MoreScreeComposeBinding.inflate(layoutInflater)

        // Set the Compose content for this view
        setContentView(binding.root)
        // contentView hosts the Compose content; the screen reads the same uiContainer the
        // collector below listens to, so clicks in the UI come back here as uiEvents.
        binding.contentView.setContent {
            AppTheme {
                MoreScreen(container = viewModel.uiContainer)
            }
        }
        // Listen to UI events while the activity is started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
            // restarts it on the next start, so no navigation or dialog is triggered while the
            // activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.uiEvents.collect { event ->
                    when(event) {
                        is MoreContract.UiEvent.OnPayBillClick -> {
                            // Each generated intent builder gets this screen's analytics name as
                            // its source track before it is built, and the slide transition is
                            // applied right after startActivity.
                            HensonNavigator.gotoPayBillActivity(this@MoreListActivity).apply {
                                setSourceTrack(getString(analyticsTrackRes))
                                startActivity(build())
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            }
                        }
                        is MoreContract.UiEvent.OnPostCodeClick -> {
                            HensonNavigator.gotoFindPostcodeActivity(this@MoreListActivity).apply {
                                setSourceTrack(getString(analyticsTrackRes))
                                startActivity(build())
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            }
                        }
                        is MoreContract.UiEvent.StartAddParcelLocker -> {
                            // Logged-in users skip the dialog. Otherwise request code 1003 tags
                            // the locker prompt, and onActivityResult uses that same code to
                            // resume with PARCEL_LOCKER after login.
                            when {
                                event.isUserLoggedIn -> openParcelFeature("PARCEL_LOCKER")
                                else -> PropositionView(this@MoreListActivity).apply {
                                    showDialog(1003,R.string.send_parcels_dialog_title, R.string.send_parcels_dialog_description, PropositionView.ButtonRes.twoButtons, R.string.send_parcels_dialog_label, null)
                                    // Routes the dialog's button presses, with its request code,
                                    // to onButtonClicked.
                                    setOnUserActionListener(this@MoreListActivity)
                                }
                            }
                        }
                        is MoreContract.UiEvent.StartAddParcelCollect -> {
                            // Same flow as the locker branch, with request code 1002 mapped back
                            // to PARCEL_COLLECT.
                            when {
                                event.isUserLoggedIn -> openParcelFeature("PARCEL_COLLECT")
                                else -> PropositionView(this@MoreListActivity).apply {
                                    showDialog(1002, R.string.receive_parcels_dialog_title, R.string.receive_parcels_dialog_description, PropositionView.ButtonRes.twoButtons, R.string.receive_parcels_dialog_label, null)
                                    setOnUserActionListener(this@MoreListActivity)
                                }
                            }
                        }
                        is MoreContract.UiEvent.OnPostageCalculatorClick -> openWebBrowserFromRes(R.string.more_postage_calculator_url, false)
                        is MoreContract.UiEvent.OnMailRedirectionClick -> openWebBrowserFromRes(R.string.more_mail_redirection_url, true)
                        is MoreContract.UiEvent.OnPoBoxClick -> openWebBrowserFromRes(R.string.more_po_box_url, false)
                        is MoreContract.UiEvent.OnPersonalLinkClick -> openWebBrowserFromRes(R.string.more_personal_url, false)
                        is MoreContract.UiEvent.OnBusinessLinkClick -> openWebBrowserFromRes(R.string.more_business_url, false)
                        is MoreContract.UiEvent.OnShopLinkClick -> openWebBrowserFromRes(R.string.more_shop_url, false)
                        is MoreContract.UiEvent.OnAppFeedbackClick -> AppFeedbackDialog(this@MoreListActivity).apply {
                            // The activity is set as the dialog's analytics callback before the
                            // alert is shown.
                            analyticsTrackCallback = this@MoreListActivity
                        }.alertDialog.show()
                        is MoreContract.UiEvent.OnSupportEnquiriesClick -> openWebBrowserFromRes(R.string.more_support_enquiries_url, true, true)
                        is MoreContract.UiEvent.OnScamAlertClick -> openWebBrowserFromRes(R.string.more_scam_alert_url, false)
                        is MoreContract.UiEvent.OnHelpSupportClick -> openWebBrowserFromRes(R.string.more_help_support_url, false)
                        is MoreContract.UiEvent.OnVerifyDocumentClick -> HensonNavigator.gotoVerifyDocumentActivity(this@MoreListActivity).apply {
                            setSourceTrack(getString(analyticsTrackRes))
                            startActivity(build())
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        is MoreContract.UiEvent.OnHelpInfoClick -> HensonNavigator.gotoInformationActivity(this@MoreListActivity).apply {
                            setSourceTrack(getString(analyticsTrackRes))
                            startActivity(build())
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        is MoreContract.UiEvent.OnPromotionLinkClick -> openWebBrowser(event.title,R.string.more_javascript, useTitle = false, authenticated = false)
                        is MoreContract.UiEvent.OnDarkModeClick -> {
                            val dialogBuilder = CustomDialogBuilder(this@MoreListActivity)
                            dialogBuilder.setTitle(getString(R.string.dark_mode_title))
                            // currentOption marks the checked entry in the dark mode list; the
                            // tapped index is dispatched back to the view model as
                            // OnDarkModeSelected rather than applied here.
                            dialogBuilder.alertBuilder.setSingleChoiceItems(R.array.setting_dark_mode, event.currentOption) { _, which ->
                                viewModel.uiContainer.dispatch(MoreContract.UiEvent.OnDarkModeSelected(which))
                            }
                            dialogBuilder.show()
                        }
                    }
                }
            }
        }
    }

    @get:StringRes
    override val titleResId: Int
        get() = R.string.more_title

    override val selectedNavigationItemId: Int
        get() = R.id.navigation_more

    /**
     * Used as the source track for every screen navigation, as the browser menu title, and as the
     * analytics source for login, sign-up and the parcel flow.
     */
    override val analyticsTrackRes: Int = R.string.analytics_more

    override fun onDeepLinkIntent() {
        // Deep links are not handled here.
    }

    /**
     * Resolves the URL from its string resource and reuses that same resource id as the tracking
     * id, with useTitle true so the action is always tracked. For example, mail redirection opens
     * getString(more_mail_redirection_url), is tracked under that id, and is authenticated, so it
     * gets a cancel menu.
     */
    private fun openWebBrowserFromRes(@StringRes urlRes: Int,
                                      authenticated: Boolean,
                                      showDarkMode: Boolean = false) {
        openWebBrowser(getString(urlRes), urlRes, authenticated, true, showDarkMode)
    }

    /**
     * The promotion link passes its event title as the url with useTitle false, so no action is
     * tracked and the page title stays empty. authenticated also decides whether the cancel menu
     * is shown.
     */
    private fun openWebBrowser(url: String,
                               @StringRes trackResId: Int,
                               authenticated: Boolean,
                               useTitle: Boolean = true,
                               showDarkMode: Boolean = false) {
        // The event is not tracked when useTitle is false.
        if (useTitle) {
            trackAction(R.string.analytics_event_zenroto, trackResId)
        }
        webBrowserLauncher.WebBrowserConfig().apply {
            setConfigName(url)
            track = trackResId
            menuTitle = getString(analyticsTrackRes)
            title = if (useTitle) url else ""
            isAuthenticated = authenticated
            this.showDarkMode = showDarkMode
            showCancelMenu = authenticated
        }.launch(this)
    }

    private fun openParcelFeature(feature: String) {
        // Passes the feature string, this class name and an analytics state built from
        // analyticsTrackRes to the add-collection-point flow.
        navigationHelper.gotoAddCollectionPointActivity(feature, true, false, MoreListActivity::class.java.name, null, AnalyticsUtil.buildStateFromResIds(this, analyticsTrackRes))
    }

    /**
     * Only RESULT_OK with request code 1002 or 1003 resumes a parcel flow. Other request codes
     * under RESULT_OK still reach super, and any other result code returns before super is called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                1002 -> openParcelFeature("PARCEL_COLLECT")
                1003 -> openParcelFeature("PARCEL_LOCKER")
            }
            else -> return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The primary button starts login with the dialog's request code so that onActivityResult can
     * resume the matching parcel flow. The secondary button opens sign-up without a request code,
     * and any other button does nothing.
     */
    override fun onButtonClicked(button: Pair<Int, Int>, requestCode: Int, extras: Any?) {
        when(button) {
            PropositionView.ButtonRes.primaryRes -> {
                navigationHelper.gotoLogin(getString(analyticsTrackRes), null, null, requestCode)
            }
            PropositionView.ButtonRes.secondaryRes ->
                navigationHelper.gotoSignUp(getString(analyticsTrackRes))
        }
    }

    object DeeplinkIntents {
        @DeepLink("zenroto://billpay")
        @JvmStatic
        fun taskStackForPayBillDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
            val mainIntent = Intent(context, MoreListActivity::class.java)
            val payBillIntent = HensonNavigator.gotoPayBillActivity(context).build()
            return TaskStackBuilder.create(context).apply {
                addNextIntent(mainIntent)
                addNextIntent(payBillIntent)
            }
        }
    }
    companion object{
        const val UNSET = 0
    }
}
