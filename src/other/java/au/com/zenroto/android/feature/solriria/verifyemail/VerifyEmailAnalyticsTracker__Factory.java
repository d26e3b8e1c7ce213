/*
 * Creates a VerifyEmailAnalyticsTracker from the injection scope it is given. It pulls an error
 * tracker, an analytics manager and an Android Context and hands them to the constructor. Every
 * flag is false, so each request gets a fresh tracker.
 */
package au.com.zenroto.android.feature.solriria.verifyemail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyEmailAnalyticsTracker__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are looked up in a different order from the constructor's parameters, and the
    // call below reorders them as context, analytics manager, error tracker. A change to either
    // side needs the other checked.
    au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker errorAnalyticsTracker = (au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker) targetScope.getInstance(au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker.class);
    au.com.zenroto.android.feature.analytics.service.IAnalyticsManager analyticsManager = (au.com.zenroto.android.feature.analytics.service.IAnalyticsManager) targetScope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
    android.content.Context context = (android.content.Context) targetScope.getInstance(android.content.Context.class);
    return new au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker(context, analyticsManager, errorAnalyticsTracker);
  }

  /**
   * Returning the caller's scope means the Context comes from whichever scope, or ancestor of it,
   * binds one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
