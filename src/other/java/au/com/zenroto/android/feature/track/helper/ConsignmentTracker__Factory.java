/*
 * Builds a ConsignmentTracker for Toothpick by pulling a Context and an IAnalyticsManager from the
 * requesting scope and passing both to its constructor. The scope is used as given and every
 * annotation flag reports false, so nothing marks the tracker for caching and each request
 * constructs a new one.
 */
package au.com.zenroto.android.feature.track.helper;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentTracker__Factory implements Factory<ConsignmentTracker> {

  @Override
  @SuppressWarnings("unchecked")
  public ConsignmentTracker createInstance(Scope scope) {
    // Both dependencies must be bound in this scope or an ancestor, because getTargetScope returns
    // the scope unchanged.
    Scope targetScope = getTargetScope(scope);
    Context context = ((Context) targetScope.getInstance(Context.class));
    IAnalyticsManager iAnalyticsManager = ((IAnalyticsManager) targetScope.getInstance(IAnalyticsManager.class));
    return new ConsignmentTracker(context, iAnalyticsManager);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
