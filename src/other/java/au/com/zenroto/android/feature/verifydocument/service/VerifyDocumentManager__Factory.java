/*
 * Builds VerifyDocumentManager instances for toothpick. createInstance resolves the target scope,
 * calls the no-argument constructor, then fills the dependency fields through the member injector
 * before returning the object. getTargetScope always returns the root scope, so dependencies are
 * looked up there whatever scope made the request.
 */
package au.com.zenroto.android.feature.verifydocument.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for VerifyDocumentManager: injects PostAPI and ApiPrefs via VerifyDocumentManager__MemberInjector.
public final class VerifyDocumentManager__Factory implements Factory<VerifyDocumentManager> {
  /**
   * One injector instance is reused for every object this factory creates.
   */
  private MemberInjector<VerifyDocumentManager> memberInjector = new VerifyDocumentManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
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

  /**
   * Both the scope and singleton flags are true, which toothpick reads when deciding whether to
   * keep one shared instance in the target scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

}
