/*
 * Builds FindPostcodeFragment instances for Toothpick: createInstance uses the no-argument
 * constructor, then FindPostcodeFragment__MemberInjector fills both the inherited and the
 * fragment's own fields. Every annotation flag is false, so nothing is cached and each call
 * returns a new fragment.
 */
package au.com.zenroto.android.feature.postcode;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class dedicated to class au.com.zenroto.android.feature.postcode.FindPostcodeFragment.
 * It allows to create an instance of class au.com.zenroto.android.feature.postcode.FindPostcodeFragment
 * with a scope and build its dependencies.
 */
public final class FindPostcodeFragment__Factory implements Factory<FindPostcodeFragment> {

  private MemberInjector<FindPostcodeFragment> memberInjector;

  public FindPostcodeFragment__Factory() {
    memberInjector = new FindPostcodeFragment__MemberInjector();
  }

  @Override
  public FindPostcodeFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FindPostcodeFragment findPostcodeFragment = new FindPostcodeFragment();
    memberInjector.inject(findPostcodeFragment, targetScope);
    return findPostcodeFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is, unlike POBoxManager__Factory, which moves to the root
    // scope; dependencies therefore come from whichever scope asked.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
