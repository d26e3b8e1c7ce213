/*
 * Fills DeliveryPreferencesViewModel's three dependency fields from the given scope: the
 * preferences manager, the analytics manager and the error resolver.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferencesViewModel__MemberInjector implements MemberInjector<DeliveryPreferencesViewModel> {

  @Override
  public void inject(DeliveryPreferencesViewModel target,
      Scope scope) {
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
    // This is the root-scoped DeliveryPreferencesAnalyticsManager, so every view model gets the
    // same instance.
    target.analyticsManager = scope.getInstance(DeliveryPreferencesAnalyticsManager.class);
    target.errorResolver = scope.getInstance(ErrorToStateResolver.class);
  }

}
