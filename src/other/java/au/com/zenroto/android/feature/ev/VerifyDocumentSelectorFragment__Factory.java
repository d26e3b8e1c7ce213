/*
 * Creates VerifyDocumentSelectorFragment instances for Toothpick. createInstance builds the
 * fragment with its no-argument constructor, then runs
 * VerifyDocumentSelectorFragment__MemberInjector with the scope from getTargetScope, which is the
 * scope passed in. All five annotation flags return false.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentSelectorFragment__Factory implements Factory<VerifyDocumentSelectorFragment> {

  /**
   * A single injector is created with the factory and reused on every createInstance call.
   */
  private MemberInjector<VerifyDocumentSelectorFragment> memberInjector = new VerifyDocumentSelectorFragment__MemberInjector();

  @Override
  public VerifyDocumentSelectorFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDocumentSelectorFragment verifyDocumentSelectorFragment = new VerifyDocumentSelectorFragment();
    memberInjector.inject(verifyDocumentSelectorFragment, targetScope);
    return verifyDocumentSelectorFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
