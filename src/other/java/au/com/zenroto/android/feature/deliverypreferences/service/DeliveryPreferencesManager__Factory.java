/*
 * Creates a DeliveryPreferencesManager for Toothpick by calling its no-argument constructor and
 * then filling its fields through the member injector. The root scope is used both for storing the
 * instance and for resolving its fields, and the scope and singleton flags are true.
 */
package au.com.zenroto.android.feature.deliverypreferences.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryPreferencesManager__Factory implements Factory<DeliveryPreferencesManager> {
  private MemberInjector<DeliveryPreferencesManager> memberInjector = new DeliveryPreferencesManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getRootScope();
  }

  @Override
  public DeliveryPreferencesManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeliveryPreferencesManager key = new DeliveryPreferencesManager();
    // Injection runs after construction, so fields such as api are still unset while the
    // constructor runs.
    memberInjector.inject(key, targetScope);
    return key;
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
