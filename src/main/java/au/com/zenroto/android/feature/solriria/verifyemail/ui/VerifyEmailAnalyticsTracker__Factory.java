/*
 * Builds the verify-email analytics tracker for Toothpick from an error analytics tracker, an
 * analytics manager and a Context, all looked up in the scope the request is made in. No flag is
 * set, so each request creates a separate tracker.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyEmailAnalyticsTracker__Factory implements Factory<VerifyEmailAnalyticsTracker> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public VerifyEmailAnalyticsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    Context context = targetScope.getInstance(Context.class);
    // Lookup order differs from argument order: the constructor takes the Context first, then the
    // analytics manager, then the error tracker.
    return new VerifyEmailAnalyticsTracker(context, iAnalyticsManager, errorAnalyticsTracker);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
