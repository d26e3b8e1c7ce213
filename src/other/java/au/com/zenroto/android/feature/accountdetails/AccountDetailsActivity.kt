/*
 * Hosts the account details screen by inflating a layout that holds a Compose view and rendering
 * AccountDetailsScreen from the view model's uiContainer. While the activity is at least started,
 * it collects the container's uiEvents and handles each one. Depending on the event, it records an
 * analytics action and opens a page through WebBrowserLauncher, starts another activity, or, after
 * logout, goes home and closes itself. The title and analytics resource ids reach KBaseActivity
 * through the two overrides at the end.
 */
package au.com.zenroto.android.feature.accountdetails

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.databinding.ActivityAccountDetailsComposeBinding
import au.com.zenroto.android.feature.accountdetails.screen.AccountDetailsScreen
import au.com.zenroto.android.feature.authentication.service.ISessionManager
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailActivity
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

class AccountDetailsActivity : KBaseActivity() {

    /**
     * The view model is scoped to this activity, so it survives configuration changes and the same
     * uiContainer feeds both the screen and the event loop.
     */
    private val viewModel: AccountDetailsViewModel by viewModels()
    /**
     * Assigned in onCreateContent, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAccountDetailsComposeBinding

    @Inject
    lateinit var sessionManager: ISessionManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    @JvmField
    var accountDetailsActivityNavigationModel = AccountDetailsActivityNavigationModel()

    /**
     * Shared by getAnalyticsTrackRes and the delete-account browser config's track value, so both
     * report under the same analytics resource.
     */
    private val analyticsRes = R.string.analytics_account_details

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Inflated with no parent, and the cast requires the layout's root view to be a
        // ConstraintLayout, otherwise it throws ClassCastException.
        val root = layoutInflater.inflate(R.layout.activity_account_details_compose, null, false) as ConstraintLayout
        binding = ActivityAccountDetailsComposeBinding.bind(root)
        setContentView(root)

        binding.composeView.setContent {
            Material3Theme {
                AccountDetailsScreen(viewModel.uiContainer)
            }
        }

        // repeatOnLifecycle stops collecting when the activity falls below STARTED and starts
        // again on the next start, so no navigation is attempted while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.uiEvents.collect {
                    when (it) {
                        is AccountDetailsContract.UiEvent.OnUpdateDetailsClick -> {
                            trackAction(
                                analyticsTabRes = R.string.analytics_link,
                                analyticsActionRes = R.string.analytics_account_details_update_details
                            )
                            webBrowserLauncher.WebBrowserConfig().apply {
                                endpointName = getString(R.string.glam_account_update)
                                external = true
                            }.launch(this@AccountDetailsActivity)
                        }
                        is AccountDetailsContract.UiEvent.LogoutCompleted -> {
                            // finish() runs after navigating home, so this screen is not left on
                            // the back stack once logout completes.
                            navigator.gotoHome(false)
                            finish()
                        }
                        is AccountDetailsContract.UiEvent.OnDeleteAccountClicked -> {
                            trackAction(
                                analyticsTabRes = R.string.analytics_link,
                                analyticsActionRes = R.string.analytics_account_details_delete_account
                            )
                            // Unlike the update-details case, this page is opened authenticated,
                            // with a user agent, a localized title, a cancel menu and analyticsRes
                            // tracking, and its endpoint name is a literal rather than a string
                            // resource.
                            webBrowserLauncher.WebBrowserConfig().apply {
                                endpointName = "Delete account"
                                isAuthenticated = true
                                setUserAgent = true
                                track = analyticsRes
                                title = getString(R.string.delete_account)
                                useCancelMenu = true
                            }.launch(this@AccountDetailsActivity)
                        }
                        is AccountDetailsContract.UiEvent.OnVerifyMobileNumber -> {
                            // The mobile, address, digital ID and details cases all build an
                            // intent through HensonNavigator, start it, then replace the default
                            // transition with the from_left and from_right animations.
                            val intent = HensonNavigator.gotoProfileVerifyMobileActivity(this@AccountDetailsActivity).build()
                            startActivity(intent)
                            overridePendingTransition(R.anim.from_left, R.anim.from_right)
                        }
                        is AccountDetailsContract.UiEvent.OnAddHomeAddress -> {
                            val intent = HensonNavigator.gotoProfileHomeAddressActivity(this@AccountDetailsActivity).build()
                            startActivity(intent)
                            overridePendingTransition(R.anim.from_left, R.anim.from_right)
                        }
                        is AccountDetailsContract.UiEvent.OnVerifyDigitalId -> {
                            val intent = HensonNavigator.gotoVerifyIDActivity(this@AccountDetailsActivity).build()
                            startActivity(intent)
                            overridePendingTransition(R.anim.from_left, R.anim.from_right)
                        }
                        is AccountDetailsContract.UiEvent.OnVerifyDetails -> {
                            val intent = HensonNavigator.gotoVerifyDetailsActivity(this@AccountDetailsActivity).build()
                            startActivity(intent)
                            overridePendingTransition(R.anim.from_left, R.anim.from_right)
                        }
                        is AccountDetailsContract.UiEvent.OnVerifyEmail -> {
                            // Email verification uses a plain explicit Intent and keeps the
                            // default transition.
                            val intent = Intent(this@AccountDetailsActivity, VerifyEmailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the title resource id to the base activity.
     */
    override fun getTitleRes(): Int {
        return R.string.account_details
    }

    override fun getAnalyticsTrackRes(): Int {
        return analyticsRes
    }
}
