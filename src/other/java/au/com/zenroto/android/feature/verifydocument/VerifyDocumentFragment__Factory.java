/*
 * Builds VerifyDocumentFragment objects for Toothpick. It constructs each one with the no-argument
 * constructor and runs the paired member injector on it in the caller's scope, so the base fields,
 * verifyDocumentManager and appConfigManager are set before it is returned.
 */
package au.com.zenroto.android.feature.verifydocument;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentFragment__Factory implements Factory<VerifyDocumentFragment> {
  private MemberInjector<VerifyDocumentFragment> memberInjector = new VerifyDocumentFragment__MemberInjector();

  /**
   * Injection happens before the return, so callers never see a fragment whose fields are unset.
   */
  @Override public VerifyDocumentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDocumentFragment verifyDocumentFragment = new VerifyDocumentFragment();
    memberInjector.inject(verifyDocumentFragment, targetScope);
    return verifyDocumentFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag is false, so the fragment is unscoped and is not a singleton, and every request
   * makes a new one.
   */
  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
