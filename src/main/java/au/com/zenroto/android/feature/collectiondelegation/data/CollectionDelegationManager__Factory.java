/*
 * Toothpick factory for the collection delegation manager. createInstance moves to the root scope,
 * builds the manager with its no-argument constructor, and then injects its fields. The flags
 * report a scope annotation and a singleton annotation, so Toothpick keeps a single instance in
 * the root scope.
 */
package au.com.zenroto.android.feature.collectiondelegation.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationManager__Factory implements Factory<au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager> {
  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager createInstance(
      Scope scope) {
    // Resolving the root scope before injection makes the manager's dependencies come from the
    // root scope, whatever scope the caller passed.
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager razerbladeInstance = new au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager();
    // The fields are set only after construction, so the constructor itself cannot use them.
    memberInjector.inject(razerbladeInstance, scope);
    return razerbladeInstance;
  }

  private MemberInjector<au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager> memberInjector = new au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
