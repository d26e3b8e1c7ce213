/*
 * Creates AccountDetailsActivity objects for Toothpick: the no-argument constructor runs first,
 * then the member injector fills the fields, including those inherited from BaseActivity, from the
 * requesting scope. No scope or singleton flag is set, so each request gives a new instance.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsActivity__Factory implements Factory<AccountDetailsActivity> {
  private MemberInjector<AccountDetailsActivity> memberInjector = new AccountDetailsActivity__MemberInjector();

  @Override
  public AccountDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountDetailsActivity accountDetailsActivity = new AccountDetailsActivity();
    // Fields are filled before the instance is returned, so no caller sees it half injected.
    memberInjector.inject(accountDetailsActivity, targetScope);
    return accountDetailsActivity;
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
