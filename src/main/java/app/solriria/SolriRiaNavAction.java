/*
 * A Kotlin no-argument callback whose kind, fixed at construction, picks one navigation action in
 * the flow activity. Kinds 0 to 4 each ask the activity's flow manager for the step that follows a
 * set screen and hand that step id, together with the nav controller, to the activity's deeplink
 * handler. Kind 5 and every other value navigate up instead. Every branch returns Unit.INSTANCE,
 * so the object can stand in for a Kotlin lambda.
 */
package app.solriria;

import androidx.navigation.NavHostController;

import au.com.zenroto.android.feature.solriria.data.Screen;
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolriRiaNavAction implements Function0<Unit> {
    /**
     * Maps kind to a screen: 0 MobileVerified, 1 TermsAndConditions, 2 Name, 3 VerifyMobile, 4
     * CaptureMobile.
     */
    public final int kind;
    public final SolriRiaActivity activity;
    public final NavHostController navController;

    public SolriRiaNavAction(SolriRiaActivity activity,
                                  NavHostController navController, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public Unit invoke() {
        NavHostController navController = this.navController;
        SolriRiaActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.handleDeeplink(
                        activity.getSolriRiaFlowManager().findNextStepId(Screen.MobileVerified),
                        navController);
                return Unit.INSTANCE;
            case 1:
                activity.handleDeeplink(
                        activity.getSolriRiaFlowManager().findNextStepId(Screen.TermsAndConditions),
                        navController);
                return Unit.INSTANCE;
            // For example, kind 2 looks up the step after Screen.Name and passes that id to
            // handleDeeplink.
            case 2:
                activity.handleDeeplink(
                        activity.getSolriRiaFlowManager().findNextStepId(Screen.Name),
                        navController);
                return Unit.INSTANCE;
            case 3:
                activity.handleDeeplink(
                        activity.getSolriRiaFlowManager().findNextStepId(Screen.VerifyMobile),
                        navController);
                return Unit.INSTANCE;
            case 4:
                activity.handleDeeplink(
                        activity.getSolriRiaFlowManager().findNextStepId(Screen.CaptureMobile),
                        navController);
                return Unit.INSTANCE;
            case 5:
                // finishWithoutTransition runs only when navigateUp() returns false. When it returns true,
                // nothing else happens.
                if (!navController.navigateUp()) {
                    activity.finishWithoutTransition();
                }
                return Unit.INSTANCE;
            // Any kind below 0 or above 5 takes the same back path as kind 5.
            default:
                if (!navController.navigateUp()) {
                    activity.finishWithoutTransition();
                }
                return Unit.INSTANCE;
        }
    }
}
