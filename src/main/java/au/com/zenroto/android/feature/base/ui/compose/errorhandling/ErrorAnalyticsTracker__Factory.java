/*
 * Builds an ErrorAnalyticsTracker by pulling a Context and an IAnalyticsManager from the
 * requesting scope and handing them to the constructor. Nothing in this factory caches the result,
 * so each createInstance call makes a new tracker.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class ErrorAnalyticsTracker__Factory implements Factory<ErrorAnalyticsTracker> {
  @Override
  public ErrorAnalyticsTracker createInstance(Scope scope) {
    // getTargetScope returns the calling scope unchanged, so dependencies resolve from wherever
    // the tracker is requested, including bindings that only a child scope has.
    Scope targetScope = getTargetScope(scope);
    Context context = (Context) targetScope.getInstance(Context.class);
    IAnalyticsManager analyticsManager = (IAnalyticsManager) targetScope.getInstance(IAnalyticsManager.class);
    return new ErrorAnalyticsTracker(context, analyticsManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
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
