package au.com.zenroto.android.feature.passwordmanagement.flow;

import au.com.zenroto.android.feature.passwordmanagement.PasswordResetActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Supplies PasswordResetFlow instances bound to the password-reset flow scope. createInstance
 * switches to the scope marked with PasswordResetActivity.PasswordResetFlowScopeAnnotation, builds
 * the flow with its no-argument constructor, and injects it there. The flags report a scope
 * annotation, with no singleton or releasable marking.
 */
public final class PasswordResetFlow__Factory implements Factory<PasswordResetFlow> {
  private MemberInjector<PasswordResetFlow> memberInjector =
      new PasswordResetFlow__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public PasswordResetFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordResetFlow passwordResetFlow = new PasswordResetFlow();
    memberInjector.inject(passwordResetFlow, targetScope);
    return passwordResetFlow;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The flow is injected from the same annotated scope as PasswordResetFlowManager, the scope
    // that the manager's injector asks for the flow from.
    return scope.getParentScope(PasswordResetActivity.PasswordResetFlowScopeAnnotation.class);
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
