/*
 * Creates an AccountDetailsViewModel for Toothpick by calling its no-argument constructor and then
 * letting the member injector set its fields from the same scope. Because every annotation flag is
 * false, nothing here makes the view model a singleton or ties it to a scope.
 */
package au.com.zenroto.android.feature.accountdetails;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsViewModel__Factory implements Factory<AccountDetailsViewModel> {
  /**
   * A single injector is created with the factory and reused for each view model it builds.
   */
  private MemberInjector<AccountDetailsViewModel> memberInjector =
      new AccountDetailsViewModel__MemberInjector();

  @Override
  public AccountDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    AccountDetailsViewModel accountDetailsViewModel = new AccountDetailsViewModel();
    memberInjector.inject(accountDetailsViewModel, targetScope);
    return accountDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
