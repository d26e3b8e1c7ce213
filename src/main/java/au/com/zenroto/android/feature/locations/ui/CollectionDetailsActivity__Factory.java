/*
 * Instantiates CollectionDetailsActivity with its no-argument constructor and then populates its
 * fields through CollectionDetailsActivity__MemberInjector, using the scope the factory was called
 * with. All annotation flags are false, so the activity is not bound to any scope.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDetailsActivity__Factory implements Factory<CollectionDetailsActivity> {
  private MemberInjector<CollectionDetailsActivity> memberInjector = new CollectionDetailsActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public CollectionDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionDetailsActivity collectionDetailsActivity = new CollectionDetailsActivity();
    // Field injection, including the inherited base activity fields, happens only after the
    // constructor has returned.
    memberInjector.inject(collectionDetailsActivity, targetScope);
    return collectionDetailsActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
