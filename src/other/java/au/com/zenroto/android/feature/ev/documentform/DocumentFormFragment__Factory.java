/*
 * Toothpick factory for DocumentFormFragment. It builds the fragment with its no-argument
 * constructor, then fills its fields through the member injector, using the scope it was given.
 */
package au.com.zenroto.android.feature.ev.documentform;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DocumentFormFragment__Factory implements Factory<DocumentFormFragment> {
  private MemberInjector<DocumentFormFragment> memberInjector = new au.com.zenroto.android.feature.ev.documentform.DocumentFormFragment__MemberInjector();

  @Override
  public DocumentFormFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    DocumentFormFragment target = new DocumentFormFragment();
    memberInjector.inject(target, scope);
    return target;
  }

  /**
   * All five flags report false: no scope, singleton or releasable marking is declared, and each
   * createInstance call makes a new fragment.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
