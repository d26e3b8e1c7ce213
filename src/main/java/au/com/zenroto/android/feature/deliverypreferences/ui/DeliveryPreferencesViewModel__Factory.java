/*
 * Builds DeliveryPreferencesViewModel for Toothpick. It uses the no-argument constructor and then
 * injects the fields from the scope the request came from. The singleton and scope flags are
 * false, so Toothpick creates a new view model on every request.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferencesViewModel__Factory implements Factory<DeliveryPreferencesViewModel> {

  @Override
  public DeliveryPreferencesViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeliveryPreferencesViewModel deliveryPreferencesViewModel = new DeliveryPreferencesViewModel();
    memberInjector.inject(deliveryPreferencesViewModel, targetScope);
    return deliveryPreferencesViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Staying in the caller's scope lets the injected dependencies come from a child scope's
    // bindings.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return false;
  }

  private MemberInjector<DeliveryPreferencesViewModel> memberInjector;

  {
    memberInjector = new DeliveryPreferencesViewModel__MemberInjector();
  }
}
