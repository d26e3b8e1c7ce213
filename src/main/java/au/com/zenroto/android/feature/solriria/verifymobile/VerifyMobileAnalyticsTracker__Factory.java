/*
 * Builds a VerifyMobileAnalyticsTracker by constructor injection. createInstance looks up the
 * error analytics tracker, analytics manager, SolriRia and Context from the requesting scope, then
 * passes them to the constructor in that order. The target scope is the caller's own scope and
 * every annotation flag is false, so each request produces a new tracker. Its dependencies resolve
 * from that scope or its parents.
 */
package au.com.zenroto.android.feature.solriria.verifymobile;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.data.SolriRia;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyMobileAnalyticsTracker__Factory implements Factory<VerifyMobileAnalyticsTracker> {
  @Override
  public VerifyMobileAnalyticsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager analyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    Context context = targetScope.getInstance(Context.class);
    // Because nothing is cached, VerifyMobileUiContainer and any other consumer each hold a
    // separate tracker built from the same lookups.
    return new VerifyMobileAnalyticsTracker(errorAnalyticsTracker, analyticsManager, solriRia, context);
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
