/*
 * Toothpick factory for VerifyDocumentManager, marked as scoped and singleton. Unlike the unscoped
 * factories, it moves to the root scope before it constructs the manager and injects its PostAPI
 * and ApiPrefs fields.
 */
package au.com.zenroto.android.feature.verifydocument.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentManager__Factory implements Factory<VerifyDocumentManager> {
  private MemberInjector<VerifyDocumentManager> memberInjector = new VerifyDocumentManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope is used whatever scope asks, so the manager's dependencies come from the
    // root.
    return scope.getRootScope();
  }

  @Override
  public VerifyDocumentManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDocumentManager verifyDocumentManager = new VerifyDocumentManager();
    memberInjector.inject(verifyDocumentManager, targetScope);
    return verifyDocumentManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    // Both the scope and singleton flags return true, matching the root target scope above.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
