/*
 * Lets a Toothpick scope build VerifyDocumentFragment. createInstance runs the no-argument
 * constructor and then injects the fragment's fields through its member injector in the requesting
 * scope. All flag methods return false, so every request makes a new fragment and nothing is kept
 * for reuse.
 */
package au.com.zenroto.android.feature.verifydocument.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentFragment__Factory implements Factory<VerifyDocumentFragment> {
  private MemberInjector<VerifyDocumentFragment> memberInjector = new au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentFragment__MemberInjector();

  @Override
  public VerifyDocumentFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentFragment verifyDocumentFragment = new au.com.zenroto.android.feature.verifydocument.ui.VerifyDocumentFragment();
    // Fields are set only after the constructor returns, so the constructor cannot rely on them.
    memberInjector.inject(verifyDocumentFragment, targetScope);
    return verifyDocumentFragment;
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
  public Scope getTargetScope(Scope scope) {
    // Dependencies resolve in the scope that asked.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
