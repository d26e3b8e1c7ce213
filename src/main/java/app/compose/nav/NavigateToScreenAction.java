package app.compose.nav;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import au.com.zenroto.android.feature.solriria.data.Screen;
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity;
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceTopAppBarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a fixed route name to NavController.o on the shared controller: 0 gives "ChooseVelveRix",
 * 1 gives "MobileVerified", any other value "VerifyMobile".
 */
public final class NavigateToScreenAction implements Function0 {
    public final int variant;
    public final NavHostController navController;

    public NavigateToScreenAction(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navHostController = this.navController;
        switch (this.variant) {
            case 0: {
                // Reading these fields has no effect on the route; they only touch those classes.
                DeliveryPreferenceTopAppBarViewModel.Screen[] screens = DeliveryPreferenceTopAppBarViewModel.Screen.$VALUES;
                NavController.o(navHostController, "ChooseVelveRix");
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = SolriRiaActivity.$stable;
                Screen screen = Screen.Name;
                NavController.o(navHostController, "MobileVerified");
                return Unit.INSTANCE;
            }
            default: {
                int stable = SolriRiaActivity.$stable;
                Screen screen = Screen.Name;
                NavController.o(navHostController, "VerifyMobile");
                return Unit.INSTANCE;
            }
        }
    }
}
