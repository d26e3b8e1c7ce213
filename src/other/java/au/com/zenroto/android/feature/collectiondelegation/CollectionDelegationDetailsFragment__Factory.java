/*
 * Toothpick factory for CollectionDelegationDetailsFragment. It constructs the fragment with no
 * arguments and injects its fields from the scope passed in. All annotation flags return false, so
 * nothing is cached and each call yields a separate fragment.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationDetailsFragment__Factory implements Factory<CollectionDelegationDetailsFragment> {
  private MemberInjector<CollectionDelegationDetailsFragment> memberInjector = new CollectionDelegationDetailsFragment__MemberInjector();

  @Override
  public CollectionDelegationDetailsFragment createInstance(Scope scope) {
    // The target scope is the given scope itself; no narrower or parent scope is chosen.
    scope = getTargetScope(scope);
    CollectionDelegationDetailsFragment collectionDelegationDetailsFragment = new CollectionDelegationDetailsFragment();
    // The fields are set only after construction, so they are not available inside the
    // constructor.
    memberInjector.inject(collectionDelegationDetailsFragment, scope);
    return collectionDelegationDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
