/*
 * Assigns the capture-mobile UI container, the top app bar container and the flow manager to a
 * CaptureMobileViewModel's fields. It does this by direct field writes, so the fields must be
 * visible from this package.
 */
package au.com.zenroto.android.feature.solriria.capturemobile;

import au.com.zenroto.android.feature.solriria.capturemobile.screen.CaptureMobileUiContainer;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CaptureMobileViewModel__MemberInjector implements
    MemberInjector<CaptureMobileViewModel> {
  @Override
  public void inject(CaptureMobileViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(CaptureMobileUiContainer.class);
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
    // The flow manager also reaches the UI container through its own factory.
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);
  }
}
