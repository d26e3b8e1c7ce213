/*
 * Builds an AccountLogoutHandler for Toothpick by resolving an analytics manager, a session
 * manager and an error analytics tracker from the given scope, then passing them to the
 * constructor in that order. The two managers are requested by their interface types, so the
 * handler gets whatever implementations the scope binds to those interfaces. Every flag returns
 * false, so no singleton or scope rule is declared.
 */
package au.com.zenroto.android.feature.accountdetails;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountLogoutHandler__Factory implements Factory<AccountLogoutHandler> {

  @Override
  public AccountLogoutHandler createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    IAnalyticsManager analyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    ISessionManager sessionManager = targetScope.getInstance(ISessionManager.class);
    ErrorAnalyticsTracker tracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    return new AccountLogoutHandler(analyticsManager, sessionManager, tracker);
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
