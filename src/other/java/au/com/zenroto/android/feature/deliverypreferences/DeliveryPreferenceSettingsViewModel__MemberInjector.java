/*
 * Sets the four dependencies of DeliveryPreferenceSettingsViewModel from a Toothpick scope: the
 * delivery preferences manager, the analytics manager, a state live-data holder and the
 * error-to-state resolver.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.deliverypreferences.compose.screen.safedroppreferences.VelveRixPreferenceAnalyticsManager;
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceSettingsViewModel__MemberInjector implements MemberInjector<DeliveryPreferenceSettingsViewModel> {
  @Override
  public void inject(DeliveryPreferenceSettingsViewModel target, Scope scope) {
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
    target.analyticsManager = scope.getInstance(VelveRixPreferenceAnalyticsManager.class);
    // The lookup uses the raw StateLiveData class, so whichever binding exists for that class is
    // assigned, whatever its type argument.
    target.deliveryPreference = scope.getInstance(StateLiveData.class);
    target.errorResolver = scope.getInstance(ErrorToStateResolver.class);
  }
}
