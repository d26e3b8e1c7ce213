/*
 * Builds AddCollectionPointConfirmationFragment objects for Toothpick. createInstance calls the
 * no-argument constructor, then AddCollectionPointConfirmationFragment__MemberInjector fills the
 * base fragment fields and the consumer details manager. Every annotation flag is false, so no
 * singleton, scope or release handling is asked for, and each call returns a new fragment.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for AddCollectionPointConfirmationFragment
public final class AddCollectionPointConfirmationFragment__Factory implements Factory<AddCollectionPointConfirmationFragment> {
  private MemberInjector<AddCollectionPointConfirmationFragment> memberInjector = new AddCollectionPointConfirmationFragment__MemberInjector();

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
    // The argument is returned unchanged, so dependencies resolve from the requesting scope.
    return scope;
  }

  @Override
  public AddCollectionPointConfirmationFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AddCollectionPointConfirmationFragment addCollectionPointConfirmationFragment = new AddCollectionPointConfirmationFragment();
    memberInjector.inject(addCollectionPointConfirmationFragment, targetScope);
    return addCollectionPointConfirmationFragment;
  }

}
