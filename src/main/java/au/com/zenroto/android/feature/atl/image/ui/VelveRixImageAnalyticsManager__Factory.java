/*
 * Builds VelveRixImageAnalyticsManager through its constructor from a Context, an
 * ErrorAnalyticsTracker and an IAnalyticsManager, all looked up in the root scope. Its flags mark
 * it as scope-annotated and singleton, unlike this screen's other factories, which use the
 * caller's scope and keep nothing.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class VelveRixImageAnalyticsManager__Factory implements Factory<VelveRixImageAnalyticsManager> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public VelveRixImageAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager analyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // The lookups run in the order context, error tracker, analytics manager, but the constructor
    // takes the analytics manager before the error tracker; keep this argument order in step with
    // the constructor.
    return new VelveRixImageAnalyticsManager(context, analyticsManager, errorAnalyticsTracker);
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
