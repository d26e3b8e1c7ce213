package au.com.zenroto.android.feature.passwordmanagement.flow;

import au.com.zenroto.android.feature.passwordmanagement.PasswordResetActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Supplies PasswordResetFlowManager instances tied to the password-reset flow scope.
 * createInstance moves from the scope it is given to the scope that carries
 * PasswordResetActivity.PasswordResetFlowScopeAnnotation, builds the manager, and injects it from
 * there. hasScopeAnnotation returns true; the other flags report it as neither singleton nor
 * releasable.
 */
public final class PasswordResetFlowManager__Factory implements Factory<PasswordResetFlowManager> {
  private MemberInjector<PasswordResetFlowManager> memberInjector =
      new PasswordResetFlowManager__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public PasswordResetFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordResetFlowManager passwordResetFlowManager = new PasswordResetFlowManager();
    memberInjector.inject(passwordResetFlowManager, targetScope);
    return passwordResetFlowManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Looks up the scope chain from the given scope for the one marked with the password-reset
    // flow annotation. The manager and PasswordResetFlow use this same lookup, so both resolve
    // their bindings in one shared scope.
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
