/*
 * Creates delegation activity instances for a Toothpick scope. getTargetScope hands back the scope
 * it is given unchanged. createInstance then builds the object with its no-argument constructor
 * and passes it, with that scope, to the member injector, which fills the injected fields before
 * the instance is returned. Every flag method answers false, so the scope applies no singleton,
 * scoping or releasable handling to this type.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationActivity__Factory implements Factory<CollectionDelegationActivity> {

  private MemberInjector<CollectionDelegationActivity> memberInjector =
      new CollectionDelegationActivity__MemberInjector();

  @Override
  public CollectionDelegationActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CollectionDelegationActivity collectionDelegationActivity = new CollectionDelegationActivity();
    memberInjector.inject(collectionDelegationActivity, scope);
    return collectionDelegationActivity;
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
