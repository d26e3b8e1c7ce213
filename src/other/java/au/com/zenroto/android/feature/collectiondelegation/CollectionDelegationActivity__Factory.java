/*
 * Toothpick factory that builds a CollectionDelegationActivity with its no-argument constructor
 * and then fills its fields through the member injector, using the scope it was given. Every flag
 * method returns false, so no scope, singleton or releasable handling applies and each call makes
 * a new activity.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationActivity__Factory implements Factory<CollectionDelegationActivity> {
  private MemberInjector<CollectionDelegationActivity> memberInjector = new CollectionDelegationActivity__MemberInjector();

  @Override
  public CollectionDelegationActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection resolves against the caller's scope.
    scope = getTargetScope(scope);
    CollectionDelegationActivity collectionDelegationActivity = new CollectionDelegationActivity();
    // Injection runs after construction, so the constructor cannot use injected fields.
    memberInjector.inject(collectionDelegationActivity, scope);
    return collectionDelegationActivity;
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
