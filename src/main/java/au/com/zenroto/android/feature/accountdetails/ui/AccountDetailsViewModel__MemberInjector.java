/*
 * Injects the view model's single dependency, its UI container, looked up by type in the scope the
 * factory passes.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsViewModel__MemberInjector implements MemberInjector<AccountDetailsViewModel> {
  @Override
  public void inject(AccountDetailsViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(AccountDetailsUiContainer.class);
  }
}
