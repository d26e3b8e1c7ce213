/*
 * Lets Toothpick create a RegistrationFlow. createInstance builds it, takes the given scope
 * unchanged as the target and passes both to RegistrationFlow__MemberInjector, which then calls
 * initFlow. Every annotation flag returns false, so the flow is not bound to a scope of its own.
 */
package au.com.zenroto.android.feature.onereg.registration.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFlow__Factory implements Factory<RegistrationFlow> {
  private MemberInjector<RegistrationFlow> memberInjector = new RegistrationFlow__MemberInjector();

  @Override
  public RegistrationFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistrationFlow registrationFlow = new RegistrationFlow();
    // Injection, including the initFlow call, finishes before createInstance returns, so callers
    // never receive a flow that has not run initFlow.
    memberInjector.inject(registrationFlow, targetScope);
    return registrationFlow;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
