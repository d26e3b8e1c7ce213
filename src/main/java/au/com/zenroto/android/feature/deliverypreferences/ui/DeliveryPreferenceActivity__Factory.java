/*
 * Creates DeliveryPreferenceActivity instances for Toothpick. Each is built with the no-argument
 * constructor and has its fields injected from the requesting scope. The singleton and scope flags
 * are false, so every request yields a new activity object.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DeliveryPreferenceActivity__Factory implements Factory<DeliveryPreferenceActivity> {

  @Override
  public DeliveryPreferenceActivity createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeliveryPreferenceActivity deliveryPreferenceActivity = new DeliveryPreferenceActivity();
    // The member injector fills the base activity fields first and then this activity's own
    // fields.
    memberInjector.inject(deliveryPreferenceActivity, targetScope);
    return deliveryPreferenceActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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

  private MemberInjector<DeliveryPreferenceActivity> memberInjector;

  {
    memberInjector = new DeliveryPreferenceActivity__MemberInjector();
  }
}
