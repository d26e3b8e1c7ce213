/*
 * Builds VelveRixPreferenceAnalyticsManager through constructor injection. The context, error
 * tracker and analytics manager are all resolved from the root scope and passed to the
 * constructor. The singleton and scope flags mean Toothpick keeps this one instance at the root.
 * No member injector is used, so the constructor arguments are the only thing supplied.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VelveRixPreferenceAnalyticsManager__Factory implements Factory<VelveRixPreferenceAnalyticsManager> {

  @Override
  public VelveRixPreferenceAnalyticsManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // The arguments are resolved in a different order from the constructor's parameter order, and
    // the error tracker goes last. Keep this order matched to the constructor signature.
    return new VelveRixPreferenceAnalyticsManager(context, iAnalyticsManager, errorAnalyticsTracker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return true;
  }


}
