/*
 * Kotlin no-argument function that sends the controller given at construction to a route chosen by
 * the variant, then returns Unit. Both values are final, so each instance always navigates to the
 * same route every time it is invoked.
 */
package app.compose.nav;

import androidx.navigation.NavHostController;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a fixed route name to NavController.navigate on the shared controller: 0 gives "ChooseVelveRix",
 * 1 gives "MobileVerified", any other value "VerifyMobile".
 */
public final class NavigateToScreenAction implements Function0<Unit> {
    public final int variant;
    public final NavHostController navController;

    public NavigateToScreenAction(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override
    public final Unit invoke() {
        NavHostController navHostController = this.navController;
        // Any variant other than 0 or 1, negatives included, falls through to the default route.
        switch (this.variant) {
            case 0: {
                navHostController.navigate("ChooseVelveRix");
                return Unit.INSTANCE;
            }
            case 1: {
                navHostController.navigate("MobileVerified");
                return Unit.INSTANCE;
            }
            default: {
                navHostController.navigate("VerifyMobile");
                return Unit.INSTANCE;
            }
        }
    }
}
