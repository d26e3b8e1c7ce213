/*
 * Sets the uiContainer field of an AccountDetailsViewModel to the AccountDetailsUiContainer that
 * the scope provides.
 */
package au.com.zenroto.android.feature.accountdetails;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsViewModel__MemberInjector implements MemberInjector<AccountDetailsViewModel> {
  @Override
  public void inject(AccountDetailsViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(AccountDetailsUiContainer.class);
  }
}
