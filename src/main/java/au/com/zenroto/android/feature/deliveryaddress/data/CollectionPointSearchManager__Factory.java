/*
 * Builds the shared CollectionPointSearchManager for Toothpick. Because getTargetScope returns the
 * root scope and the scope and singleton flags are set, one instance lives in the root no matter
 * which child scope asks for it first. The object is built with its no-argument constructor, and
 * CollectionPointSearchManager__MemberInjector then sets its fields from the root.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionPointSearchManager__Factory implements Factory<CollectionPointSearchManager> {
  private MemberInjector<CollectionPointSearchManager> memberInjector = new CollectionPointSearchManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public CollectionPointSearchManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionPointSearchManager collectionPointSearchManager = new CollectionPointSearchManager();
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
