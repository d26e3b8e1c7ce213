/*
 * Supplies RegistrationManager instances to the Toothpick scope tree. createInstance first picks
 * the target scope, then builds the manager with its no-argument constructor, then passes it to
 * the member injector, which fills its fields from that scope. The flags report a singleton with a
 * scope annotation and no releasable marking.
 */
package au.com.zenroto.android.feature.onereg.registration.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationManager__Factory implements Factory<RegistrationManager> {
  private MemberInjector<RegistrationManager> memberInjector =
      new RegistrationManager__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public RegistrationManager createInstance(Scope scope) {
    // The target is always the root scope, even when the request comes from a child scope, so the
    // manager's dependencies come from the top-level bindings.
    Scope targetScope = getTargetScope(scope);
    RegistrationManager registrationManager = new RegistrationManager();
    memberInjector.inject(registrationManager, targetScope);
    return registrationManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
