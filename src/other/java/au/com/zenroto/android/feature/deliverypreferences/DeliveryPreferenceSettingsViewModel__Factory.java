/*
 * Builds DeliveryPreferenceSettingsViewModel for Toothpick. createInstance takes the requesting
 * scope as the target, constructs the view model and has its member injector fill the manager,
 * analytics, live-data and error-resolver fields before returning it. No scope or singleton flag
 * is set, so Toothpick may build a new view model for each request.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceSettingsViewModel__Factory implements Factory<DeliveryPreferenceSettingsViewModel> {
  private MemberInjector<DeliveryPreferenceSettingsViewModel> memberInjector = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsViewModel__MemberInjector();

  @Override
  public DeliveryPreferenceSettingsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsViewModel deliveryPreferenceSettingsViewModel = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsViewModel();
    memberInjector.inject(deliveryPreferenceSettingsViewModel, targetScope);
    return deliveryPreferenceSettingsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as is, so a screen-level scope can supply its own StateLiveData
    // binding.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
