/*
 * Builds VelveRixAnalyticsTracker through its constructor after looking up a Context, an
 * ErrorAnalyticsTracker and an IAnalyticsManager in the target scope.
 */
package au.com.zenroto.android.feature.atl.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unlike VelveRixImageAnalyticsManager, this tracker resolves in the caller's scope and is not
 * cached, so each request builds a new one.
 */
public final class VelveRixAnalyticsTracker__Factory implements Factory<VelveRixAnalyticsTracker> {
  @Override
  public VelveRixAnalyticsTracker createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager analyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // The error tracker is resolved second but passed third, because the constructor order is
    // context, analytics manager, error tracker; keep these in step if either order changes.
    return new VelveRixAnalyticsTracker(context, analyticsManager, errorAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged means the three lookups are answered by that scope or by its
    // parents.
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
