/*
 * Builds DeliveryPreferencesAnalyticsManager through constructor injection. The context, error
 * tracker and analytics manager are resolved from the root scope and passed straight to the
 * constructor. The singleton and scope flags mean Toothpick holds one shared instance at the root.
 * No member injector runs, so the constructor arguments are all it gets.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferencesAnalyticsManager__Factory implements Factory<DeliveryPreferencesAnalyticsManager> {

  @Override
  public DeliveryPreferencesAnalyticsManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    ErrorAnalyticsTracker errorAnalyticsTracker = targetScope.getInstance(ErrorAnalyticsTracker.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
    // The resolution order differs from the parameter order, and the error tracker is passed last.
    // Keep this call matched to the constructor signature.
    return new DeliveryPreferencesAnalyticsManager(context, iAnalyticsManager, errorAnalyticsTracker);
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
