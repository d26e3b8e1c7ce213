/*
 * Creates VerifyDocumentSelectorFragment instances for Toothpick. createInstance constructs a
 * fragment with its no-argument constructor and hands it to the member injector, using the scope
 * from getTargetScope. The annotation checks all answer false, so no scope or singleton handling
 * applies to this class.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDocumentSelectorFragment__Factory implements Factory<VerifyDocumentSelectorFragment> {
  private MemberInjector<VerifyDocumentSelectorFragment> memberInjector = new au.com.zenroto.android.feature.ev.ui.VerifyDocumentSelectorFragment__MemberInjector();

  @Override
  public VerifyDocumentSelectorFragment createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the fragment is injected in the same scope
    // that asked for it.
    Scope targetScope = getTargetScope(scope);
    VerifyDocumentSelectorFragment verifyDocumentSelectorFragment = new VerifyDocumentSelectorFragment();
    // Injection happens before the fragment is returned, so callers receive it with its fields
    // already set.
    memberInjector.inject(verifyDocumentSelectorFragment, targetScope);
    return verifyDocumentSelectorFragment;
  }

  /**
   * Returning false here and in the four checks below marks the class as carrying no scope,
   * singleton or releasable annotation.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
