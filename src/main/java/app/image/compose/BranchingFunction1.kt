/*
 * Acts as one Function1 whose behaviour is chosen by kind: 0 hands an AsyncImagePainter state to
 * one of three optional callbacks by its subtype, 1 builds an updated VelveRixContract.State, and
 * any other value adds a fixed series of screens to a NavGraphBuilder. The slots first, second and
 * third are untyped and recast inside each branch, so the caller must pass values that fit the
 * chosen kind, or a cast fails with ClassCastException. Only kind 1 returns new data; the other
 * paths return Unit.
 */
package app.image.compose

import app.compose.nav.NavigateToScreenAction
import app.solriria.SolriRiaNavAction
import app.solriria.SolriRiaRetryAction
import app.ui.actions.SwitchFunction
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TobAppBarNavigationCallback
import au.com.zenroto.android.feature.solriria.bootstrap.ui.solriRiaBootstrapScreen
import au.com.zenroto.android.feature.solriria.capturemobile.ui.addCaptureMobileScreen
import au.com.zenroto.android.feature.solriria.mobileverified.ui.addMobileVerifiedScreen
import au.com.zenroto.android.feature.solriria.name.ui.addCustomerNameScreen
import au.com.zenroto.android.feature.solriria.termsofuse.addTermsAndConditionsScreen
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity
import au.com.zenroto.android.feature.solriria.verifymobile.registerVerifyMobileScreen
import coil.compose.AsyncImagePainter
import reducers.StateReducer

class BranchingFunction1(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        // Kinds 0 and 1 return from inside the when; every other kind, negative ones included,
        // falls through to the navigation setup below.
        when (kind) {
            0 -> {
                val state = input as AsyncImagePainter.State
                when (state) {
                    is AsyncImagePainter.State.Loading -> (first as Function1<AsyncImagePainter.State.Loading, Unit>?)?.invoke(state)
                    is AsyncImagePainter.State.Success -> (second as Function1<AsyncImagePainter.State.Success, Unit>?)?.invoke(state)
                    is AsyncImagePainter.State.Error -> (third as Function1<AsyncImagePainter.State.Error, Unit>?)?.invoke(state)
                    is AsyncImagePainter.State.Empty -> {}
                }
                // Empty, and any state whose callback slot is null, is ignored; this path always
                // returns Unit.
                return Unit
            }
            1 -> {
                val state = input as VelveRixContract.State
                val container = third as VelveRixUiContainer
                val appPrefs = container.appPreferences
                val prefs = appPrefs.sharedPreferences
                // A missing key counts as false, so the drop-down starts expanded unless
                // SAFE_DROP_REQUESTED is stored as true; for example a stored true gives
                // expandedDisclaimerDropDown false.
                val isVelveRixEnabled = !(prefs.getBoolean("SAFE_DROP_REQUESTED", false))
                // Only the consignment id, default location and disclaimer flag change.
                return state.copy(
                    consignmentId = first as String,
                    defaultLocation = second as String?,
                    expandedDisclaimerDropDown = isVelveRixEnabled
                )
            }
        }
        // All destinations added below share this one activity and NavHostController, and every
        // screen except terms and conditions gets the same top bar callback.
        val frame = input as NavGraphBuilder

        val cs = first as SolriRiaActivity
        val nc = second as NavHostController
        val tobBarNavCallback = third as TobAppBarNavigationCallback

        // getStringExtra yields null when the launching intent carries no "product" extra, and
        // that null is passed on unchanged.
        frame.solriRiaBootstrapScreen(
            SolriRiaRetryAction(cs, 1),
            SwitchFunction(26, cs, nc),
            cs.getIntent().getStringExtra("product")
        )
        // Customer name
        frame.addCustomerNameScreen(
            SolriRiaNavAction(cs, nc, 2),
            tobBarNavCallback
        )
        // Mob capture
        frame.addCaptureMobileScreen(
            NavigateToScreenAction(nc, 2),
            SolriRiaNavAction(cs, nc, 4),
            tobBarNavCallback
        )
        // Mob verify
        frame.registerVerifyMobileScreen(
            NavigateToScreenAction(nc, 1),
            SolriRiaNavAction(cs, nc, 3),
            tobBarNavCallback
        )
        // Mob verified
        frame.addMobileVerifiedScreen(
            SolriRiaNavAction(cs, nc, 0),
            tobBarNavCallback
        )
        // Terms and conditions
        frame.addTermsAndConditionsScreen(
            SolriRiaNavAction(cs, nc, 1),
            StateReducer(cs, 8),
            SolriRiaNavAction(cs, nc, 6)
        )

        return Unit
    }
}
