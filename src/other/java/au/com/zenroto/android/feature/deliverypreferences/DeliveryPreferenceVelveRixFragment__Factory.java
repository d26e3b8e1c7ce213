/*
 * Creates DeliveryPreferenceVelveRixFragment objects for Toothpick: the fragment is built with its
 * no-argument constructor, then DeliveryPreferenceVelveRixFragment__MemberInjector fills its
 * fields from the requesting scope. Since every annotation flag is false, the fragment is not
 * scoped and not kept as a singleton.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferenceVelveRixFragment__Factory implements Factory<DeliveryPreferenceVelveRixFragment> {
  private MemberInjector<DeliveryPreferenceVelveRixFragment> memberInjector = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceVelveRixFragment__MemberInjector();

  @Override
  public DeliveryPreferenceVelveRixFragment createInstance(Scope scope) {
    // Resolving the target scope first keeps injection in the same scope this factory reports.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceVelveRixFragment deliveryPreferenceVelveRixFragment = new au.com.zenroto.android.feature.deliverypreferences.DeliveryPreferenceVelveRixFragment();
    memberInjector.inject(deliveryPreferenceVelveRixFragment, targetScope);
    return deliveryPreferenceVelveRixFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeps the requesting scope, so the fragment sees bindings from its own child scope.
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
