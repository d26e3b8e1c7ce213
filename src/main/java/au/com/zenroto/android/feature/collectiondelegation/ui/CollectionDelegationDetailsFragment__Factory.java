package au.com.zenroto.android.feature.collectiondelegation.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates details fragment instances for a Toothpick scope. getTargetScope returns the given scope
 * unchanged. createInstance builds the fragment with its no-argument constructor, then lets the
 * member injector fill its injected fields from that scope before returning it. Every flag method
 * answers false, so the scope treats the fragment as unscoped, not a singleton and not releasable.
 */
public final class CollectionDelegationDetailsFragment__Factory implements Factory<CollectionDelegationDetailsFragment> {

  private MemberInjector<CollectionDelegationDetailsFragment> memberInjector =
      new CollectionDelegationDetailsFragment__MemberInjector();

  @Override
  public CollectionDelegationDetailsFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CollectionDelegationDetailsFragment collectionDelegationDetailsFragment = new CollectionDelegationDetailsFragment();
    memberInjector.inject(collectionDelegationDetailsFragment, scope);
    return collectionDelegationDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
