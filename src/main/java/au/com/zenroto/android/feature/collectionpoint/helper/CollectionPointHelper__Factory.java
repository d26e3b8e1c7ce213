/*
 * Builds CollectionPointHelper objects for Toothpick. createInstance calls the no-argument
 * constructor, then CollectionPointHelper__MemberInjector sets the helper's context. No singleton,
 * scope or releasable annotation is reported, and getTargetScope returns its argument, so each
 * call yields a new helper injected from whichever scope asks.
 */
package au.com.zenroto.android.feature.collectionpoint.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for CollectionPointHelper
public final class CollectionPointHelper__Factory implements Factory<CollectionPointHelper> {
  private MemberInjector<CollectionPointHelper> memberInjector = new CollectionPointHelper__MemberInjector();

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

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps injection in the requesting scope.
    return scope;
  }

  @Override
  public CollectionPointHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionPointHelper collectionPointHelper = new CollectionPointHelper();
    memberInjector.inject(collectionPointHelper, targetScope);
    return collectionPointHelper;
  }

}
