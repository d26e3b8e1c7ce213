/*
 * Registers the delivery preferences navigation destinations on a graph builder, wiring each route
 * to its screen and its transitions. The settings screen receives the navigation controller, while
 * the option screen closes by finishing the hosting activity.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import au.com.zenroto.android.feature.base.ui.compose.enterTransitionSpec
import au.com.zenroto.android.feature.base.ui.compose.exitTransitionSpec
import au.com.zenroto.android.feature.base.ui.compose.secondaryExitTransitionSpec

/**
 * Used as a plain function on a NavGraphBuilder. It registers two routes, "Settings" and
 * "ChooseVelveRix".
 */
public class DeliveryPreferenceNavGraphBuilder(
    public val navController: NavHostController,
    public val activity: DeliveryPreferenceActivity
) : Function1<NavGraphBuilder, Unit> {

  public override operator fun invoke(navGraphBuilder: NavGraphBuilder) {
    // Only an exit transition is given here, so entering this route uses the graph's default
    // transition.
    navGraphBuilder.composable(
      route = "Settings",
      exitTransition = exitTransitionSpec,
      content =
          DeliveryPreferenceNavigationInitialScreen(
            navController = navController,
          )
    )
    // Also reachable by deep link. Its onClose ends the whole activity rather than popping back
    // through navController.
    navGraphBuilder.composable(
      route = "ChooseVelveRix",
      deepLinks = listOf(
        navDeepLink<Boolean>(),
      ),
      enterTransition = enterTransitionSpec,
      exitTransition = secondaryExitTransitionSpec,
      content =
          DeliveryPreferenceNavigationVelveRixPreferenceScreen(
            onClose = { activity.finish() },
          )
    )
  }
}
