/*
 * Builds CollectionDetailsActivity for Toothpick. createInstance calls the no-argument constructor
 * and then runs CollectionDetailsActivity__MemberInjector on the result within the same scope. All
 * annotation flags are false, so nothing is cached and each call yields a new activity object.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDetailsActivity__Factory implements Factory<CollectionDetailsActivity> {
  private MemberInjector<CollectionDetailsActivity> memberInjector = new CollectionDetailsActivity__MemberInjector();

  @Override public CollectionDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionDetailsActivity collectionDetailsActivity = new CollectionDetailsActivity();
    memberInjector.inject(collectionDetailsActivity, targetScope);
    return collectionDetailsActivity;
  }

  /**
   * Returning the given scope means dependencies resolve from whichever scope requested the
   * instance, not from a fixed ancestor.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
