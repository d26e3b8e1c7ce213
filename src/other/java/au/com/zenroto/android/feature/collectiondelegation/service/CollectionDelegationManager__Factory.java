/*
 * Builds the CollectionDelegationManager for Toothpick. Its target scope is always the root, and
 * the flags report both a scope and a singleton annotation. After construction, the member
 * injector fills its api field from that root scope.
 */
package au.com.zenroto.android.feature.collectiondelegation.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationManager__Factory implements Factory<au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager> {

  private MemberInjector<au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager> memberInjector = new au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root is chosen whatever scope made the request. The manager and its PostAPI therefore
    // resolve from the top of the scope tree, not from a feature or activity scope.
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager collectionDelegationManager = new au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager();
    // Injection uses targetScope, the root, and not the requesting scope.
    memberInjector.inject(collectionDelegationManager, targetScope);
    return collectionDelegationManager;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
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
