/*
 * Builds an AccountLogoutHandler through its constructor, fetching the analytics manager, the
 * session manager and the error analytics tracker from the scope that asked. Nothing is scoped or
 * shared: every flag is false and the target scope is the incoming one. So each request yields a
 * separate handler with its own references to those three services.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountLogoutHandler__Factory implements Factory<AccountLogoutHandler> {
  @Override
  public AccountLogoutHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups feed the constructor in its parameter order: analytics manager, session
    // manager, then error tracker.
    IAnalyticsManager arg0 = targetScope.getInstance(IAnalyticsManager.class);
    ISessionManager arg1 = targetScope.getInstance(ISessionManager.class);
    ErrorAnalyticsTracker arg2 = targetScope.getInstance(ErrorAnalyticsTracker.class);
    AccountLogoutHandler accountLogoutHandler = new AccountLogoutHandler(arg0, arg1, arg2);
    return accountLogoutHandler;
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
