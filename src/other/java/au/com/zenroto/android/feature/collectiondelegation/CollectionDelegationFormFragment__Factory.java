/*
 * Toothpick factory for CollectionDelegationFormFragment. It creates the fragment with its
 * no-argument constructor, then injects it through
 * CollectionDelegationFormFragment__MemberInjector using the unchanged scope. Because every
 * annotation flag is false, nothing is held as a singleton and each call returns a new fragment.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFormFragment__Factory implements Factory<CollectionDelegationFormFragment> {
  private MemberInjector<CollectionDelegationFormFragment> memberInjector = new CollectionDelegationFormFragment__MemberInjector();

  @Override
  public CollectionDelegationFormFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so lookups happen in the scope supplied by the caller.
    scope = getTargetScope(scope);
    CollectionDelegationFormFragment collectionDelegationFormFragment = new CollectionDelegationFormFragment();
    // The constructor runs before injection, so it sees unset fields.
    memberInjector.inject(collectionDelegationFormFragment, scope);
    return collectionDelegationFormFragment;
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
