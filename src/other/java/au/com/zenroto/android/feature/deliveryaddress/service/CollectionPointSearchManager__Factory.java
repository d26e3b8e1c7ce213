/*
 * Supplies CollectionPointSearchManager to Toothpick as a singleton held in the root scope.
 * createInstance resolves the root through getTargetScope, constructs the manager and passes both
 * to its member injector, so its fields are set before the instance is returned.
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointSearchManager__Factory implements Factory<CollectionPointSearchManager> {
  private MemberInjector<CollectionPointSearchManager> memberInjector = new au.com.zenroto.android.feature.deliveryaddress.service.CollectionPointSearchManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Any child scope asking for this manager is sent to the root.
    return scope.getRootScope();
  }

  @Override
  public CollectionPointSearchManager createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    CollectionPointSearchManager collectionPointSearchManager;
    collectionPointSearchManager = new CollectionPointSearchManager();
    memberInjector.inject(collectionPointSearchManager, targetScope);
    return collectionPointSearchManager;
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // True here and for the scope flag, so Toothpick reuses the first instance it builds.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
