/*
 * Runs a setup flow as a Compose navigation graph that starts at the "SolriRiaBootstrap" route and
 * moves through name, mobile capture, mobile verification and terms screens. Most screen callbacks
 * ask SolriRiaFlowManager.nextRoute for the route after the current screen and pass it to
 * navigateOrFinish. A null route ends the flow: any pending deep link is launched first, then
 * finishSetup returns RESULT_OK and closes the activity without animation. The back and dismiss
 * actions from the top app bar can also end the flow through finishSetup.
 */
package au.com.zenroto.android.feature.solriria

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.solriria.bootstrap.addSolriRiaBootstrapScreen
import au.com.zenroto.android.feature.solriria.capturemobile.addCaptureMobileScreen
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager
import au.com.zenroto.android.feature.solriria.data.Screen
import au.com.zenroto.android.feature.solriria.mobileverified.addMobileVerifiedScreen
import au.com.zenroto.android.feature.solriria.name.addCustomerNameScreen
import au.com.zenroto.android.feature.solriria.screen.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.termsofuse.addTermsAndConditionsScreen
import au.com.zenroto.android.feature.solriria.verifymobile.addVerifyMobileScreen
import au.com.zenroto.android.feature.logging.service.ILogger
import javax.inject.Inject

class SolriRiaActivity : AppCompatActivity() {

    @Inject
    lateinit var solriRia: SolriRia

    @Inject
    lateinit var pendingDeeplinkUseCase: IPendingDeeplinkManager

    @Inject
    lateinit var logger: ILogger

    @Inject
    lateinit var navigationHelper: INavigationHelper

    @Inject
    lateinit var solriRiaFlowManager: SolriRiaFlowManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Navigate to the next screen or finish the flow if no more screens are available.
     */
    private fun NavHostController.navigateOrFinish(
        route: String?,
        navController: NavHostController
    ) {
        // A null route means the flow manager has no screen after the current one. For example,
        // when nextRoute(Screen.TermsAndConditions) returns null, the flow finishes here instead
        // of navigating.
        when (route) {
            null -> {
                // If there are no more screens, finish the flow
                val deepLink = pendingDeeplinkUseCase.getPendingDeeplink()
                // The pending deep link is launched only when one exists, and always before the
                // activity finishes. Without one, the flow just closes.
                deepLink?.let {
                    navigationHelper.launchInAppDeepLink(it, null, defaultCode, false, null)
                }
                finishSetup()
            }

            else -> {
                navController.navigate(route)
            }
        }
    }

    /**
     * Every exit from the flow ends here: completion, back from the first screen, and dismiss. So
     * the caller always receives RESULT_OK, even when the user leaves early.
     */
    fun finishSetup() {
        // Clearing the window transitions and their overlaps stops the closing activity from
        // running its own enter or exit animation.
        window.exitTransition = null
        window.enterTransition = null
        window.allowEnterTransitionOverlap = false
        window.allowReturnTransitionOverlap = false

        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK)
        finish()
        // Passing 0 for both the enter and exit animations turns off the activity switch
        // animation. The call comes after finish() so it applies to this close.
        overridePendingTransition(defaultCode, defaultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            enableEdgeToEdge()
            val navController = rememberNavController()
            // One callback is shared by the name, capture-mobile, verify-mobile and
            // mobile-verified screens. Back finishes the flow only when navController.q() returns
            // false, and dismiss always finishes it.
            val callback = TobAppBarNavigationCallback(
                onNavigateBack = {
                    if (!navController.q()) {
                        finishSetup()
                    }
                },
                onDismiss = {
                    finishSetup()
                },
            )

            NavHost(navController = navController, startDestination = "SolriRiaBootstrap") {
                addSolriRiaBootstrapScreen(onBackCb = {
                    finishSetup()
                }, onNavigate = { route ->
                    navController.navigateOrFinish(
                        route, navController
                    )
                }, product = intent.getStringExtra("product")
                )

                addCustomerNameScreen(onPrimaryBtnTap = {
                    val route = solriRiaFlowManager.nextRoute(Screen.Name)
                    navController.navigateOrFinish(route, navController)
                }, topAppBarNavigationCallback = callback
                )

                // The primary button always goes straight to "VerifyMobile" without asking the
                // flow manager. The secondary button lets the flow manager choose the next route.
                addCaptureMobileScreen(onPrimaryBtnTap = {
                    navController.navigate("VerifyMobile")
                }, onSecondaryBtnTap = {
                    val route = solriRiaFlowManager.nextRoute(Screen.CaptureMobile)
                    navController.navigateOrFinish(route, navController)
                }, topAppBarNavigationCallback = callback
                )

                // Here too, the primary action is fixed to "MobileVerified", and the secondary
                // action defers to the flow manager.
                addVerifyMobileScreen(onPrimaryBtnTap = {
                    navController.navigate("MobileVerified")
                }, onSecondaryBtnTap = {
                    val route = solriRiaFlowManager.nextRoute(Screen.VerifyMobile)
                    navController.navigateOrFinish(route, navController)
                }, topAppBarNavigationCallback = callback
                )

                addMobileVerifiedScreen(onPrimaryBtnTap = {
                    val route = solriRiaFlowManager.nextRoute(Screen.MobileVerified)
                    navController.navigateOrFinish(route, navController)
                }, topAppBarNavigationCallback = callback
                )

                // The terms screen has its own back lambda instead of the shared callback, so it
                // has no dismiss action.
                addTermsAndConditionsScreen(onPrimaryBtnTap = {
                    val route = solriRiaFlowManager.nextRoute(Screen.TermsAndConditions)
                    navController.navigateOrFinish(route, navController)
                }, onTermsAndConditionTap = { url ->
                    webBrowserLauncher.WebBrowserConfig().apply {
                        // The tapped URL opens in a browser, tagged with the terms-of-use
                        // analytics string resource.
                        baseUrl = url
                        track = R.string.analytics_terms_of_use_webview
                    }.launch(this@SolriRiaActivity)
                }, topAppBarNavigationCallback = {
                    if (!navController.q()) {
                        finishSetup()
                    }
                }
                )
            }
        }
    }

    companion object {
        /**
         * Used both as the deep-link request code and as "no animation" in
         * overridePendingTransition.
         */
        private const val defaultCode = 0
    }
}
