/*
 * Creates FindPostcodeFragment for Toothpick. A new fragment is built with the no-argument
 * constructor, and its fields are then injected from the same scope that asked for it.
 */
package au.com.zenroto.android.feature.postcode.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FindPostcodeFragment__Factory implements Factory<FindPostcodeFragment> {
  private MemberInjector<FindPostcodeFragment> memberInjector = new FindPostcodeFragment__MemberInjector();

  @Override
  public FindPostcodeFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FindPostcodeFragment findPostcodeFragment = new FindPostcodeFragment();
    memberInjector.inject(findPostcodeFragment, targetScope);
    return findPostcodeFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged means the fragment's own dependencies resolve from
    // wherever the fragment was requested.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With every flag false, Toothpick caches nothing, so each createInstance call returns a new
    // fragment.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
