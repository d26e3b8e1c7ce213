/*
 * Creates VerifyDetailsFragment instances for Toothpick. createInstance builds a new fragment with
 * the no-argument constructor, then has the member injector fill its fields from the scope that
 * getTargetScope returns, which is the scope passed in.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFragment__Factory implements Factory<VerifyDetailsFragment> {
  private MemberInjector<VerifyDetailsFragment> memberInjector = new au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment__MemberInjector();

  @Override
  public VerifyDetailsFragment createInstance(Scope scope) {
    // Because getTargetScope returns its argument, injection always runs in the caller's scope.
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsFragment verifyDetailsFragment = new VerifyDetailsFragment();
    memberInjector.inject(verifyDetailsFragment, targetScope);
    return verifyDetailsFragment;
  }

  /**
   * All five annotation checks return false, which marks the fragment as unscoped and not a
   * singleton; createInstance itself makes a separate object on every call.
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
