/*
 * Creates an AccountDetailsActivity for Toothpick by calling its no-argument constructor, then
 * filling its injected fields through the member injector. Injection has to come after
 * construction because the injector works on an existing object. Every flag returns false, so no
 * singleton, releasable or scope rule is declared.
 */
package au.com.zenroto.android.feature.accountdetails;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsActivity__Factory implements Factory<AccountDetailsActivity> {
  /**
   * One injector is created with the factory and reused for every activity this factory builds.
   */
  private MemberInjector<AccountDetailsActivity> memberInjector =
      new AccountDetailsActivity__MemberInjector();

  @Override
  public AccountDetailsActivity createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    AccountDetailsActivity accountDetailsActivity = new AccountDetailsActivity();
    memberInjector.inject(accountDetailsActivity, targetScope);
    return accountDetailsActivity;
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
