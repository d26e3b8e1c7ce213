/*
 * Sets the container, top app bar container and flow manager fields of an already existing
 * CustomerNameViewModel from the given scope.
 */
package au.com.zenroto.android.feature.solriria.name.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNameViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.solriria.name.ui.CustomerNameViewModel target, Scope scope) {
    // The UI container is resolved first here, unlike the other view model injectors. If it fails,
    // both later fields stay unassigned.
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContainer.class);
    target.topAppBarContainer = scope.getInstance(au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
  }
}
