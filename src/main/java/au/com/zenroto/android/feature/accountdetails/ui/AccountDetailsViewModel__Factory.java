/*
 * Produces AccountDetailsViewModel for Toothpick: it is constructed with no arguments, then its UI
 * container is injected from the requesting scope. Every flag is false and the target scope is the
 * incoming one, so the instance is neither scoped nor shared and each request returns a new one.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsViewModel__Factory implements Factory<AccountDetailsViewModel> {
  private MemberInjector<AccountDetailsViewModel> memberInjector = new AccountDetailsViewModel__MemberInjector();

  @Override
  public AccountDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountDetailsViewModel accountDetailsViewModel = new AccountDetailsViewModel();
    // Injection completes before return, so callers never get a view model whose UI container is
    // still unset.
    memberInjector.inject(accountDetailsViewModel, targetScope);
    return accountDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
