/*
 * Hosts a Compose navigation flow inside an activity whose dependencies are injected into lateinit
 * fields, starting at the "SolriRiaBootstrap" route. BranchingFunction1 builds the graph from this
 * activity, the nav controller and a top-bar callback. Back pops the nav stack and closes the
 * activity once nothing is left to pop, while dismiss closes it at once. Every exit, including the
 * null branch of handleDeeplink, goes through finishWithoutTransition.
 */
package au.com.zenroto.android.feature.solriria.ui

import android.app.Activity
import android.os.Bundle
import app.image.compose.BranchingFunction1

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.data.SolriRia
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.logging.data.ILogger

import javax.inject.Inject

class SolriRiaActivity : AppCompatActivity() {

  @Inject
  lateinit var logger: ILogger

  @Inject
  lateinit var solriRia: SolriRia

  @Inject
  lateinit var solriRiaFlowManager: SolriRiaFlowManager

  @Inject
  lateinit var pendingDeeplinkUseCase: IPendingDeeplinkManager

  @Inject
  lateinit var navigationHelper: INavigationHelper

  @Inject
  lateinit var webBrowserLauncher: WebBrowserLauncher

  /**
   * Clears the window transitions and their overlap, sets RESULT_OK, finishes, and then passes
   * zero animations to overridePendingTransition so the activity closes without animating. Because
   * this method is the only exit, the caller receives RESULT_OK even when the user backs out of
   * the first screen.
   */
  public fun finishWithoutTransition() {
    window.exitTransition = null
    window.enterTransition = null
    window.setAllowEnterTransitionOverlap(false)
    window.setAllowReturnTransitionOverlap(false)
    setResult(Activity.RESULT_OK)
    finish()
    @Suppress("DEPRECATION")
    overridePendingTransition(0, 0)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      enableEdgeToEdge()
      // rememberNavController keeps the same controller across recompositions, and that controller
      // is shared by the back callback and the graph builder.
      val navController = rememberNavController()

      val tobAppBarNavigationCallback = TobAppBarNavigationCallback(
        onNavigateBack = {
          if (!navController.navigateUp()) {
            finishWithoutTransition()
          }
        },
        onDismiss = { finishWithoutTransition() }
      )

      NavHost(
        navController = navController,
        startDestination = "SolriRiaBootstrap",
        builder = {
          BranchingFunction1(
            this@SolriRiaActivity,
            navController,
            tobAppBarNavigationCallback,
            2
          ).invoke(this)
        }
      )
    }
  }

  /**
   * A non-null route navigates inside this graph and leaves the activity open. A null route
   * launches any pending deeplink through navigationHelper and then finishes, whether or not a
   * pending deeplink existed.
   */
  fun handleDeeplink(deeplink: String?, navController: NavHostController) {
    if (deeplink != null) {
      navController.navigate(deeplink)
    } else {
      // Navigate to pending deeplinks
      pendingDeeplinkUseCase.pendingDeeplink?.also {
        navigationHelper.launchInAppDeepLink(it, null, 0, false, null)
      }

      finishWithoutTransition()
    }
  }
}
