/*
 * Toothpick factory that builds ErrorAnalyticsTracker by constructor injection: it resolves
 * Context and IAnalyticsManager from the scope and passes them to the constructor in that order.
 * No member injector runs afterwards. Every annotation flag is false and getTargetScope returns
 * the given scope, so each createInstance call builds a fresh tracker from the caller's scope.
 */
package au.com.zenroto.android.feature.base.compose.errorhandling;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorAnalyticsTracker__Factory
    implements Factory<ErrorAnalyticsTracker>
{
  @Override
  public ErrorAnalyticsTracker createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Context appContext = scope.getInstance(Context.class);
    IAnalyticsManager analyticsManager = scope.getInstance(IAnalyticsManager.class);
    ErrorAnalyticsTracker target = new ErrorAnalyticsTracker(appContext, analyticsManager);
    return target;
  }
  @Override public boolean hasScopeAnnotation() { return false; }
  @Override public boolean hasSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
