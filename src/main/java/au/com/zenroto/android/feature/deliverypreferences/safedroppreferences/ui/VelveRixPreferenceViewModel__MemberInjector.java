/*
 * Fills VelveRixPreferenceViewModel's four dependency fields from the given scope. The preferences
 * manager and analytics manager are resolved first, then the state holder and the error resolver.
 */
package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VelveRixPreferenceViewModel__MemberInjector implements MemberInjector<VelveRixPreferenceViewModel> {

  @Override
  public void inject(VelveRixPreferenceViewModel target,
      Scope scope) {
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
    target.analyticsManager = scope.getInstance(VelveRixPreferenceAnalyticsManager.class);
    // StateLiveData is requested by its raw class, so the scope's binding for that class decides
    // which instance, and which type argument, is assigned.
    target.deliveryPreference = scope.getInstance(StateLiveData.class);
    target.errorResolver = scope.getInstance(ErrorToStateResolver.class);
  }

}
