/*
 * Builds DeliveryPreferencesManager for Toothpick. createInstance moves to the root scope,
 * constructs the manager with its no-argument constructor, and lets the member injector fill its
 * fields before returning it. The singleton and scope flags are both true, so one instance is kept
 * at the root and shared by every scope below it.
 */
package au.com.zenroto.android.feature.deliverypreferences.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferencesManager__Factory implements Factory<DeliveryPreferencesManager> {

  @Override
  public au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager deliveryPreferencesManager = new au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager();
    memberInjector.inject(deliveryPreferencesManager, targetScope);
    return deliveryPreferencesManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Whatever scope asks, the root is returned, so the manager's own dependencies are also
    // resolved from the root and never from a child scope.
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

  private MemberInjector<au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager> memberInjector;

  {
    memberInjector = new au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager__MemberInjector();
  }
}
