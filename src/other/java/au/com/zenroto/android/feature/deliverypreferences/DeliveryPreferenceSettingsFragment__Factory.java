/*
 * Creates DeliveryPreferenceSettingsFragment instances for Toothpick: createInstance builds the
 * fragment with its no-argument constructor and has
 * DeliveryPreferenceSettingsFragment__MemberInjector set its fields from the requesting scope.
 * Every flag reports false, so nothing ties the fragment to a scope or makes it a singleton.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceSettingsFragment__Factory implements Factory<DeliveryPreferenceSettingsFragment> {
  private MemberInjector<DeliveryPreferenceSettingsFragment> memberInjector = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsFragment__MemberInjector();

  @Override
  public DeliveryPreferenceSettingsFragment createInstance(Scope scope) {
    // Resolving the target scope first keeps injection in the scope this factory reports.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsFragment deliveryPreferenceSettingsFragment = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceSettingsFragment();
    memberInjector.inject(deliveryPreferenceSettingsFragment, targetScope);
    return deliveryPreferenceSettingsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the root-scoped managers, dependencies come from the caller's scope, so bindings in
    // that child scope are visible.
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
