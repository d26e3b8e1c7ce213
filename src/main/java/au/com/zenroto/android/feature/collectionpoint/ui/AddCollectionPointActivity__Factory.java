/*
 * Builds AddCollectionPointActivity objects for Toothpick by calling the no-argument constructor.
 * It passes the result to AddCollectionPointActivity__MemberInjector, which fills the base and
 * activity fields. All annotation flags are false and the target scope is the scope passed in, so
 * each createInstance call yields a new activity object injected from that scope.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for AddCollectionPointActivity
public final class AddCollectionPointActivity__Factory implements Factory<AddCollectionPointActivity> {
  private MemberInjector<AddCollectionPointActivity> memberInjector = new AddCollectionPointActivity__MemberInjector();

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
    return scope;
  }

  @Override
  public AddCollectionPointActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointActivity addCollectionPointActivity = new AddCollectionPointActivity();
    memberInjector.inject(addCollectionPointActivity, targetScope);
    return addCollectionPointActivity;
  }

}
