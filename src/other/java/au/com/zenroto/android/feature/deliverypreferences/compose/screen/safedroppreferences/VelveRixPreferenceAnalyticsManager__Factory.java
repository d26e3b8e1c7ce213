/*
 * Builds a VelveRixPreferenceAnalyticsManager for Toothpick. It resolves a Context, an
 * ErrorAnalyticsTracker and an IAnalyticsManager from the root scope and passes them to the
 * constructor.
 */
package au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Provides VelveRixPreferenceAnalyticsManager from the root scope. The scope and singleton flags
 * make Toothpick reuse one instance across screens.
 */
public final class VelveRixPreferenceAnalyticsManager__Factory implements Factory<VelveRixPreferenceAnalyticsManager> {
  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getRootScope();
  }

  @Override
  public VelveRixPreferenceAnalyticsManager createInstance(Scope scope) {
    // Dependencies are looked up in the root scope rather than the scope passed in, so they come
    // from the same scope the instance is stored in.
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker param2 = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager param3 = targetScope.getInstance(IAnalyticsManager.class);
    // Arguments follow the constructor's parameter order (Context, IAnalyticsManager,
    // ErrorAnalyticsTracker), not the order they were looked up in.
    return new VelveRixPreferenceAnalyticsManager(param1, param3, param2);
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
