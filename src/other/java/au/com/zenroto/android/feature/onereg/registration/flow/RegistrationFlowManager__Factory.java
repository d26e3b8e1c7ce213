/*
 * Lets Toothpick create a RegistrationFlowManager tied to the registration flow scope.
 * getTargetScope goes from the requesting scope to its parent marked with
 * RegistrationFlowScopeAnnotation. createInstance then builds the manager and injects it from that
 * scope rather than the caller's. hasScopeAnnotation returns true to mark the class as bound to
 * that scope.
 */
package au.com.zenroto.android.feature.onereg.registration.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFlowManager__Factory implements Factory<RegistrationFlowManager> {
  private MemberInjector<RegistrationFlowManager> memberInjector = new RegistrationFlowManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(RegistrationFlowScope.RegistrationFlowScopeAnnotation.class);
  }

  @Override
  public RegistrationFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationFlowManager registrationFlowManager = new RegistrationFlowManager();
    // The manager's dependencies, including its RegistrationFlow, are resolved from the flow
    // scope, not from the requesting child scope.
    memberInjector.inject(registrationFlowManager, targetScope);
    return registrationFlowManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
