/*
 * Builds ConsignmentTracker objects for the Toothpick dependency-injection library. createInstance
 * takes a Context and an IAnalyticsManager from the scope it is given and passes both to the
 * tracker's constructor. Every annotation flag returns false, so Toothpick treats the tracker as
 * unscoped and makes a new one for each request.
 */
package au.com.zenroto.android.feature.track.ui.helper;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ConsignmentTracker__Factory implements Factory<ConsignmentTracker> {
  @Override
  @SuppressWarnings("unchecked")
  public ConsignmentTracker createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    // The lookups run in this order, so a missing Context binding fails before IAnalyticsManager
    // is ever requested.
    Context context = parentScope.getInstance(Context.class);
    IAnalyticsManager analyticsManager = parentScope.getInstance(IAnalyticsManager.class);
    ConsignmentTracker provider0 = new ConsignmentTracker(context, analyticsManager);
    return provider0;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
