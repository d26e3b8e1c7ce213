package au.com.zenroto.android.feature.collectiondelegation.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates form fragment instances for a Toothpick scope. getTargetScope passes the given scope
 * through unchanged. createInstance uses the fragment's no-argument constructor and runs the
 * member injector over it with that scope before returning it. All flag methods answer false, so
 * no singleton, scope or releasable handling applies to this fragment.
 */
public final class CollectionDelegationFormFragment__Factory implements Factory<CollectionDelegationFormFragment> {

  private MemberInjector<CollectionDelegationFormFragment> memberInjector =
      new CollectionDelegationFormFragment__MemberInjector();

  @Override
  public CollectionDelegationFormFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CollectionDelegationFormFragment collectionDelegationFormFragment = new CollectionDelegationFormFragment();
    memberInjector.inject(collectionDelegationFormFragment, scope);
    return collectionDelegationFormFragment;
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
