/*
 * Injects a CustomerNameViewModel's UI container, top app bar container and flow manager by
 * assigning each field from a scope lookup.
 */
package au.com.zenroto.android.feature.solriria.name;

import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.name.screen.CustomerNameUiContainer;
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNameViewModel__MemberInjector implements MemberInjector<CustomerNameViewModel> {
  @Override
  public void inject(CustomerNameViewModel target, Scope scope) {
    // This runs in a different order from the mobile-verified injector, which only changes which
    // lookup is reached first if a binding is absent.
    target.uiContainer = scope.getInstance(CustomerNameUiContainer.class);
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);

  }
}
