/*
 * Hosts the account details Compose screen and turns the UI events it emits into navigation.
 * setUpContent inflates a view binding and renders AccountDetailsScreen from the view model's
 * uiContainer. It then collects uiContainer.uiEvents while the activity is started. Each event
 * tracks an analytics action and opens a configured web browser, returns home after logout, or
 * starts a profile or verification activity. Events with no matching branch are ignored.
 */
package au.com.zenroto.android.feature.accountdetails.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.ui.databinding.ActivityAccountDetailsComposeBinding
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract.UiEvent
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreen
import au.com.zenroto.android.feature.authentication.data.ISessionManager
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountDetailsActivity : KBaseActivity() {

  @Inject
  lateinit var sessionManager: ISessionManager

  @JvmField
  var accountDetailsActivityNavigationModel = AccountDetailsActivityNavigationModel()

  lateinit private var binding: ActivityAccountDetailsComposeBinding

  @Inject
  lateinit var webBrowserLauncher: WebBrowserLauncher // Inject the launcher

  private val viewModel: AccountDetailsViewModel by viewModels()

  /**
   * Used both as this screen's analytics name and as the delete-account browser's track value, so
   * both report under the same resource.
   */
  private val trackRes = R.string.analytics_account_details

  override fun setUpContent(savedInstanceState: Bundle?) {
    // The binding must be inflated and set as content before composeView exists to receive
    // setContent.
    binding = ActivityAccountDetailsComposeBinding.inflate(
      layoutInflater
    )
    setContentView(binding.root)
    binding.composeView.setContent {
      AppTheme {
        AccountDetailsScreen(
          container = viewModel.uiContainer,
        )
      }
    }

    lifecycleScope.launch {
      // Collection runs only while the activity is at least STARTED and restarts each time it
      // returns to that state, so browser launches and navigation are not started from the
      // background.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiContainer.uiEvents.collect { uiEvent ->
          when (uiEvent) {
            is UiEvent.OnUpdateDetailsClick -> {
              this@AccountDetailsActivity.trackAction(
                R.string.analytics_link,
                R.string.analytics_account_update_details
              )
              // Update details opens the configName page with external set to true and leaves the
              // other browser options at their defaults.
              val browserConfig = webBrowserLauncher.WebBrowserConfig()
              browserConfig.configName = getString(R.string.glam_account_update)
              browserConfig.external = true
              browserConfig.launch(this@AccountDetailsActivity)
            }

            is UiEvent.LogoutCompleted -> {
              // finish() closes this screen right after home navigation is requested once logout
              // completes.
              this@AccountDetailsActivity.navigationHelper.gotoHome(false)
              this@AccountDetailsActivity.finish()
            }

            is UiEvent.OnDeleteAccountClicked -> {
              this@AccountDetailsActivity.trackAction(
                R.string.analytics_link,
                R.string.analytics_account_do_delete
              )
              // Delete account requests an authenticated browser with the user agent set, a
              // delete_account title, a cancel menu and this screen's tracking key.
              val browserConfig = webBrowserLauncher.WebBrowserConfig()
              browserConfig.configName = "Delete account"
              browserConfig.isAuthenticated = true
              browserConfig.setUserAgent = true
              browserConfig.track = trackRes
              browserConfig.title = getString(R.string.delete_account)
              browserConfig.showCancelMenu = true
              browserConfig.launch(this@AccountDetailsActivity)
            }

            is UiEvent.OnVerifyMobileNumber -> {
              // The !! makes a null result from build() throw instead of silently skipping the
              // navigation.
              startActivity(
                HensonNavigator.gotoProfileVerifyMobileActivity(this@AccountDetailsActivity).build()!!
              )
              // Called straight after startActivity so the from_left and from_right animations
              // apply to that transition; the same pattern repeats in the next three branches.
              this@AccountDetailsActivity.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
              )
            }

            is UiEvent.OnAddHomeAddress -> {
              startActivity(
                HensonNavigator.gotoProfileHomeAddressActivity(this@AccountDetailsActivity).build()!!
              )
              this@AccountDetailsActivity.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
              )
            }

            is UiEvent.OnVerifyDigitalId -> {
              startActivity(
                HensonNavigator.gotoVerifyIDActivity(this@AccountDetailsActivity).build()!!
              )
              this@AccountDetailsActivity.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
              )
            }

            is UiEvent.OnVerifyDetails -> {
              startActivity(
                HensonNavigator.gotoVerifyDetailsActivity(this@AccountDetailsActivity).build()!!
              )
              this@AccountDetailsActivity.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
              )
            }

            is UiEvent.OnVerifyEmail -> {
              // Email verification starts by class with no overridden transition, unlike the
              // profile screens above.
              startActivity(Intent(this@AccountDetailsActivity, VerifyEmailActivity::class.java))
            }

            else -> Unit // No operation
          }
        }
      }
    }
  }

  override val analyticsTrackRes: Int get() = trackRes

  override val titleResId: Int get() = R.string.account_details
}
