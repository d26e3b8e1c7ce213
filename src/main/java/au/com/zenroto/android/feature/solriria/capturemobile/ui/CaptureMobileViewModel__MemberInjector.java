/*
 * Fills three CaptureMobileViewModel fields from the given scope by direct assignment, so those
 * fields cannot be private.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContainer;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CaptureMobileViewModel__MemberInjector implements MemberInjector<CaptureMobileViewModel> {
    @Override // toothpick.MemberInjector
    public void inject(CaptureMobileViewModel captureMobileViewModel, Scope scope) {
        captureMobileViewModel.uiContainer = scope.getInstance(CaptureMobileUiContainer.class);
        captureMobileViewModel.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
        // The flow manager factory targets the root scope as a singleton, so this is the same
        // instance SolriRia receives.
        captureMobileViewModel.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);
    }
}
